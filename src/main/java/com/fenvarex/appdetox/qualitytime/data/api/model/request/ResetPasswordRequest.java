/*
 * Immutable one-field value holding the email to send. The constructor rejects null, and equality
 * and hash depend only on that email string.
 */
package com.fenvarex.appdetox.qualitytime.data.api.model.request;

import builders.StringBuilderUtils;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

/**
 * DTO to request password reset on backend
 */
@JsonClass(generateAdapter = true)
public final class ResetPasswordRequest {

    public final String email;

    /**
     * The null check runs before the assignment, so email is non-null for the object's whole life.
     */
    public ResetPasswordRequest(String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        this.email = email;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendAndBuild(new StringBuilder("ResetPasswordRequest(email="), email, ")");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ResetPasswordRequest)) {
            return false;
        }
        ResetPasswordRequest request = (ResetPasswordRequest) o;
        if (!Intrinsics.areEqual(email, request.email)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash equals email.hashCode(), so two requests that are equal always have equal
        // hashes.
        return email.hashCode();
    }
}
