package app.lock.model;

public enum UsageKind {
   APP_USAGE,
   DEV_USAGE,
   SCR_UNLOCKS,
   UNKNOWN;

   /**
    * $ENTRIES keeps the declaration order, with UNKNOWN last like the constants.
    */
   private static final n7.a_2 $ENTRIES = l0.b_2.l(new UsageKind[]{APP_USAGE, DEV_USAGE, SCR_UNLOCKS, UNKNOWN});
}
