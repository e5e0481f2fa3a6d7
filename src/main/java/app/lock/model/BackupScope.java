package app.lock.model;

public enum BackupScope {
   all,
   parts,
   none,
   UNKNOWN;

   /**
    * $ENTRIES repeats the declaration order, including the lower-case names as written.
    */
   private static final n7.a_2 $ENTRIES = l0.b_2.l(new BackupScope[]{all, parts, none, UNKNOWN});
}
