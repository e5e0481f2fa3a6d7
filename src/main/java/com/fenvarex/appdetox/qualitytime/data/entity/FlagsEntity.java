/*
 * Immutable pair of boolean flags with value semantics, bound through @Json to the JSON keys
 * INCOMING_COMMANDS and SERVICE_PROPERTIES for the generated adapter.
 */
package com.fenvarex.appdetox.qualitytime.data.entity;

import moshi.Json;
import moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class FlagsEntity {

    public final boolean isServicePropertiesUpdated;

    public final boolean isUserIncomingCommands;

    /**
     * The constructor takes incoming-commands first and service-properties second, which is the
     * reverse of the field order; callers and copy must pass arguments in this order.
     */
    public FlagsEntity(@Json(name = "INCOMING_COMMANDS") boolean isUserIncomingCommands, @Json(name = "SERVICE_PROPERTIES") boolean isServicePropertiesUpdated) {
        this.isUserIncomingCommands = isUserIncomingCommands;
        this.isServicePropertiesUpdated = isServicePropertiesUpdated;
    }

    public final FlagsEntity copy(@Json(name = "INCOMING_COMMANDS") boolean isUserIncomingCommands, @Json(name = "SERVICE_PROPERTIES") boolean isServicePropertiesUpdated) {
        return new FlagsEntity(isUserIncomingCommands, isServicePropertiesUpdated);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlagsEntity)) {
            return false;
        }
        FlagsEntity flagsEntity = (FlagsEntity) obj;
        return this.isUserIncomingCommands == flagsEntity.isUserIncomingCommands && this.isServicePropertiesUpdated == flagsEntity.isServicePropertiesUpdated;
    }

    @Override
    public final int hashCode() {
        // Each boolean hashes the way Boolean.hashCode does, 1231 for true and 1237 for false, and
        // the two are combined with the multiplier 31; with both flags true the result is
        // 1231*31+1231 = 39392.
        return ((this.isUserIncomingCommands ? 1231 : 1237) * 31) + (this.isServicePropertiesUpdated ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "FlagsEntity(isUserIncomingCommands=" + this.isUserIncomingCommands + ", isServicePropertiesUpdated=" + this.isServicePropertiesUpdated + ")";
    }
}
