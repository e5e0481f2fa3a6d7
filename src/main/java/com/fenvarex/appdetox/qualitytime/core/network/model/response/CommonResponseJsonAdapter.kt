/*
 * Converts CommonResponse to and from JSON, with code as the only required key. additionalData and
 * extras have default values, so fromJson records in the bit mask mask0 which of those two it
 * actually read. It then chooses between the plain constructor and Kotlin's defaults constructor.
 * The reflective handle to the defaults constructor is looked up on first need and cached in
 * constructorRef. data, message and the two defaulted fields all accept JSON null.
 */
package com.fenvarex.appdetox.qualitytime.core.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class CommonResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CommonResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "data",
      "additionalData", "message", "extras")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "code")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "data")

  private val objectAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "extras")

  /**
   * Volatile so a constructor resolved on one thread is seen by others; two threads racing to fill
   * it both look up the same constructor, so the second store changes nothing.
   */
  @Volatile
  private var constructorRef: Constructor<CommonResponse>? = null

  /**
   * Capacity 36 counts 21 prefix characters, 14 for the class name and the closing parenthesis.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("CommonResponse").append(')') }

  public override fun fromJson(reader: JsonReader): CommonResponse {
    var code: Int? = null
    var data: String? = null
    var additionalData: String? = null
    var message: String? = null
    var extras: Any? = null
    // A cleared bit marks a defaulted parameter that was read from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> code = this.intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("code", "code", reader)
        1 -> data = this.stringAdapter.fromJson(reader)
        2 -> {
          additionalData = this.stringAdapter.fromJson(reader)
          // Clears bit 2, which stands for the third parameter; starting from -1 this leaves -5.
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> message = this.stringAdapter.fromJson(reader)
        4 -> {
          extras = this.objectAdapter.fromJson(reader)
          // Clears bit 4 for extras; with bit 2 also cleared the mask becomes -1 minus 4 minus 16,
          // which is -21.
          mask0 = mask0 and (1 shl 4).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both defaulted properties were present, so the primary constructor can be used.
    if (mask0 == -21) {
      return CommonResponse(
          code = code ?: throw Util.missingProperty("code", "code", reader),
          data = data,
          additionalData = additionalData,
          message = message,
          extras = extras
      )
    } else {
      // Otherwise the synthetic defaults constructor fills in the missing values.
      val localConstructor: Constructor<CommonResponse> = this.constructorRef
          ?: CommonResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              String::class.java, String::class.java, String::class.java, Any::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // The last two arguments are the mask and a null marker that fills the synthetic
      // constructor's final slot. Set bits in the mask tell the constructor which defaulted
      // parameters to fill in, and bits for parameters without defaults have no effect. For
      // example, mask -5 means only extras was absent, so it gets its null default.
      return localConstructor.newInstance(
          code ?: throw Util.missingProperty("code", "code", reader),
          data,
          additionalData,
          message,
          extras,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: CommonResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    this.intAdapter.toJson(writer, value.code)
    writer.name("data")
    this.stringAdapter.toJson(writer, value.data)
    writer.name("additionalData")
    this.stringAdapter.toJson(writer, value.additionalData)
    writer.name("message")
    this.stringAdapter.toJson(writer, value.message)
    writer.name("extras")
    this.objectAdapter.toJson(writer, value.extras)
    writer.endObject()
  }
}
