/*
 * Immutable pair of required purchaseId and purchaseToken strings, with equality, hashing and text
 * form over both.
 */
package com.fenvarex.appdetox.qualitytime.data.api.model.request;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

import stringsupport.StringBuilderSupport;

@JsonClass(generateAdapter = true)
public final class ValidatePurchaseRequest {
    public final String purchaseId;
    public final String purchaseToken;

    public ValidatePurchaseRequest(String purchaseId, String purchaseToken) {
        // Arguments are checked in order, so a null purchaseId throws before purchaseToken is
        // examined.
        Intrinsics.checkNotNullParameter(purchaseId, "purchaseId");
        Intrinsics.checkNotNullParameter(purchaseToken, "purchaseToken");
        this.purchaseId = purchaseId;
        this.purchaseToken = purchaseToken;
    }

    @Override
    public final int hashCode() {
        // Example: purchaseId "a" (hash 97) and purchaseToken "b" (hash 98) give 97*31+98 = 3105;
        // swapping the two values gives 98*31+97 = 3136, so field order affects the hash.
        return (this.purchaseId.hashCode() * 31) + this.purchaseToken.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ValidatePurchaseRequest(purchaseId=");
        builder.append(this.purchaseId);
        builder.append(", purchaseToken=");
        return StringBuilderSupport.appendAndFinish(builder, this.purchaseToken, ")");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ValidatePurchaseRequest)) {
            return false;
        }
        ValidatePurchaseRequest other = (ValidatePurchaseRequest) o;
        // Both fields must match; the identity test above returns early when an instance is
        // compared with itself.
        return Intrinsics.areEqual(this.purchaseId, other.purchaseId)
                && Intrinsics.areEqual(this.purchaseToken, other.purchaseToken);
    }
}
