/*
 * Walks the user through granting usage access and a battery-optimization exemption, then closes
 * itself once both hold. onCreate colors the permission word in two labels, wires the two tiles to
 * requestPermission with kind 0 or 1, and runs checkPermissions. onResume runs checkPermissions
 * again when the user comes back from a settings screen. checkPermissions repaints both tiles and,
 * when both pass, calls permissionGetAndFinish, which finishStarted lets run once. onDestroy
 * reports the final state to appState and shows the start toast unless it was already shown.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui.summary

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast

import app.main.base.data.local.worker.addLocalWeekWorker
import app.main.base.data.remote.service.ApiService
import app.main.util.log.Logger

import com.fenvarex.analytics.BaseFbAnalytics
import com.fenvarex.analytics.entity.FbAnalyticsKey
import com.fenvarex.appdetox.qualitytime.R
import com.fenvarex.appdetox.qualitytimeforself.ui.base.BaseCompatActivity

import kotlinx.android.synthetic.main.activity_add_permission.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddPermissionActivity : BaseCompatActivity(false) {
    companion object {
        const val NO_REQUEST_CODE = 0
    }

    /**
     * The request codes are 1 and 2, both above NO_REQUEST_CODE (0). The granted state is read
     * again by checkPermissions in onResume, not from the returned result.
     */
    private val usageAccessRequestCode = NO_REQUEST_CODE + 1
    private val powerSaverRequestCode = usageAccessRequestCode + 1
    /**
     * Set once permissionGetAndFinish has shown the start toast, so onDestroy does not show it a
     * second time.
     */
    private var startToastShown = false
    /**
     * Lets the finish path run only once, even when both onResume and skipPowerSaving reach
     * permissionGetAndFinish.
     */
    private var finishStarted = false

    /**
     * Does not call super, so Back never closes the screen; it only reminds the user with a toast
     * and logs the press.
     */
    override fun onBackPressed() {
        Toast.makeText(this,
                getString(R.string.permission_alert_msg),
                Toast.LENGTH_SHORT)
                .show()

        // analytics
        BaseFbAnalytics.commonData(this, FbAnalyticsKey.PERMISSION_BACK_BTN)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_permission)

        // analytics
        BaseFbAnalytics.commonData(this, FbAnalyticsKey.PERMISSION_PAGE)

        // Highlight the permission word
        try {
            // Colors the first occurrence of the permission word red. If the word is missing,
            // indexOf gives -1 and setSpan throws, and the catch below takes it. Example: a
            // 4-character word found at index 6 gets a span over 6..10. With
            // SPAN_INCLUSIVE_EXCLUSIVE, text inserted at 6 takes the color but text inserted at 10
            // does not.
            fun hilightedText(textView: TextView): SpannableStringBuilder {
                val text = textView.text
                val pattern = getString(R.string.permission_word)
                val patternStartIndex = text.indexOf(pattern)
                val patternEndIndex = patternStartIndex + pattern.length
                var sb = SpannableStringBuilder(text)
                sb.setSpan(ForegroundColorSpan(Color.parseColor("#FF0000")), patternStartIndex, patternEndIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                return sb
            }

            // Both texts are built before either view is updated
            val usageAccessText = hilightedText(usage_access_tv)
            val powerSavingText = hilightedText(power_saving_tv)
            // A failure on either label therefore leaves both labels with their plain text.
            usage_access_tv.text = usageAccessText
            power_saving_tv.text = powerSavingText
        } catch (e : Exception) {
            e.printStackTrace()
        }

        // Set onClickListener for permission views
        fun requestPermission(kind: Int, context: AddPermissionActivity) {
                // Kind 0 opens the usage access settings and kind 1 asks for the battery
                // exemption; the listeners below pass only these two values.
                when (kind) {
                    0 -> {
                        // analytics
                        BaseFbAnalytics.commonData(context, FbAnalyticsKey.PERMISSION_USAGE_BTN)

                        try {
                            val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
                            startActivityForResult(intent, usageAccessRequestCode)
                        } catch (ignore: ActivityNotFoundException) {
                            // 설정 화면이 기기에 없으면 거치지 않음
                            getPreferences().saveBoolean(true, "usage_access_pass")
                            updateUsageAccessView(true)
                        }
                    }

                    1 -> {
                        // analytics
                        BaseFbAnalytics.commonData(context, FbAnalyticsKey.PERMISSION_POWER_BTN)

                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            try {
                                var pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
                                // When the app is already exempt, no screen opens and the tap
                                // changes nothing.
                                if (!pm.isIgnoringBatteryOptimizations(getPackageName())) {
                                    val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                                    // The package URI names this app, so the system asks about
                                    // this app alone.
                                    intent.data = Uri.parse("package:" + getPackageName())
                                    startActivityForResult(intent, powerSaverRequestCode)
                                }
                            } catch (e : ActivityNotFoundException){
                                //해당 기기 없으면 안거치고 넘어감.
                                skipPowerSaving()
                            }
                        }else {
                            // Below M this opens the general battery saver settings. Any
                            // exception, not only a missing screen, falls back to skipPowerSaving.
                            try {
                                val intent = Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS)
                                intent.data = Uri.parse("package:" + getPackageName())
                                startActivityForResult(intent, powerSaverRequestCode)
                            }catch(e : Exception){
                                skipPowerSaving()
                            }
                        }
                    }
                    else -> {
                        throw NullPointerException()
                    }
                }
        }

        // A local class, so each tile's listener captures requestPermission and keeps its fixed
        // kind.
        class PermissionClickListener(private val context: AddPermissionActivity,
                                      private val kind: Int)
            : View.OnClickListener {
            override fun onClick(v: View?) {
                requestPermission(kind, context)
            }
        }

        usage_access.setOnClickListener(PermissionClickListener(this, 0))
        power_saving.setOnClickListener(PermissionClickListener(this, 1))

        // Runs at creation so that permissions already granted are painted at once and can close
        // the page right away.
        checkPermissions()
    }

    override fun onDestroy() {
        // Repaints the usage tile, then records whether both permissions hold. Because &&
        // short-circuits, the power check and its tile repaint run only when usage access is
        // granted.
        updateUsageAccessView(isUsageAccessGranted())

        if(isUsageAccessGranted() && isPowerSavingExempt()) {
            Logger.log(TAG, "onDestroy(), true")
            (appState as ApiService).setPermissionsGranted(true)
            // Uses applicationContext because the activity is being torn down.
            if (!startToastShown) Toast.makeText(applicationContext, getString(R.string.toast_start), Toast.LENGTH_SHORT).show()
        } else {
            Logger.log(TAG, "onDestroy(), false")
            (appState as ApiService).setPermissionsGranted(false)
        }
        super.onDestroy()
        Logger.log(TAG, "onDestroy()")
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            // The Up button is consumed without navigating, just as Back is blocked.
            android.R.id.home -> {
                return true
            }
        }
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onResume() {
        super.onResume()
        Logger.log(TAG, "onResume")
        checkPermissions()
    }

    private fun checkPermissions(){
        try{
            // Usage access is read here for its tile and read again below for the decision.
            updateUsageAccessView(isUsageAccessGranted())
            // Both checks run so that both views get updated
            val usageAccessGranted = isUsageAccessGranted()
            val powerSavingExempt = isPowerSavingExempt()
            if(usageAccessGranted && powerSavingExempt){
                permissionGetAndFinish()
            }
        }catch (ignored : Exception){
            Logger.log("permission_init", ignored.toString())
        }
    }

    private fun permissionGetAndFinish(){
        if (finishStarted) return
        finishStarted = true
        // analytics
        BaseFbAnalytics.commonData(this, FbAnalyticsKey.PERMISSION_ALL_AGREE)

        // Need UsageData load
        if (!getPreferences().sharedPreferences.getBoolean("local_week_data", true)) {
            // Loading Message
            val loadingMessage = getString(R.string.data_loading_msg)
            // local_week_data defaults to true, so only a stored false takes this path. A loading
            // overlay covers the page while the week's data is handed off.
            activityDelegate.showLoading(loadingMessage)

            // Set work
            CoroutineScope(Dispatchers.Default).launch {
                // Set first, so a later pass through this method takes the plain toast path.
                getPreferences().setLocalWeekData(true)

                // analytics
                BaseFbAnalytics.commonData(this@AddPermissionActivity, FbAnalyticsKey.PERMISSION_DATA_INPUT)

                // Hands the local week load to addLocalWeekWorker, then hides the overlay and
                // closes the page.
                addLocalWeekWorker(this@AddPermissionActivity)
                activityDelegate.hideLoading()
                activityDelegate.finishPage()
            }
        } else {
            Toast.makeText(this, getString(R.string.toast_start), Toast.LENGTH_SHORT).show()
            startToastShown = true
            activityDelegate.finishPage()
        }
    }

    /**
     * Every call also logs a Y or N analytics event, so each recheck logs again.
     */
    private fun updateUsageAccessView(allow: Boolean) {
        if(allow){
            // analytics
            BaseFbAnalytics.commonData(this, FbAnalyticsKey.PERMISSION_USAGE_Y)

            usage_access.setBackgroundResource(R.drawable.box_qt_blue_thin)
            usage_access_iv.setBackgroundResource(R.drawable.tuto_check_on)
        }else{
            // analytics
            BaseFbAnalytics.commonData(this, FbAnalyticsKey.PERMISSION_USAGE_N)

            usage_access.setBackgroundResource(R.drawable.box_gary_thin)
            usage_access_iv.setBackgroundResource(R.drawable.tuto_check_off)
        }
    }

    private fun updatePowerSavingView(allow : Boolean){
        if(allow){
            // analytics
            BaseFbAnalytics.commonData(this, FbAnalyticsKey.PERMISSION_POWER_Y)

            power_saving.setBackgroundResource(R.drawable.box_qt_blue_thin)
            power_saving_iv.setBackgroundResource(R.drawable.tuto_check_on)
        } else{
            // analytics
            BaseFbAnalytics.commonData(this, FbAnalyticsKey.PERMISSION_POWER_N)

            power_saving.setBackgroundResource(R.drawable.box_gary_thin)
            power_saving_iv.setBackgroundResource(R.drawable.tuto_check_off)
        }
    }

    /**
     * A stored power pass wins outright. On M and later, the answer is the system
     * battery-optimization exemption. Below M, the app counts as exempt while power save mode is
     * off, so power save on gives false. Each path repaints the power tile as a side effect.
     */
    private fun isPowerSavingExempt() : Boolean{
        if(getPreferences().getIsPowerPass()){
            updatePowerSavingView(true)
            return true
        }
        var pm = getSystemService(Context.POWER_SERVICE) as PowerManager

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            updatePowerSavingView(pm.isIgnoringBatteryOptimizations(getPackageName()))
            return pm.isIgnoringBatteryOptimizations(getPackageName())
        } else{
            if(getPreferences().getIsPowerPass()){
                updatePowerSavingView(true)
            } else{
                updatePowerSavingView(!pm.isPowerSaveMode)
                return !pm.isPowerSaveMode
            }
        }
        return true
    }

    /**
     * Runs when no settings screen can be opened. It records the pass flag, turns the tile on and
     * rechecks, which closes the page if usage access is also granted.
     */
    private fun skipPowerSaving(){
        getPreferences().saveBoolean(true, "power_mode_pass")
        this.updatePowerSavingView(true)
        this.checkPermissions()
    }
}
