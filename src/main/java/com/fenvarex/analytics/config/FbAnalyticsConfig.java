/*
 * Keeps one FirebaseAnalytics instance in a static field shared by the whole process. init fills
 * it from a Context, and the Companion getter and setter read and replace it. The getter throws
 * until init or setFirebaseAnalytics has run.
 */
package com.fenvarex.analytics.config;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FbAnalyticsConfig {

    /**
     * Null until init or the setter assigns it.
     */
    public static FirebaseAnalytics firebaseAnalytics;
    public static final Companion Companion = new Companion(null);


    public static final class Companion {

        private Companion(){

        }

        public final FirebaseAnalytics getFirebaseAnalytics() {
            FirebaseAnalytics firebaseAnalytics = FbAnalyticsConfig.firebaseAnalytics;
            if (firebaseAnalytics != null) {
                return firebaseAnalytics;
            }
            // This call always throws, so the throw null below never runs and exists only to end
            // the method.
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        public final void setFirebaseAnalytics(FirebaseAnalytics firebaseAnalytics) {
            Intrinsics.checkNotNullParameter(firebaseAnalytics, "<set-?>");
            FbAnalyticsConfig.firebaseAnalytics = firebaseAnalytics;
        }

        /**
         * Used only by the static Companion field, which passes null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

    public FbAnalyticsConfig() {
    }

    public final void init(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(instance, "FirebaseAnalytics.getInstance(context)");
        firebaseAnalytics = instance;
    }
}
