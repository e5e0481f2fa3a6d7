package com.fenvarex.analytics.config;

import b.d.d.t.h;

import com.fenvarex.analytics.entity.FbAnalyticsCategory;

import core.remote.config.RemoteConfigStore;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import r.n.c.i;

public class FbAnalyticsState extends FbAnalyticsCategory{

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        private Companion() {

        }

        /**
         * Builds a new list on each call; it holds only "type_none".
         */
        private final ArrayList<String> limitList() {
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add("type_none");
            return arrayList;
        }

        /**
         * Reads the "analytics_entire_function_open" flag on every call.
         * RemoteConfigStore.remoteConfig must already be set, otherwise this does not return
         * normally.
         */
        public final boolean isAllLimit() {
            h remoteConfig = RemoteConfigStore.remoteConfig;
            if (remoteConfig != null) {
                return remoteConfig.b("analytics_entire_function_open");
            }
            i.l("remoteConfig");
            throw null;
        }

        /**
         * True only for exactly "type_none". ArrayList.contains compares with String.equals, so
         * the match is case-sensitive.
         */
        public final boolean isLimitList(String category) {
            i.e(category, "category");
            return limitList().contains(category);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }



}
