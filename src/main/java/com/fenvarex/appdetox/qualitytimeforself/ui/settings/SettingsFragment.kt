/*
 * Builds and maintains the settings screen from two merged preference resources. onCreate prunes
 * that tree by user type (unregistered, free or paid) and by debug versus release build, then
 * attaches a click or change listener to each remaining row, passing the fragment so the listeners
 * can call back into it. onResume clears and refills the profiles category on every resume. The
 * companion helpers are called by those listeners to show debug dialogs, queue fake report
 * generation or open a web page, and they read state such as fakeReportCount from the fragment.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui.settings

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.InputType
import android.text.format.Formatter
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Toast
import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceScreen
import common.app.main.detox.ui.base.BaseFragment
import common.app.main.detox.ui.settings.AddProfileListener
import common.app.main.detox.ui.settings.AnalyticsStateListener
import common.app.main.detox.ui.settings.CancelClickListener
import common.app.main.detox.ui.settings.DarkModeClickListener
import common.app.main.detox.ui.settings.DebugStateClickListener
import common.app.main.detox.ui.settings.FacebookLoginListener
import common.app.main.detox.ui.settings.FakeUnlocksListener
import common.app.main.detox.ui.settings.IftttListener
import common.app.main.detox.ui.settings.LoginClickListener
import common.app.main.detox.ui.settings.OkClickListener
import common.app.main.detox.ui.settings.PermissionAwareFragment
import common.app.main.detox.ui.settings.ProfileClickListener
import common.app.main.detox.ui.settings.RegisterClickListener
import common.app.main.detox.ui.settings.ReportCountListener
import common.app.main.detox.ui.settings.SendDebugDataListener
import common.app.main.detox.ui.settings.UsageAlertListener
import common.app.main.detox.ui.settings.WhyRegisterListener
import common.app.main.detox.core.api.ApiService
import common.app.main.detox.core.offline.requests.debug.FakeReportsRequest
import common.app.main.detox.core.prefs.notification.PreferencesManager
import common.app.util.DebugFlags
import com.fenvarex.appdetox.qualitytime.R
import com.fenvarex.appdetox.qualitytimeforself.core.User
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.callback.RequestUICallback
import com.fenvarex.appdetox.qualitytimeforself.ui.InitActivity
import com.fenvarex.shared.objectmodel.InstallAppInfo
import kotlin.math.max
import unnamed.AccountClickListener
import unnamed.CrashTestListener
import unnamed.DebugClickListener
import unnamed.DialogButtonListener
import unnamed.LinkClickListener
import unnamed.PreferenceChangeListener
import unnamed.PreferenceClickListener

/**
 * Shows the app settings screen.
 */
class SettingsFragment : BaseFragment(), PermissionAwareFragment, SettingsActivity.PreferenceListener {
    /**
     * Root of the merged hierarchy; the only use here is detaching the whole debug category for
     * unregistered users on release builds.
     */
    var rootScreen: PreferenceScreen? = null
    var userCategory: PreferenceCategory? = null
    var profilesCategory: PreferenceCategory? = null
    var debugCategory: PreferenceCategory? = null
    /**
     * Held as fields because onClick forwards view clicks to this checkbox and to
     * darkModeCheckBox, and onPermissionResult unchecks it when permission is refused.
     */
    var debugModeCheckBox: CheckBoxPreference? = null
    /**
     * These three debug-log rows are kept in fields even while detached, so
     * updateDebugLogPreferences can add them back later; they stay null for unregistered users
     * because they are looked up only in the registered branch.
     */
    var sendViaWifiCheckBox: CheckBoxPreference? = null
    var unsentLogsSizePreference: Preference? = null
    var sendDebugDataPreference: Preference? = null
    var darkModeCheckBox: CheckBoxPreference? = null
    /**
     * Never assigned in this class, yet onPermissionResult dereferences it with !! on a granted
     * result, so it must be set before that result arrives.
     */
    var dialog: AlertDialog? = null
    /**
     * Filled in onCreate from the API service and shown in the version row title.
     */
    var appVersion: String? = null
    /**
     * Must be read from the user session before any branch below runs; every account-dependent
     * removal and listener choice depends on it.
     */
    lateinit var userType: User.UserType
    /**
     * Read by showReportCountDialog to build the message of the JSON variant; nothing in this
     * class writes it.
     */
    var fakeReportCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The settings and debug resources are merged into one tree, so every findPreference call
        // below can reach rows from either file; both must be loaded before any lookup.
        addPreferencesFromResource(R.xml.settings)
        addPreferencesFromResource(R.xml.debug_tools)

