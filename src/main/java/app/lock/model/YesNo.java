package app.lock.model;

public enum YesNo {
   Y,
   N,
   UNKNOWN;

   /**
    * $ENTRIES lists Y, N and UNKNOWN in declaration order and must stay in sync.
    */
   private static final n7.a_2 $ENTRIES = l0.b_2.l(new YesNo[]{Y, N, UNKNOWN});
}
