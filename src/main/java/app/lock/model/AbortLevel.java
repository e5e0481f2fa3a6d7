package app.lock.model;

public enum AbortLevel {
   NONE,
   WARNING,
   ABORT,
   UNKNOWN;

   /**
    * $ENTRIES mirrors the declaration order and must be updated with new constants.
    */
   private static final n7.a_2 $ENTRIES = l0.b_2.l(new AbortLevel[]{NONE, WARNING, ABORT, UNKNOWN});
}
