/*
 * ProfileKey variant wrapping one schedule id; equality, hash and string form come only from that
 * long, so equal ids act as the same key.
 */
package app.sellarel.ui;


public final class ScheduleId extends ProfileKey {
    public final long scheduleId;

    public ScheduleId(long id) {
        this.scheduleId = id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A ProfileId with the same number fails this check and is not equal.
        if (!(obj instanceof ScheduleId schedule)) {
            return false;
        }
        return this.scheduleId == schedule.scheduleId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.scheduleId);
    }

    @Override
    public final String toString() {
        // Id 7 prints as Schedule(id=7).
        return new StringBuilder("Schedule(id=").append(this.scheduleId).append(")").toString();
    }
}
