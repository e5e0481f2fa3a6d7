/*
 * Sorts each FbAnalyticsKey into one analytics category and then checks a remote config flag for
 * that category, returning the category name when the flag is on and "type_none" otherwise. The
 * static isUseYn on the outer class hands the key to the single Companion instance.
 * Companion.isUseYn asks seven private lookup helpers in a fixed order: default, main_before,
 * main, main_today, main_week, floating_btn and mopub_ad. The first helper that recognises the key
 * decides both the category and which flag is read. A key that no helper lists never reads any
 * flag.
 */
package com.fenvarex.analytics.entity;

import base.app.config.RemoteConfigHolder;

/**
 * Holds the category names as constants; the outer class keeps no per-instance state, so every
 * call reads the same constants and the same remote config values.
 */
public class FbAnalyticsCategory {

    /** Default 분류 */
    public static final String CT_DEFAULT = "default";

    /** 메인 이전 분류 */
    public static final String CT_MAIN_BEFORE = "main_before";

    /** 메인 분류 */
    public static final String CT_MAIN = "main";

    /** 메인-오늘 분류 */
    public static final String CT_MAIN_TODAY = "main_today";

    /** 메인-주간 분류 */
    public static final String CT_MAIN_WEEK = "main_week";

    /** floatingBtn */
    public static final String CT_FLOATING_BTN = "floating_btn";

    /** MoPub 광고 분류 */
    public static final String CT_MOPUB_AD = "mopub_ad";

    /** none 분류 */
    public static final String CT_NONE = "type_none";

    /**
     * The only Companion object, because its constructor is private; all outer calls go through
     * this shared instance.
     */
    public static final Companion Companion = new Companion();

    /**
     * Returns one of the CT_ category strings when the key's category is enabled remotely, else
     * CT_NONE, so a caller can test the result against CT_NONE alone.
     */
    public static String isUseYn(FbAnalyticsKey key) {
        return Companion.isUseYn(key);
    }

    public static final class Companion {

        /**
         * Private so that the Companion field above stays the single instance.
         */
        private Companion() {}

        /**
         * Returns CT_DEFAULT for the nine listed keys and CT_NONE for every other key. A switch on
         * a null enum value throws NullPointerException, so a null key fails here, at the first
         * helper.
         */
        private String isDefault(FbAnalyticsKey key) {
            String value;
            switch (key) {
                case SESSION_CHECK: case FULLER_SDK_AGREE: case ANDROID_OS_SAVE:
                case ADID_SAVE: case APP_STATE_ABORT: case APP_STATE_WARNING:
                case APP_STATE_NONE: case DARK_MODE_ON: case DARK_MODE_OFF:
                    value = CT_DEFAULT;
                    break;

                default:
                    value = CT_NONE;
                    break;
            }

            return value;
        }