        val apiService = apiService() as ApiService
        userType = apiService.userSession.userType
        userCategory = findPreference(getString(R.string.key_category_user)) as PreferenceCategory?
        val colorCategory: Preference? = findPreference(getString(R.string.key_category_dark_mode))
        val alertCategory: Preference? = findPreference(getString(R.string.key_category_alert))
        profilesCategory = findPreference(getString(R.string.key_category_profiles)) as PreferenceCategory?
        val trackingCategory: Preference? = findPreference(getString(R.string.key_category_tracking))
        val aboutCategory: Preference? = findPreference(getString(R.string.key_category_about))
        debugCategory = findPreference(getString(R.string.key_category_debug)) as PreferenceCategory?
        rootScreen = findPreference(getString(R.string.key_settings_root)) as PreferenceScreen?
        uppercaseTitle(userCategory)
        uppercaseTitle(alertCategory)
        uppercaseTitle(colorCategory)
        uppercaseTitle(profilesCategory)
        uppercaseTitle(trackingCategory)
        uppercaseTitle(aboutCategory)
        uppercaseTitle(debugCategory)

        val applicationVersion = apiService.applicationVersion()
        appVersion = applicationVersion.versionName

        // Unregistered users lose the account and both premium rows and get the register and login
        // rows wired instead.
        if (userType == User.UserType.UNREGISTERED) {
            userCategory!!.removePreference(findPreference(getString(R.string.key_account_settings)))
            userCategory!!.removePreference(findPreference(getString(R.string.key_premium_features_not_purchased)))
            userCategory!!.removePreference(findPreference(getString(R.string.key_premium_features_purchased)))
            // Release builds drop the entire debug category; debug builds keep it but strip the
            // rows that need an account (debug mode, log sending, premium tests, analytics and
            // remote config state).
            if (!DebugFlags.isDebugBuild())
                rootScreen!!.removePreference(debugCategory)
            else {
                debugCategory!!.removePreference(findPreference(getString(R.string.key_debug_mode_cb)))
                debugCategory!!.removePreference(findPreference(getString(R.string.key_send_debug_data)))
                debugCategory!!.removePreference(findPreference(getString(R.string.key_unsent_logs_size)))
                debugCategory!!.removePreference(findPreference(getString(R.string.key_send_debug_data_via_wifi)))
                debugCategory!!.removePreference(findPreference(getString(R.string.key_test_prem)))
                debugCategory!!.removePreference(findPreference(getString(R.string.key_test_prem_consume)))
                debugCategory!!.removePreference(findPreference(getString(R.string.key_debug_analytics_state)))
                debugCategory!!.removePreference(findPreference(getString(R.string.key_debug_remote_config_state)))
            }

            // Each of these lookups is null-safe, so a row absent from the XML simply gets no
            // listener.
            findPreference<Preference>(getString(R.string.key_register))?.let { preference ->
                preference.onPreferenceClickListener = RegisterClickListener(this)
            }
            findPreference<Preference>(getString(R.string.key_login))?.let { preference ->
                preference.onPreferenceClickListener = LoginClickListener(this)
            }
            findPreference<Preference>(getString(R.string.key_login_via_facebook))?.let { preference ->
                preference.onPreferenceClickListener = FacebookLoginListener(this)
            }
            findPreference<Preference>(getString(R.string.key_why_register))?.let { preference ->
                preference.onPreferenceClickListener = WhyRegisterListener(this)
            }
        } else {
            // Registered users lose the four sign-up rows; the account row is required to exist
            // here because of the !!.
            userCategory!!.removePreference(findPreference(getString(R.string.key_register)))
            userCategory!!.removePreference(findPreference(getString(R.string.key_login)))
            userCategory!!.removePreference(findPreference(getString(R.string.key_login_via_facebook)))
            userCategory!!.removePreference(findPreference(getString(R.string.key_why_register)))

            findPreference<Preference>(getString(R.string.key_account_settings))!!.onPreferenceClickListener =
                    AccountClickListener(0, this)
            // Exactly one premium row survives for FREE or PAID, each with its own
            // AccountClickListener argument; for any other registered type both rows stay and
            // neither gets a listener.
            if (userType == User.UserType.FREE) {
                userCategory!!.removePreference(findPreference(getString(R.string.key_premium_features_purchased)))
                userCategory!!.findPreference<Preference>(getString(R.string.key_premium_features_not_purchased))!!
                        .onPreferenceClickListener = AccountClickListener(1, this)
            } else if (userType == User.UserType.PAID) {
                userCategory!!.removePreference(findPreference(getString(R.string.key_premium_features_not_purchased)))
                userCategory!!.findPreference<Preference>(getString(R.string.key_premium_features_purchased))!!
                        .onPreferenceClickListener = AccountClickListener(2, this)
            }
        }

