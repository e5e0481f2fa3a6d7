/*
 * Holds the result of an app-version check: an action to take, a message and a FullerType. All
 * three must be non-null when the object is built, and none can change afterwards. The Action
 * enum's companion turns a server string into an Action without throwing on names it does not
 * know.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.dao;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppVersionValidationInfo {

    private final Action action;
    private final FullerType fullerType;
    private final String message;

    /**
     * The parameter order (action, message, fullerType) differs from the field order, so
     * positional callers must follow this signature.
     */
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

        /**
         * Holder for the lookup helper; its constructor takes a marker, and the single instance
         * below passes null.
         */
        public final static class Companion {

            public Companion(DefaultConstructorMarker marker) {

            }

            /**
             * Null maps to null. Matching ignores case, so "warning" maps to WARNING; any other
             * unknown name falls back to NONE, since callers switch on the result.
             */
            public final Action safeValueOf(String str) {
                if (str == null) {
                    return null;
                }

                // Scans the three constants in declaration order and returns the first name that
                // matches without regard to case.
                for (Action action : Action.values()) {
                    if (action.name().equalsIgnoreCase(str)) {
                        return action;
                    }
                }
                return NONE;
            }
        }

        /**
         * Static instance, so callers write Action.Companion.safeValueOf(text).
         */
        public static final Companion Companion = new Companion(null);
    }

    public enum FullerType {
        Y,
        N
    }
}