        /**
         * Covers the listed first-page, tutorial, login, sign-up, user-info and permission keys. A
         * match yields CT_MAIN_BEFORE, which is gated by "analytics_main_before" in isUseYn.
         */
        private String isMainBefore(FbAnalyticsKey key) {
            String value;
            switch (key) {
                case FIRST_PAGE: case FCB_REGISTER_BTN: case EMAIL_LOGIN_BTN:
                case P1_EMAIL_REGISTER_BTN: case P2_EMAIL_REGISTER_BTN: case NOTIFICATION_CLICK_MAIN:
                case FCB_POLICY: case FCB_POLICY_AGREE_BTN: case FCB_POLICY_BACK_BTN:
                case FCB_SIGNUP_SUCCESS:
                case TUTORIAL_1_PAGE: case TUTORIAL_2_PAGE: case TUTORIAL_3_PAGE:
                case TUTORIAL_4_PAGE: case TUTORIAL_5_PAGE: case TUTORIAL_6_PAGE:
                case TUTORIAL_START_BTN:
                case ADD_USER_INFO_PAGE: case FB_GENDER_MALE_BTN: case FB_GENDER_FEMALE_BTN:
                case ADD_USER_INFO_START_BTN: case ADD_USER_INFO_PAGE_OK:
                case EMAIL_LOGIN_PAGE: case EMAIL_LOGIN_BACK_BTN: case EMAIL_LOGIN_START_BTN:
                case LOGIN:
                case NONFULLER_INFO_PAGE: case NONFULLER_INFO_POLICY_LINK: case NONFULLER_GENDER_PAGE:
                case NONFULLER_GENDER_TOUCH_BTN: case NONFULLER_BIRTH_PAGE: case NONFULLER_BIRTH_PICKER_SWIPE:
                case NONFULLER_BIRTH_START_BTN:
                case EMAIL_POLICY: case EMAIL_POLICY_BACK_BTN: case EMAIL_POLICY_AGREE_BTN:
                case EMAIL_REGISTER_PAGE: case EMAIL_REGISTER_BACK_BTN: case EMAIL_REGISTER_START_BTN:
                case EMAIL_REGISTER_GENDER_PAGE: case EMAIL_REGISTER_GENDER_BACK_BTN:
                case EMAIL_REGISTER_GENDER_MALE_BTN: case EMAIL_REGISTER_GENDER_FEMALE_BTN:
                case EMAIL_REGISTER_BIRTH_PAGE: case EMAIL_REGISTER_BIRTH_BACK_BTN:
                case EMAIL_REGISTER_BIRTH_START_BTN: case EMAIL_SIGN_UP:
                case PERMISSION_PAGE: case PERMISSION_USAGE_BTN: case PERMISSION_POWER_BTN:
                case PERMISSION_USAGE_Y: case PERMISSION_USAGE_N: case PERMISSION_POWER_Y:
                case PERMISSION_POWER_N: case PERMISSION_ALL_AGREE: case APP_TRACKING_ON:
                case PERMISSION_DATA_INPUT:
                    value = CT_MAIN_BEFORE;
                    break;

                default:
                    value = CT_NONE;
                    break;
            }

            return value;
        }

        /**
         * Only the seven TODAY_ keys listed here map to CT_MAIN. TODAY_FLOATING_BTN is absent, so
         * it falls through to isFloatingBtn.
         */
        private String isMain(FbAnalyticsKey key) {
            String value;
            switch (key) {
                case TODAY_PAGE: case TODAY_USAGE_BTN: case TODAY_FREQ_BTN:
                case TODAY_UNLOCK_BTN: case TODAY_TIMELINE_SWIPE: case TODAY_TIMELINE_TOUCH:
                case TODAY_PREDATE_SWIPE:
                    value = CT_MAIN;
                    break;

                default:
                    value = CT_NONE;
                    break;
            }

            return value;
        }

        /**
         * Matches the listed daily usage, frequency, unlock and per-app alert keys and returns
         * CT_MAIN_TODAY; any other key returns CT_NONE.
         */
        private String isMainToday(FbAnalyticsKey key) {
            String value;
            switch (key) {
                case DAILY_USAGE_PAGE: case APP_DAILY_USAGE_SET_ALERT_BTN: case APP_SET_ALERT_PAGE:
                case APP_SET_ALERT_LIST_POPUP: case APP_SET_ALERT_LIST_APP_BTN: case DAILY_FREQ_PAGE:
                case DAILY_UNLOCK_PAGE: case DAILY_USAGE_DATE_SWIPE: case DAILY_USAGE_APP_BTN:
                case APP_DAILY_USAGE_PAGE: case APP_DAILY_USAGE_DATE_SWIPE: case APP_SET_ALERT_CANCEL_BTN:
                case APP_SET_ALERT_SAVE_BTN: case APP_SET_ALERT_SELECT_BTN: case APP_SET_ALERT_TIME_BTN:
                case APP_SET_ALERT_TIME_POPUP: case APP_SET_ALERT_TIME_PICKER_SWIPE: case APP_SET_ALERT_TIME_DONE_BTN:
                case DAILY_FREQ_PAGE_DATE_SWIPE: case DAILY_FREQ_APP_BTN: case APP_DAILY_FREQ_PAGE:
                case DAILY_UNLOCK_PAGE_DATE_SWIPE: case DAILY_UNLOCK_SET_ALERT_BTN:
                    value = CT_MAIN_TODAY;
                    break;

                default:
                    value = CT_NONE;
                    break;
            }

            return value;
        }

