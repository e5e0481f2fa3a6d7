/*
 * Three provider constants plus UNKNOWN, kept in $ENTRIES in declaration order.
 */
package app.lock.model;

public enum AuthProvider {
   EMAIL,
   FACEBOOK,
   GOOGLE,
   UNKNOWN;

   private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(new AuthProvider[]{EMAIL, FACEBOOK, GOOGLE, UNKNOWN});
}