        findPreference<Preference>(getString(R.string.key_ifttt))?.let { preference ->
            preference.onPreferenceClickListener = IftttListener(this)
        }

        // Shared listener classes are told apart by the integer argument: here 0 and 1 for the two
        // tracking rows, and the same pattern is used for LinkClickListener, DebugClickListener,
        // AccountClickListener and PreferenceChangeListener.
        findPreference<Preference>(getString(R.string.key_customize_tracking))?.let { preference ->
            preference.onPreferenceClickListener = PreferenceClickListener(0, this)
        }
        findPreference<Preference>(getString(R.string.key_summary_notification_bar))?.let { preference ->
            preference.onPreferenceClickListener = PreferenceClickListener(1, this)
        }
        findPreference<Preference>(getString(R.string.key_usage_alert))?.let { preference ->
            preference.onPreferenceClickListener = UsageAlertListener(this)
        }
        // The checkbox is initialised from the stored dark-mode value before the listener is
        // attached, so setting isChecked here does not go through the click handler.
        darkModeCheckBox = findPreference(getString(R.string.key_dark_mode)) as CheckBoxPreference?
        darkModeCheckBox?.let {
            it.isChecked = apiService.darkMode
            it.onPreferenceClickListener = DarkModeClickListener(this)
        }

        // Title comes from a format resource filled with appVersion; the summary is a fixed
        // resource.
        findPreference<Preference>(getString(R.string.key_version_info))?.let { preference ->
            preference.title = getString(R.string.version_name, appVersion)
            preference.setSummary(R.string.copyright_info)
        }

        // The FAQ row gets a listener but is hidden, so users cannot tap it while isVisible stays
        // false.
        findPreference<Preference>(getString(R.string.key_faq))?.let { preference ->
            preference.apply {
                onPreferenceClickListener = LinkClickListener(0, this@SettingsFragment)
                isVisible = false
            }
        }

        findPreference<Preference>(getString(R.string.key_terms_of_service_info))?.let { preference ->
            preference.onPreferenceClickListener = LinkClickListener(1, this)
        }

        findPreference<Preference>(getString(R.string.key_privacy_policy_info))?.let { preference ->
            preference.onPreferenceClickListener = LinkClickListener(2, this)
        }

