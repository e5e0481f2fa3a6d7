/*
 * Answers two gating checks for analytics. One is a remote config boolean under
 * "analytics_entire_function_open", and the other is membership in a fixed category list. The
 * static methods forward to the single Companion instance. isAllLimit throws until
 * RemoteConfigHolder.remoteConfig has been set.
 */
package com.fenvarex.analytics.config;

import base.app.config.RemoteConfigHolder;

import com.fenvarex.analytics.entity.FbAnalyticsCategory;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class FbAnalyticsState extends FbAnalyticsCategory{

    public static final Companion Companion = new Companion(null);

    // Kotlin subclasses call these by their simple names.
    public static boolean isAllLimit() {
        return Companion.isAllLimit();
    }

    public static boolean isLimitList(String category) {
        return Companion.isLimitList(category);
    }

    public static final class Companion {

        private Companion() {

        }

        /**
         * Builds a new list on every call, holding only "type_none". So isLimitList is true only
         * for that exact, case-sensitive string.
         */
        private final ArrayList<String> limitList() {
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add("type_none");
            return arrayList;
        }

        public final boolean isAllLimit() {
            FirebaseRemoteConfig remoteConfig = RemoteConfigHolder.remoteConfig;
            if (remoteConfig != null) {
                // Returns the fetched or default value for the key; an absent key gives the
                // library's false.
                return remoteConfig.getBoolean("analytics_entire_function_open");
            }
            // Always throws, so throw null is unreachable.
            Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
            throw null;
        }

        public final boolean isLimitList(String category) {
            // A null category throws here before the list lookup.
            Intrinsics.checkNotNullParameter(category, "category");
            return limitList().contains(category);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }



}
