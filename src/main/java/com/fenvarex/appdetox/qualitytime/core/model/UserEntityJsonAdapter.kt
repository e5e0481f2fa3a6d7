/*
 * Converts UserEntity to and from a JSON object with thirteen named members. Moshi supplies the
 * value adapters once, in the constructor. fromJson fills one local per property while scanning
 * names in any order, and it builds the entity only after the object closes. toJson writes the
 * same names back in declaration order, so a value written by toJson reads back equal through
 * fromJson. The adapter keeps no state between calls beyond these fields.
 */
package com.fenvarex.appdetox.qualitytime.core.model

import app.lock.model.AuthProvider
import app.lock.model.LicenseTier
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UserEntityJsonAdapter(moshi: Moshi) : JsonAdapter<UserEntity>() {
  /**
   * Name table for selectName: the position of each name here is the case number in fromJson, so
   * adding, removing or reordering a name means renumbering every branch to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "accountType",
      "userType", "identity", "email", "agreeType", "yearOfBirth", "gender", "identityHash",
      "reportsS3Key", "reportsS3Secret", "reportsS3BucketName", "reportsS3BucketPrefix")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "userId")

  private val accountTypeAdapter: JsonAdapter<AuthProvider> =
      moshi.adapter(AuthProvider::class.java, emptySet(), "accountType")

  private val userTypeAdapter: JsonAdapter<LicenseTier> = moshi.adapter(LicenseTier::class.java,
      emptySet(), "userType")

  /**
   * One String adapter serves every non-null text property, not just identity.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "identity")

  /**
   * Obtained the same way as stringAdapter; the difference lies in the callers, which accept a
   * null result here instead of throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "agreeType")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "yearOfBirth")

  public override fun toString(): String = "GeneratedJsonAdapter(UserEntity)"

  /**
   * Reads members in whatever order they arrive, and a repeated name overwrites the earlier value,
   * so the last one wins. A required member given as JSON null fails at once with unexpectedNull.
   * One that never appears fails later with missingProperty, once the whole object is consumed.
   */
  public override fun fromJson(reader: JsonReader): UserEntity {
    var userId: Long? = null
    var accountType: AuthProvider? = null
    var userType: LicenseTier? = null
    var identity: String? = null
    var email: String? = null
    var agreeType: String? = null
    var yearOfBirth: Int? = null
    var gender: String? = null
    var identityHash: String? = null
    var reportsS3Key: String? = null
    var reportsS3Secret: String? = null
    var reportsS3BucketName: String? = null
    var reportsS3BucketPrefix: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For example, {"userId":7,"extra":true} gives 0 for userId and -1 for extra, which is
      // skipped; construction then stops at the missing accountType.
      when (reader.selectName(options)) {
        0 -> userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
            "userId", reader)
        1 -> accountType = accountTypeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("accountType", "accountType", reader)
        2 -> userType = userTypeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("userType", "userType", reader)
        3 -> identity = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("identity", "identity", reader)
        4 -> email = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("email", "email", reader)
        // Optional: an explicit null and an absent member both leave agreeType null, and gender
        // and reportsS3BucketPrefix behave the same way.
        5 -> agreeType = nullableStringAdapter.fromJson(reader)
        6 -> yearOfBirth = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("yearOfBirth", "yearOfBirth", reader)
        7 -> gender = nullableStringAdapter.fromJson(reader)
        8 -> identityHash = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("identityHash", "identityHash", reader)
        9 -> reportsS3Key = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("reportsS3Key", "reportsS3Key", reader)
        10 -> reportsS3Secret = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("reportsS3Secret", "reportsS3Secret", reader)
        11 -> reportsS3BucketName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("reportsS3BucketName", "reportsS3BucketName",
            reader)
        12 -> reportsS3BucketPrefix = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, so a caller reading an enclosing array or object continues at
    // the next token.
    reader.endObject()
    // Any required local that is still null here was never present in the input, since an explicit
    // null already threw inside the loop.
    return UserEntity(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        accountType = accountType ?: throw Util.missingProperty("accountType",
            "accountType", reader),
        userType = userType ?: throw Util.missingProperty("userType",
            "userType", reader),
        identity = identity ?: throw Util.missingProperty("identity", "identity", reader),
        email = email ?: throw Util.missingProperty("email", "email", reader),
        agreeType = agreeType,
        yearOfBirth = yearOfBirth ?: throw Util.missingProperty("yearOfBirth",
            "yearOfBirth", reader),
        gender = gender,
        identityHash = identityHash ?: throw Util.missingProperty("identityHash",
            "identityHash", reader),
        reportsS3Key = reportsS3Key ?: throw Util.missingProperty("reportsS3Key",
            "reportsS3Key", reader),
        reportsS3Secret = reportsS3Secret ?: throw Util.missingProperty("reportsS3Secret",
            "reportsS3Secret", reader),
        reportsS3BucketName = reportsS3BucketName ?:
            throw Util.missingProperty("reportsS3BucketName", "reportsS3BucketName",
            reader),
        reportsS3BucketPrefix = reportsS3BucketPrefix
    )
  }

  /**
   * Writes all thirteen names in declaration order. For the three optional properties a null value
   * is handed to the writer, whose serializeNulls setting decides whether it appears as JSON null.
   */
  public override fun toJson(writer: JsonWriter, value: UserEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    longAdapter.toJson(writer, value.userId)
    writer.name("accountType")
    accountTypeAdapter.toJson(writer, value.accountType)
    writer.name("userType")
    userTypeAdapter.toJson(writer, value.userType)
    writer.name("identity")
    stringAdapter.toJson(writer, value.identity)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("agreeType")
    nullableStringAdapter.toJson(writer, value.agreeType)
    writer.name("yearOfBirth")
    intAdapter.toJson(writer, value.yearOfBirth)
    writer.name("gender")
    nullableStringAdapter.toJson(writer, value.gender)
    writer.name("identityHash")
    stringAdapter.toJson(writer, value.identityHash)
    writer.name("reportsS3Key")
    stringAdapter.toJson(writer, value.reportsS3Key)
    writer.name("reportsS3Secret")
    stringAdapter.toJson(writer, value.reportsS3Secret)
    writer.name("reportsS3BucketName")
    stringAdapter.toJson(writer, value.reportsS3BucketName)
    writer.name("reportsS3BucketPrefix")
    nullableStringAdapter.toJson(writer, value.reportsS3BucketPrefix)
    writer.endObject()
  }
}
