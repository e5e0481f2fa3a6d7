/*
 * Holds change flags that Gson fills from the JSON keys in the annotations, with keys that are
 * absent keeping their defaults. hasFlagsSet reports whether either change is pending, and
 * toString includes that result for logging.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.dao

import com.google.gson.annotations.SerializedName

class ModificationFlags {

  @SerializedName("flagsVersion") var devFlagsVersion = 0

  @SerializedName("flags") var flags = Flags()

  data class Flags(@SerializedName("INCOMING_COMMANDS") var isUserIncomingCommands: Boolean = false,
    @SerializedName("SERVICE_PROPERTIES") var isServicePropertiesUpdated: Boolean = false)

  /**
   * Ignores devFlagsVersion, so a version bump with both flags false still returns false.
   */
  fun hasFlagsSet(): Boolean = flags.isUserIncomingCommands || flags.isServicePropertiesUpdated

  override fun toString(): String = "ModificationFlags{" +
    "devFlagsVersion=" + devFlagsVersion +
    ", userIncomingCommands=" + flags.isUserIncomingCommands +
    ", serviceProperties=" + flags.isServicePropertiesUpdated +
    ", hasFlagsSet=" + hasFlagsSet() +
    '}'
}