        /**
         * The weekly counterpart of isMainToday: a match on the listed keys returns CT_MAIN_WEEK.
         */
        private String isMainWeek(FbAnalyticsKey key) {
            String value;
            switch (key) {
                case WEEKLY_USAGE_PAGE: case APP_WEEKLY_USAGE_SET_ALERT_BTN: case WEEKLY_FREQ_PAGE:
                case WEEKLY_UNLOCK_PAGE: case WEEKLY_USAGE_DATE_SWIPE: case WEEKLY_USAGE_APP_BTN:
                case APP_WEEKLY_USAGE_PAGE: case APP_WEEKLY_USAGE_DATE_SWIPE: case WEEKLY_FREQ_PAGE_DATE_SWIPE:
                case WEEKLY_FREQ_APP_BTN: case APP_WEEKLY_FREQ_PAGE: case WEEKLY_UNLOCK_PAGE_DATE_SWIPE:
                case WEEKLY_UNLOCK_SET_ALERT_BTN:
                    value = CT_MAIN_WEEK;
                    break;

                default:
                    value = CT_NONE;
                    break;
            }

            return value;
        }

        /**
         * Gathers the listed keys for the floating button, breaks, settings, account, premium and
         * tracking screens into CT_FLOATING_BTN, the largest group in this class.
         */
        private String isFloatingBtn(FbAnalyticsKey key) {
            String value;
            switch (key) {
                case TODAY_FLOATING_BTN: case BREAK_SET_PAGE: case BREAK_PROFILE_SELECT_BTN:
                case BREAK_PROFILE_ADD_BTN: case BREAK_PROFILE_EDIT_BTN: case BREAK_START_BTN:
                case BREAK_SET_PAGE_TUTORIAL: case ADD_PROFILE_PAGE: case BREAK_TIME_CALL_BTN:
                case BREAK_TIME_CANCEL_BTN: case SC_BREAK_PAGE: case NOTI_PAGE:
                case SHARE_POPUP: case T_SUM_BTN: case Y_SUM_BTN:
                case TOP_FIVE_T_BTN: case TOP_FIVE_Y_BTN: case TOP_FIVE_W_BTN:
                case RECOMMEND_BTN: case GO_PREMIUM_PAGE: case PURCHASE_BTN:
                case SETTINGS_PAGE: case USER_ACCOUNT_PAGE: case LOGOUT_POPUP:
                case LOGOUT_POPUP_LOGOUT_BTN: case REMOVE_POPUP: case REMOVE_POPUP_DELETE_BTN:
                case DEVICE_ALERT_TIME_ON: case UNLOCK_ALERT_COUNT_ON: case IFTTT_PAGE:
                case IFTTT_BTN: case TRACKING_EXCLUDE_ADD: case FAQ_PAGE:
                case TOS_PAGE: case POLICY_PAGE: case EDIT_PROFILE_PAGE:
                case BREAK_TIME_PAGE: case BREAK_TIME_CANCEL_WAIT_POPUP: case BREAK_TIME_CANCEL_WAIT_NOTYET_BTN:
                case BREAK_TIME_CANCEL_WAIT_YES_BTN: case SC_BREAK_ON_BTN: case SC_BREAK_ADD_BTN:
                case SC_BREAK_ADD_PAGE: case SC_BREAK_ADD_SAVE: case FIRST_PAGE_PERMISSION_OK:
                case FIRST_PAGE_PERMISSION_YET: case FIRST_PAGE_PERMISSION_NO: case PURCHASE_DONE:
                case CHANGE_PW_PAGE: case DAILY_ALERT_PAGE: case DEVICE_ALERT_TIME_BTN:
                case UNLOCK_ALERT_COUNT_BTN: case TRACKING_PAGE: case TRACKING_EXCLUDE_PAGE:
                case RECAP_OFF: case NOTI_BAR_INFO_PAGE: case NOTI_BAR_CHANGE_BTN:
                case BREAK_TIME_CANCEL_WAIT_PAGE: case ADD_PROFILE_BTN:
                    value = CT_FLOATING_BTN;
                    break;

                default:
                    value = CT_NONE;
                    break;
            }

            return value;
        }