        // Only debug builds wire the debug tools; CRASH and CONSUME_PREMIUM are shared
        // CrashTestListener values that take no fragment reference.
        if (DebugFlags.isDebugBuild()) {
            findPreference<Preference>(getString(R.string.key_debug_gen_fake_reports))?.let { preference ->
                preference.onPreferenceClickListener = DebugClickListener(0, this)
            }
            findPreference<Preference>(getString(R.string.key_debug_gen_fake_reports_json))?.let { preference ->
                preference.onPreferenceClickListener = DebugClickListener(1, this)
            }
            findPreference<Preference>(getString(R.string.key_debug_gen_fake_unlocks))?.let { preference ->
                preference.onPreferenceClickListener = FakeUnlocksListener(this)
            }
            findPreference<Preference>(getString(R.string.key_debug_install_app_info))?.let { preference ->
                preference.onPreferenceClickListener = DebugClickListener(2, this)
            }
            findPreference<Preference>(getString(R.string.key_debug_remove_user_info))?.let { preference ->
                preference.onPreferenceClickListener = DebugClickListener(3, this)
            }
            findPreference<Preference>(getString(R.string.key_debug_db_info))?.let { preference ->
                preference.onPreferenceClickListener = DebugClickListener(4, this)
            }
            findPreference<Preference>(getString(R.string.key_test_crash))?.let { preference ->
                preference.onPreferenceClickListener = CrashTestListener.CRASH
            }
            findPreference<Preference>(getString(R.string.key_test_prem))?.let { preference ->
                preference.onPreferenceClickListener = DebugClickListener(5, this)
            }
            findPreference<Preference>(getString(R.string.key_debug_analytics_state))?.let { preference ->
                preference.onPreferenceClickListener = AnalyticsStateListener(this)
            }
            findPreference<Preference>(getString(R.string.key_debug_remote_config_state))?.let { preference ->
                preference.onPreferenceClickListener = DebugStateClickListener(this)
            }
            findPreference<Preference>(getString(R.string.key_test_prem_consume))?.let { preference ->
                preference.onPreferenceClickListener = CrashTestListener.CONSUME_PREMIUM
            }

        } else {
            // Release builds remove each listed debug row that exists; a key with no matching row
            // returns null and is skipped, so debugCategory is dereferenced only when a row was
            // actually found.
            for (id in intArrayOf(
                    R.string.key_debug_gen_fake_reports,
                    R.string.key_debug_gen_fake_reports_json,
                    R.string.key_debug_fuller_state_check,
                    R.string.key_debug_gen_fake_unlocks,
                    R.string.key_debug_db_info,
                    R.string.key_debug_remove_user_info,
                    R.string.key_debug_install_app_info,
                    R.string.key_test_crash,
                    R.string.key_test_prem,
                    R.string.key_test_prem_consume,
                    R.string.key_debug_analytics_state,
                    R.string.key_debug_remote_config_state)) {
                val preference = findPreference<Preference>(getString(id))
                preference?.let { debugCategory!!.removePreference(it) }
            }
        }

        // The debug-log rows exist only for registered users, because the unregistered branch
        // already removed them in debug builds.
        if (userType != User.UserType.UNREGISTERED) {
            sendDebugDataPreference = findPreference(getString(R.string.key_send_debug_data))
            sendDebugDataPreference?.let {
                val logsSize = apiService.unsentLogsSize()
                // The send row is enabled only when there are unsent logs; the listener captures
                // the size measured at this moment, not a live value. With zero, the row keeps
                // whatever enabled state the XML gives it.
                if (logsSize > 0L) {
                    it.isEnabled = true
                    it.onPreferenceClickListener = SendDebugDataListener(this, logsSize)
                }
            }

            unsentLogsSizePreference = findPreference(getString(R.string.key_unsent_logs_size))
            unsentLogsSizePreference?.let {
                // max clamps a negative size to zero, so, for example, -1 is shown as a zero-byte
                // size rather than a negative one.
                it.summary = Formatter.formatShortFileSize(activity, max(0L, apiService.unsentLogsSize()))
            }
            sendViaWifiCheckBox = findPreference(getString(R.string.key_send_debug_data_via_wifi)) as CheckBoxPreference?
            sendViaWifiCheckBox?.let {
                it.isEnabled = true
                it.isChecked = apiService.sendViaWifi
                it.onPreferenceChangeListener = PreferenceChangeListener(0, this)
            }
            // Runs before the debug-mode checkbox is wired; when debug mode is off the three log
            // rows are detached right away, and when any of them is missing the call does nothing.
            updateDebugLogPreferences(sendViaWifiCheckBox, unsentLogsSizePreference, sendDebugDataPreference, apiService.debugMode)
            debugModeCheckBox = findPreference(getString(R.string.key_debug_mode_cb)) as CheckBoxPreference?
            debugModeCheckBox?.let {
                it.isEnabled = true
                it.isChecked = apiService.debugMode
                // Change listener index 1 handles debug-mode toggles; index 0 above handles the
                // Wi-Fi option.
                it.onPreferenceChangeListener = PreferenceChangeListener(1, this)
            }
        }

