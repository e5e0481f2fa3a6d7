/*
 * Abstract base shared by ProfileId and ScheduleId; it declares no members.
 */
package app.sellarel.ui;

public abstract class ProfileKey {
}
