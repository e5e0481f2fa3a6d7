package app.lock.model;

public enum PauseState {
   Paused,
   Resumed,
   Unknown;

   /**
    * $ENTRIES holds all three constants in declaration order and must stay in step.
    */
   private static final n7.a_2 $ENTRIES = l0.b_2.l(new PauseState[]{Paused, Resumed, Unknown});
}
