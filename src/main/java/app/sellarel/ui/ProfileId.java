/*
 * ProfileKey variant wrapping one profile id; equals, hashCode and toString all derive from that
 * long, so equal ids give interchangeable keys.
 */
package app.sellarel.ui;


public final class ProfileId extends ProfileKey {
    public final long profileId;

    public ProfileId(long id) {
        this.profileId = id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A ScheduleId holding the same number is not equal, since only ProfileId instances pass
        // this check.
        if (!(obj instanceof ProfileId profile)) {
            return false;
        }
        return this.profileId == profile.profileId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.profileId);
    }

    @Override
    public final String toString() {
        // For id 5 this gives Profile(id=5).
        return new StringBuilder("Profile(id=").append(this.profileId).append(")").toString();
    }
}
