package app.lock.model;

public enum AuthProvider {
   EMAIL,
   FACEBOOK,
   GOOGLE,
   UNKNOWN;

   /**
    * $ENTRIES must list every constant in declaration order when a constant is added.
    */
   private static final n7.a_2 $ENTRIES = l0.b_2.l(new AuthProvider[]{EMAIL, FACEBOOK, GOOGLE, UNKNOWN});
}
