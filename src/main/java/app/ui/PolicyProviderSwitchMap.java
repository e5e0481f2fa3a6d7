/*
 * Lookup table that PrivacyPolicyTracker indexes by AuthProvider ordinal, sized to the full enum
 * so any ordinal is in range. Unlisted providers and any constant missing at run time stay 0.
 */
package app.ui;

import app.lock.model.AuthProvider;

// Maps AuthProvider ordinals to switch branches: 1 for Facebook, 2 for Google
public abstract class PolicyProviderSwitchMap {
   public static final int[] WhenMappings;

   static {
      int[] mappings = new int[AuthProvider.values().length];
      try {
         mappings[AuthProvider.FACEBOOK.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mappings[AuthProvider.GOOGLE.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }

      WhenMappings = mappings;
   }
}
