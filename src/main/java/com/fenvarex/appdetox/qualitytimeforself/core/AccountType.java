package com.fenvarex.appdetox.qualitytimeforself.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum AccountType {
    EMAIL,
    FACEBOOK;
    
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /** Maps a stored name back to its account type; null or the text "null" give null. */
        public final AccountType parse(String accountType) {
            CharSequence charSequence = accountType;
            // Any other text must match a constant name exactly, case included; otherwise valueOf
            // throws IllegalArgumentException.
            return charSequence != null && !Intrinsics.areEqual(charSequence, (Object) "null") ? AccountType.valueOf(accountType) : null;
        }
    }
}
