/*
 * Immutable pairing of an int flagsVersion with a FlagsEntity, with value equality over both
 * fields.
 */
package com.fenvarex.appdetox.qualitytime.data.entity;

import jvm.Intrinsics;

import moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class ModificationFlagsEntity {
    public final FlagsEntity flags;
    public final int flagsVersion;

    public ModificationFlagsEntity(int flagsVersion, FlagsEntity flags) {
        this.flagsVersion = flagsVersion;
        this.flags = flags;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ModificationFlagsEntity)) {
            return false;
        }
        ModificationFlagsEntity modificationFlagsEntity = (ModificationFlagsEntity) obj;
        return this.flagsVersion == modificationFlagsEntity.flagsVersion && Intrinsics.areEqual(this.flags, modificationFlagsEntity.flags);
    }

    @Override
    public final int hashCode() {
        // flags is dereferenced directly, so hashCode needs a non-null flags. The result is
        // flags.hashCode() plus 31 times the version; version 2 with both flags true gives 39392 +
        // 62 = 39454.
        return this.flags.hashCode() + (this.flagsVersion * 31);
    }

    @Override
    public final String toString() {
        return "ModificationFlagsEntity(flagsVersion=" + this.flagsVersion + ", flags=" + this.flags + ")";
    }
}
