/*
 * Immutable single-field value carrying an email string, which must be non-null at construction.
 * Equality and hash come from that string alone, so two requests with the same email behave as the
 * same key in hash-based collections.
 */
package com.fenvarex.appdetox.qualitytime.data.api.model.request;

import builders.StringBuilderUtils;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class CheckEmailRequest {

    public final String email;

    public CheckEmailRequest(String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        this.email = email;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendAndBuild(new StringBuilder("CheckEmailRequest(email="), email, ")");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CheckEmailRequest)) {
            return false;
        }
        CheckEmailRequest request = (CheckEmailRequest) o;
        if (!Intrinsics.areEqual(email, request.email)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is exactly the email's String hash; for example, "a" gives 97.
        return email.hashCode();
    }
}