        // Registers this fragment in a static field of SettingsActivity; onSettingsChanged below
        // is the callback and currently does nothing.
        SettingsActivity.preferenceListener = this
        // Looked up by a literal key rather than a string resource, unlike every other row.
        val preference = findPreference<Preference>("enable_notifications")
        preference?.let { preference_ ->
            if (PreferencesManager.isNotificationAccessEnabled()) {
                val category = findPreference(getString(R.string.key_category_tracking)) as PreferenceCategory?
                category!!.removePreference(preference_)
            } else {
                preference_.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                    activity?.let {
                        // Guards against a detached fragment or a finishing activity, since both
                        // startActivity and requireActivity would fail or have no effect then.
                        if (!it.isFinishing && isAdded) {
                            PreferencesManager.markNotificationAccessRequested()
                            // Restarts the app flow in a fresh task.
                            Intent(activity, InitActivity::class.java).apply {
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME
                            }.also {
                                startActivity(it)
                            }
                            // The current activity is finished after the new task starts, so the
                            // settings screen does not stay around.
                            requireActivity().finish()
                        }
                    }
                    // The click is reported as handled even when the guard skipped the restart.
                    true
                }
            }
        }
        setActionBarTitle(getString(R.string.title_activity_settings))
    }

    /**
     * Rebuilds the profiles category on every resume, so it always matches the current profiles
     * list.
     */
    override fun onResume() {
        super.onResume()

        // Clears old rows first; otherwise each resume would append a second copy of every
        // profile.
        val profilesCategoryCount = profilesCategory!!.preferenceCount
        if (profilesCategoryCount > 0) {
            profilesCategory!!.removeAll()
        }

        val profiles = appComponent().profiles()

        for (index in profiles.indices) {
            val profile = profiles[index]
            profilesCategory!!.addPreference(Preference(requireActivity()).apply {
                title = profile.name
                // Profile rows take orders 0 to n-1 in list order.
                order = index
                isIconSpaceReserved = false
                layoutResource = R.layout.layout_preference_menu
                onPreferenceClickListener = ProfileClickListener(this@SettingsFragment, profile, profiles)
            })
        }

        // The add-profile row appears only while there are fewer than five profiles.
        if (profiles.size < 5) {
            profilesCategory!!.addPreference(Preference(activity).apply {
                title = getString(R.string.key_add_profile_title)
                isIconSpaceReserved = false
                layoutResource = R.layout.layout_preference_menu
                // With no profiles it takes order 0; with two profiles it takes 3, after the rows
                // at 0 and 1.
                order = if (profiles.size == 0) 0 else profiles.size + 1
                onPreferenceClickListener = AddProfileListener(this@SettingsFragment, profiles)
            })
        }

        profilesCategory!!.addPreference(Preference(activity).apply {
            layoutResource = R.layout.layout_preference_divider
            // The divider goes last: with no profiles at order 2, with two profiles at order 4,
            // and with five profiles (no add row) at order 7.
            order = if (profiles.size == 1) 2 else 2 + profiles.size
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // An empty bundle gets one fixed string entry before the superclass saves into it, so the
        // bundle it receives is never empty.
        if (outState.isEmpty) {
            outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE")
        }
        super.onSaveInstanceState(outState)
    }

    override fun onSettingsChanged() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** Adds the debug log preferences to the debug category when [condition] is set, else removes them. */
    fun updateDebugLogPreferences(preference1: CheckBoxPreference?, preference2: Preference?, preference3: Preference?, condition: Boolean) {
        // Does nothing unless the category and all three rows are non-null; removal keeps the
        // objects in the caller's fields so they can be added again.
        if (!(debugCategory == null || preference1 == null || preference2 == null || preference3 == null)) {
            if (condition) {
                debugCategory!!.addPreference(preference1)
                debugCategory!!.addPreference(preference2)
                debugCategory!!.addPreference(preference3)
            } else {
                debugCategory!!.removePreference(preference1)
                debugCategory!!.removePreference(preference2)
                debugCategory!!.removePreference(preference3)
            }
        }
    }

    /** Shows the preference title in upper case; any failure is ignored. */
    fun uppercaseTitle(preference: Preference?) {
        try {
            // A null preference throws from !! and is ignored; toUpperCase uses the default
            // locale.
            preference!!.title = preference.title.toString().toUpperCase()
        } catch (_: Exception) {
        }
    }

    /**
     * Preference.performClick is marked restricted in the preference library, hence the lint
     * suppression.
     */
    @SuppressLint("RestrictedApi")
    override fun onClick(view: View) {
        // Forwards clicks on the two custom views to their checkboxes, so the same click listeners
        // run as when the row itself is tapped.
        when (view.id) {
            R.id.dark_mode -> darkModeCheckBox!!.performClick()
            R.id.debug_mode -> debugModeCheckBox!!.performClick()
        }
    }

    override fun onPermissionResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only request code 42 is handled; any other code is ignored.
        if (requestCode == 42) {
            // Checks only the first result, so a request for several permissions counts as granted
            // when the first one is.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Skips showing when the dialog is already visible or the activity is finishing,
                // since showing on a finishing activity can fail.
                if (!dialog!!.isShowing) {
                    if (!requireActivity().isFinishing) {
                        dialog!!.show()
                    }
                }
            } else {
                // On refusal the debug-mode checkbox is turned back off before the toast is shown.
                debugModeCheckBox?.let {
                    if (it.isChecked) {
                        it.isChecked = false
                    }
                }
                Toast.makeText(activity, "Please enable Storage permission to use this feature", Toast.LENGTH_LONG).show()
            }
        }
    }

    companion object {
        /**
         * JvmField exposes TAG as a plain static field to Java callers.
         */
        @JvmField
        val TAG = SettingsFragment::class.java.simpleName

        /**
         * Called by the report-count listeners; json selects which hint and message the prompt
         * shows.
         */
        @JvmStatic
        fun showReportCountDialog(fragment: SettingsFragment, json: Boolean) {
            val frameLayout = FrameLayout(fragment.requireActivity())
            // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT constants, so the input spans the
            // width with dialog_margin on each side.
            val layoutParams = FrameLayout.LayoutParams(-1, -2)
            layoutParams.leftMargin = fragment.resources.getDimensionPixelSize(R.dimen.dialog_margin)
            layoutParams.rightMargin = fragment.resources.getDimensionPixelSize(R.dimen.dialog_margin)
            val editText = EditText(fragment.activity)
            editText.layoutParams = layoutParams
            editText.hint = if (json) "일자 개수 입력" else "레포트 개수 입력"
            // Number-only input, which limits what ReportCountListener has to parse.
            editText.inputType = InputType.TYPE_CLASS_NUMBER
            frameLayout.addView(editText)
            val message: String
            // The JSON variant puts fakeReportCount at the start of its message; the other variant
            // uses a fixed text.
            message = if (json) {
                StringBuilder().append("")
                        .append(fragment.fakeReportCount)
                        .append("개의 데이터 생성 준비중\n레포트가 저장될 일자 개수를 입력해주세요.")
                        .toString()
            } else {
                "하루 단위로 저장될 레포트 개수를 입력해주세요.\n* 최대 300개 까지 가능"
            }
            // Only the JSON variant can be dismissed with Back; the positive listener gets the
            // edit text to read the entered number.
            AlertDialog.Builder(fragment.activity)
                    .setMessage(message)
                    .setCancelable(json)
                    .setView(frameLayout)
                    .setNegativeButton(R.string.lbl_cancel, CancelClickListener.INSTANCE)
                    .setPositiveButton(R.string.lbl_yes, ReportCountListener(fragment, json, frameLayout, editText))
                    .create()
                    .show()
        }

        /**
         * Shows a progress message, then queues the fake-report request on the offline requests
         * manager with the given days and value.
         */
        @JvmStatic
        fun generateFakeReports(fragment: SettingsFragment, days: Int, value: Int) {
            fragment.showProgress(fragment.getString(R.string.key_debug_gen_fake_reports_progress))
            // The callback is bound to activityDelegate, which must be non-null here because of
            // the !!.
            val callback = RequestUICallback<Any>(fragment.activityDelegate!!)
            val database = fragment.app().core.offlineRequestsManager
            database.enqueue(FakeReportsRequest(fragment.apiService(), days, value), callback)
        }

        @JvmStatic
        fun openWebView(fragment: SettingsFragment, url: String, title: String) {
            // The URL and title travel as the "url" and "title" extras of the intent that opens
            // WebViewActivity.
            Intent(fragment.activity, WebViewActivity::class.java).also {
                it.putExtras(Bundle().apply {
                    putString("url", url)
                    putString("title", title)
                })
                fragment.startActivity(it)
            }
        }

        /**
         * Builds a debug summary of the install-app table and shows it in a dialog that cannot be
         * dismissed with Back.
         */
        @JvmStatic
        fun showAppInfoDialog(fragment: SettingsFragment) {
            val builder = AlertDialog.Builder(fragment.activity)
                    .setTitle("")
            val none = InstallAppInfo.BackupType.none
            // Three repository queries: sent and unsent rows for backup type none, and all rows
            // when called with null.
            val sentApps = fragment.appComponent().database.installAppRepository().selectInstallAppInfoIsSend(none, true)
            val unsentApps = fragment.appComponent().database.installAppRepository().selectInstallAppInfoIsSend(none, false)
            val installAppInfo = fragment.appComponent().database.installAppRepository().selectInstallAppInfo(null)

            var list = ""
            // Adds one line per unsent row, starting with the row id and application name.
            for (info in unsentApps.reports) {
                val sValue = if (info.appState == "") "" else ""
                list += "${info.id} : ${info.applicationNM} ($sValue"
            }

            // These two counts split installAppInfo by the same test on appState, so together they
            // always equal its size.
            val installedValue = installAppInfo.count { it.appState == "" }
            val deletedValue = installAppInfo.count { it.appState != "" }

            // The message lists the totals first, then the sent and unsent counts, then the body
            // of the first stored row, then the list of unsent apps.
            val message = StringBuilder().apply {
                append("전체 앱 데이터 개수 : ")
                append(installAppInfo.size)
                append("")
                append("\n")

                append("설치된 앱 개수 : $installedValue\n")
                append("삭제된 앱 개수 : $deletedValue\n")
                append("\n")
                append("전송 완료 앱 개수 : ")
                append(sentApps.reports.size)
                append("\n")
                append("미 전송 앱 개수 : ")
                append(unsentApps.reports.size)
                append("")
                append("\n\n")

                append("마지막으로 저장된 리스트 : \n ")
                // An empty table adds nothing here instead of reading index 0.
                if (installAppInfo.isEmpty())
                    append("")
                else
                    append(installAppInfo[0].body())
                append("")

                list.also { append(it) }
            }.toString()

            // OK closes through a shared listener; the other two buttons use DialogButtonListener
            // with indices 0 and 1.
            builder.setMessage(message)
                    .setCancelable(false)
                    .setNeutralButton(R.string.lbl_ok, OkClickListener.INSTANCE)
                    .setNegativeButton("", DialogButtonListener(0, fragment))
                    .setPositiveButton("", DialogButtonListener(1, fragment))
                    .create().show()
        }
    }
}
