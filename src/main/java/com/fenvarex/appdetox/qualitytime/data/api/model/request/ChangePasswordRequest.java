/*
 * Immutable value holding the current and the new password strings. Both must be non-null when it
 * is constructed. Equality, hash and text form come from these two fields only. The class is
 * marked for a Moshi-generated adapter, which builds it from JSON.
 */
package com.fenvarex.appdetox.qualitytime.data.api.model.request;

import builders.StringBuilderUtils;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class ChangePasswordRequest {

    public final String currentPassword;

    public final String newPassword;

    /**
     * The Kotlin null checks throw on a null argument before either field is assigned, so both
     * fields are non-null for the object's whole life.
     */
    public ChangePasswordRequest(String currentPassword, String newPassword) {
        Intrinsics.checkNotNullParameter(currentPassword, "currentPassword");
        Intrinsics.checkNotNullParameter(newPassword, "newPassword");
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendAndBuild(new StringBuilder("ChangePasswordRequest(currentPassword=").append(currentPassword)
                .append(", newPassword="), newPassword, ")");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChangePasswordRequest)) {
            return false;
        }
        ChangePasswordRequest request = (ChangePasswordRequest) o;
        if (!Intrinsics.areEqual(currentPassword, request.currentPassword)) {
            return false;
        }
        if (!Intrinsics.areEqual(newPassword, request.newPassword)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the hash of the current password plus the hash of the new one. With
        // "a" and "b" that is 97*31+98 = 3105, so swapping the two values changes the hash.
        int result = currentPassword.hashCode() * 31;
        return newPassword.hashCode() + result;
    }
}