        /**
         * Matches the listed MAIN_BOTTOM_AD_, BREAK_BOTTOM_AD_ and BREAK_FORCE_END_AD_ event keys
         * and returns CT_MOPUB_AD.
         */
        private String isMopubAd(FbAnalyticsKey key) {
            String value;
            switch (key) {
                case MAIN_BOTTOM_AD_LOADED: case MAIN_BOTTOM_AD_FAILED: case MAIN_BOTTOM_AD_CLICKED:
                case MAIN_BOTTOM_AD_EXPANDED: case MAIN_BOTTOM_AD_COLLAPSED:
                case BREAK_BOTTOM_AD_LOADED: case BREAK_BOTTOM_AD_FAILED: case BREAK_BOTTOM_AD_CLICKED:
                case BREAK_BOTTOM_AD_EXPANDED: case BREAK_BOTTOM_AD_COLLAPSED:
                case BREAK_FORCE_END_AD_LOADED: case BREAK_FORCE_END_AD_FAILED: case BREAK_FORCE_END_AD_CLICKED:
                case BREAK_FORCE_END_AD_SHOWN: case BREAK_FORCE_END_AD_DISMISSED:
                case BREAK_BOTTOM_AD_RELOAD: case MAIN_BOTTOM_AD_RELOAD:
                case BREAK_FORCE_END_AD_LOAD: case BREAK_FORCE_END_AD_FAIL: case BREAK_FORCE_END_AD_START:
                case BREAK_FORCE_END_AD_ERROR: case BREAK_FORCE_END_AD_CLICK: case BREAK_FORCE_END_AD_CLOSED:
                case BREAK_FORCE_END_AD_COMPLETE:
                    value = CT_MOPUB_AD;
                    break;

                default:
                    value = CT_NONE;
                    break;
            }

            return value;
        }

        /**
         * Every helper returns CT_NONE when it does not know the key, so a result that differs
         * from CT_NONE means the key matched. If one key were listed in two helpers, only the
         * earlier check in this method would count. For example, with TODAY_PAGE, isDefault and
         * isMainBefore return CT_NONE and isMain returns "main". "analytics_main" then gives
         * "main" when true and "type_none" when false.
         */
        public final String isUseYn(FbAnalyticsKey key) {

            String value = isDefault(key);
            if (!value.equals(CT_NONE)) {
                // Returns at once whether the flag is on or off, so a key in a switched-off
                // category never falls through to the later checks.
                return RemoteConfigHolder.remoteConfig.getBoolean("analytics_default") ? value : CT_NONE;
            }

            String value1 = isMainBefore(key);
            if (!value1.equals(CT_NONE)) {
                // Reached only when isDefault did not match; the "analytics_main_before" flag
                // gates every key that isMainBefore lists.
                return RemoteConfigHolder.remoteConfig.getBoolean("analytics_main_before") ? value1 : CT_NONE;
            }

            String value2 = isMain(key);
            if (!value2.equals(CT_NONE)) {
                // The flag name mirrors the category constant with an "analytics_" prefix, and
                // each later check follows the same pattern.
                return RemoteConfigHolder.remoteConfig.getBoolean("analytics_main") ? value2 : CT_NONE;
            }

            String value3 = isMainToday(key);
            if (!value3.equals(CT_NONE)) {
                // Checked before the week group, so daily keys never read "analytics_main_week".
                return RemoteConfigHolder.remoteConfig.getBoolean("analytics_main_today") ? value3 : CT_NONE;
            }

            String value4 = isMainWeek(key);
            if (!value4.equals(CT_NONE)) {
                // "analytics_main_week" switches all weekly keys on or off together.
                return RemoteConfigHolder.remoteConfig.getBoolean("analytics_main_week") ? value4 : CT_NONE;
            }

            String value5 = isFloatingBtn(key);
            if (!value5.equals(CT_NONE)) {
                // A single "analytics_floating_btn" flag controls the whole floating button group,
                // including the break and settings keys.
                return RemoteConfigHolder.remoteConfig.getBoolean("analytics_floating_btn") ? value5 : CT_NONE;
            }

            String value6 = isMopubAd(key);
            if (!value6.equals(CT_NONE)) {
                // The last gate: "analytics_mopub_ad" enables or disables every listed ad event at
                // once.
                return RemoteConfigHolder.remoteConfig.getBoolean("analytics_mopub_ad") ? value6 : CT_NONE;
            }

            // Reached only when none of the seven helpers lists the key, so such keys yield
            // CT_NONE without any remote config lookup.
            return CT_NONE;
        }
    }
}
