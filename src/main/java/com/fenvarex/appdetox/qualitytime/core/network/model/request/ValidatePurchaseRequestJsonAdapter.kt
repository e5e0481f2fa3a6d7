/*
 * Converts ValidatePurchaseRequest to and from a two-key JSON object, using one String adapter for
 * both fields in both directions. fromJson collects each recognised key into a local and skips any
 * other key along with its value. It constructs the request after endObject and throws if either
 * key is absent or null.
 */
package com.fenvarex.appdetox.qualitytime.core.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class ValidatePurchaseRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ValidatePurchaseRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("purchaseId", "purchaseToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "purchaseId")

  /**
   * Capacity 45 is 21 characters of prefix, 23 of the class name and one closing parenthesis.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ValidatePurchaseRequest").append(')') }

  public override fun fromJson(reader: JsonReader): ValidatePurchaseRequest {
    var purchaseId: String? = null
    var purchaseToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // Indexes 0 and 1 follow the order of options; a null id or token is rejected here rather
        // than left for the missing-key check.
        0 -> purchaseId = this.stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("purchaseId", "purchaseId", reader)
        1 -> purchaseToken = this.stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("purchaseToken", "purchaseToken", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ValidatePurchaseRequest(
        purchaseId = purchaseId ?: throw Util.missingProperty("purchaseId",
            "purchaseId", reader),
        purchaseToken = purchaseToken ?: throw Util.missingProperty("purchaseToken",
            "purchaseToken", reader)
    )
  }

  /**
   * Keys are written purchaseId first, then purchaseToken; reading accepts them in any order.
   */
  public override fun toJson(writer: JsonWriter, value: ValidatePurchaseRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("purchaseId")
    this.stringAdapter.toJson(writer, value.purchaseId)
    writer.name("purchaseToken")
    this.stringAdapter.toJson(writer, value.purchaseToken)
    writer.endObject()
  }
}
