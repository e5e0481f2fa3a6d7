/*
 * Immutable pair of booleans compared by value: two instances are equal exactly when both flags
 * match, and hashCode and toString use the same two fields.
 */
package app.data4;

public final class Flags {

    public final boolean isUserIncomingCommands;

    public final boolean isServicePropertiesUpdated;

    public Flags(boolean isUserIncomingCommands, boolean isServicePropertiesUpdated) {
        this.isUserIncomingCommands = isUserIncomingCommands;
        this.isServicePropertiesUpdated = isServicePropertiesUpdated;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Flags)) {
            return false;
        }
        Flags flags = (Flags) obj;
        return this.isUserIncomingCommands == flags.isUserIncomingCommands && this.isServicePropertiesUpdated == flags.isServicePropertiesUpdated;
    }

    public final int hashCode() {
        // Computes 31 * hash(isUserIncomingCommands) + hash(isServicePropertiesUpdated); with
        // Boolean hashes 1231 and 1237, the pair (true, false) gives 39398.
        return Boolean.hashCode(this.isServicePropertiesUpdated) + (Boolean.hashCode(this.isUserIncomingCommands) * 31);
    }

    public final String toString() {
        return "Flags(isUserIncomingCommands=" + this.isUserIncomingCommands + ", isServicePropertiesUpdated=" + this.isServicePropertiesUpdated + ")";
    }
}
