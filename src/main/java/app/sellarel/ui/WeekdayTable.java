package app.sellarel.ui;

import java.time.DayOfWeek;

public abstract class WeekdayTable {

   /**
    * Wraps DayOfWeek.values(), which lists all seven days, Monday through Sunday.
    */
   public static final n7.b_2 weekdays = l0.b_2.l(DayOfWeek.values());
}
