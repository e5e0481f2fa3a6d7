/*
 * Wraps one long value for Moshi with a generated adapter. Equality and hashing go by that value,
 * and toString prints it, for example ImmediateLockParameter(value=5).
 */
package com.fenvarex.appdetox.qualitytime.core.model;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class ImmediateLockParameter {
   public final long value;

   public ImmediateLockParameter(long value) {
      super();
      this.value = value;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("ImmediateLockParameter(value=");
      return builder.append(this.value).append(")").toString();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && this.getClass() == other.getClass()) {
         ImmediateLockParameter otherParameter = (ImmediateLockParameter)other;
         return this.value == otherParameter.value;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Long.hashCode XORs the high and low 32 bits, so 5 hashes to 5 and -1 hashes to 0.
      return java.lang.Long.hashCode(this.value);
   }
}
