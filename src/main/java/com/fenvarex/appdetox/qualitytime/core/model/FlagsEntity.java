/*
 * Holds two boolean flags that Moshi reads from the JSON keys INCOMING_COMMANDS and
 * SERVICE_PROPERTIES through a generated adapter. Value semantics follow: copy builds a new
 * instance, equals and hashCode use both fields, and toString names them.
 */
package com.fenvarex.appdetox.qualitytime.core.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class FlagsEntity {
   public final boolean isUserIncomingCommands;
   public final boolean isServicePropertiesUpdated;

   public FlagsEntity(@Json(name = "INCOMING_COMMANDS") boolean isUserIncomingCommands, @Json(name = "SERVICE_PROPERTIES") boolean isServicePropertiesUpdated) {
      super();
      this.isUserIncomingCommands = isUserIncomingCommands;
      this.isServicePropertiesUpdated = isServicePropertiesUpdated;
   }

   /**
    * Takes both values explicitly and does not read the current fields; pass the existing value to
    * keep a flag unchanged.
    */
   public final FlagsEntity copy(@Json(name = "INCOMING_COMMANDS") boolean isUserIncomingCommands, @Json(name = "SERVICE_PROPERTIES") boolean isServicePropertiesUpdated) {
      return new FlagsEntity(isUserIncomingCommands, isServicePropertiesUpdated);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && this.getClass() == other.getClass()) {
         FlagsEntity otherEntity = (FlagsEntity)other;
         if (this.isUserIncomingCommands != otherEntity.isUserIncomingCommands) {
            return false;
         } else {
            return this.isServicePropertiesUpdated == otherEntity.isServicePropertiesUpdated;
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Example: (true, false) gives 1231 * 31 + 1237 = 39398, while (false, true) gives 1237 * 31
      // + 1231 = 39578, so field order matters.
      int result = java.lang.Boolean.hashCode(this.isUserIncomingCommands);
      return result * 31 + java.lang.Boolean.hashCode(this.isServicePropertiesUpdated);
   }

   @Override
   public final String toString() {
      return "FlagsEntity(isUserIncomingCommands=" + this.isUserIncomingCommands + ", isServicePropertiesUpdated=" + this.isServicePropertiesUpdated + ")";
   }
}
