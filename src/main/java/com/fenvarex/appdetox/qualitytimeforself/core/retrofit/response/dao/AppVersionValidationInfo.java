package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.dao;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Result of app version validation: the action to take, its message, and a FullerType value. All
 * three are required.
 */
public final class AppVersionValidationInfo {

    private final Action action;
    private final FullerType fullerType;
    private final String message;

    public AppVersionValidationInfo(Action action, String message, FullerType fullerType) {

        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(fullerType, "fullerType");
        this.action = action;
        this.message = message;
        this.fullerType = fullerType;
    }

    public final Action getAction() {
        return this.action;
    }

    public final FullerType getFullerType() {
        return this.fullerType;
    }

    public final String getMessage() {
        return this.message;
    }


    public enum Action {
        NONE,
        WARNING,
        ABORT;

        public final static class Companion {

            public Companion(DefaultConstructorMarker marker) {

            }

            /**
             * Null maps to null. Any other unknown name throws IllegalArgumentException from
             * valueOf, and matching is case-sensitive, so "warning" also throws.
             */
            public final Action safeValueOf(String str) {
                if (str == null) {
                    return null;
                }

                return Action.valueOf(str);
            }
        }

        public static final Companion Companion = new Companion(null);
    }

    public enum FullerType {
        Y,
        N
    }
}
