/*
 * Wraps one AppCompatActivity to give screens shared helpers: access to the application core
 * services, a single progress dialog, permission checks for call blocking, opening dialog
 * fragments, and restarting into InitActivity. showProgressDialog and hideProgressDialog share
 * progressDialog and progressMessage, so at most one dialog is tracked at a time. For call
 * blocking, notGrantedPermissions supplies the list, showMissedPermissionsDialog stores the
 * affected profiles and requests the permissions, and the activity must then pass the results to
 * onRequestPermissionsForBlockingCallsResults. That last call reads the stored profiles, so
 * showMissedPermissionsDialog has to run first.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui.base

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.fenvarex.appdetox.qualitytime.R
import com.fenvarex.appdetox.qualitytimeforself.core.QTApplication
import com.fenvarex.appdetox.qualitytimeforself.core.User
import com.fenvarex.appdetox.qualitytimeforself.ui.InitActivity
import com.fenvarex.shared.objectmodel.ProfileV2

import f.i.b.c.a.h0.e.a.s.b
import f.i.b.c.a.h_2
import f.i.b.c.a.i0.o
import f.i.b.c.a.v
import f.i.c.a.a

class QTActivitySupport(private val activity: AppCompatActivity?) {
    private var progressDialog: ProgressDialog? = null
    private var progressMessage: String? = null
    /**
     * Set by showMissedPermissionsDialog and read by its cancel button and by
     * onRequestPermissionsForBlockingCallsResults, which turn off auto call blocking in these
     * profiles.
     */
    private var profilesWithBlockingCalls: List<ProfileV2>? = null

    val context: Context?
        get() = activity

    /**
     * Rebuilt on every read. checkSelfPermission returns 0 (PERMISSION_GRANTED) when granted, so
     * any other value counts as missing. ANSWER_PHONE_CALLS is checked only on API 26+, and
     * READ_CONTACTS only while QTApplication.b() is true. For example, on API 25 with only
     * CALL_PHONE denied, the result is ["android.permission.CALL_PHONE"].
     */
    val notGrantedPermissions: Array<String>
        get() {
            val permsNotGranted = ArrayList<String>()
            if (Build.VERSION.SDK_INT >= 26 && ContextCompat.checkSelfPermission(
                    activity!!,
                    "android.permission.ANSWER_PHONE_CALLS"
                ) != 0
            ) {
                permsNotGranted.add("android.permission.ANSWER_PHONE_CALLS")
            }

            if (ContextCompat.checkSelfPermission(
                    activity!!,
                    "android.permission.READ_PHONE_STATE"
                ) != 0
            ) {
                permsNotGranted.add("android.permission.READ_PHONE_STATE")
            }

            if (ContextCompat.checkSelfPermission(
                    activity, "android.permission.CALL_PHONE"
                ) != 0
            ) {
                permsNotGranted.add("android.permission.CALL_PHONE")
            }

            if (QTApplication.b()) {
                if (ContextCompat.checkSelfPermission(
                        activity,
                        "android.permission.READ_CONTACTS"
                    ) != 0
                ) {
                    permsNotGranted.add("android.permission.READ_CONTACTS")
                }
            }

            return permsNotGranted.toTypedArray()
        }

    /**
     * Below API 23 permissions are granted at install time, so the list is not consulted there.
     */
    val isPermissionsForDisableCallsGranted: Boolean
        get() = Build.VERSION.SDK_INT < 23 || this.notGrantedPermissions.size == 0

    /**
     * Only READ_PHONE_STATE, CALL_PHONE and READ_CONTACTS add text. A list holding just
     * ANSWER_PHONE_CALLS gives an empty message.
     */
    private fun createMessageForDialog(permsNotGranted: List<String>): String {
        var msg = ""
        if (permsNotGranted.contains("android.permission.READ_PHONE_STATE")
            || permsNotGranted.contains("android.permission.CALL_PHONE")
            || permsNotGranted.contains("android.permission.READ_CONTACTS")
        ) {
            msg = msg + activity!!.getString(R.string.activate_phone_perm)
        }
        return msg
    }

    fun api(): v {
        return this.app().core.api
    }

    fun app(): QTApplication {
        return activity!!.applicationContext as QTApplication
    }

    fun coroutineOfflineRequestsManager(): b {
        return this.app().core.coroutineOfflineRequestsManager
    }

    fun dataManager(): h_2 {
        return this.app().core.dataManager
    }

    fun iconsManager(): f.i.b.c.a.a0.a {
        return this.app().core.iconsManager
    }

    fun sharedPreferencesManager(): f.i.b.c.a.d0.b {
        return this.app().core.sharedPreferencesManager
    }

    fun getActivity(): Activity? {
        return activity
    }

    /**
     * Завершает регистрацию: незарегистрированный пользователь получает тип FREE,
     * для остальных включается и при необходимости запускается сервис.
     * Затем скрывает прогресс-диалог и запускает начальную активность.
     */
    fun completeRegistration(regOnly: Boolean) {
        val api = api()
        val user = api.b0()
        // A registered user only gets the service enabled and started. An unregistered user is
        // switched to FREE and saved through api.i0. Then either api.r0(true) is called when
        // regOnly is set, or the thanks toast is shown.
        if (user.userType != User.c.UNREGISTERED) {
            this.app().core.enableService()
            a.a("QTActivitySupport", "startQTService")
            this.app().core.startServiceIfNecessary()
        } else {
            user.userType = User.c.FREE
            api.i0(user)
            if (regOnly) {
                api.r0(true)
            } else {
                this.sharedPreferencesManager().n(false)
                Toast.makeText(
                    QTApplication.a(),
                    QTApplication.a().getString(R.string.sign_thanks),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // Both branches end here. InitActivity is started only while the activity is still not
        // finishing.
        this.hideProgressDialog()
        if (!activity!!.isFinishing) {
            this.startInitialActivity()
        }
    }

    /**
     * Показывает прогресс-диалог с указанным сообщением.
     * Он отображается до тех пор, пока не будет вызван [hideProgressDialog] или не будет
     * показан другой текст. Ничего не делает, если текст совпадает с уже показанным.
     * @see ProgressDialog
     * @param text Отображаемое в диалоге сообщение
     */
    fun showProgressDialog(text: String) {
        // A repeat call with the text already on screen does nothing, so the dialog is not
        // rebuilt.
        if (text != progressMessage) {
            this.hideProgressDialog()

            try {
                progressMessage = text
                if (activity != null && !activity.isFinishing && !this.isDestroyed()) {
                    if (progressDialog != null) {
                        progressDialog!!.dismiss()
                    }
                    progressDialog = ProgressDialog(activity, 3)
                    progressDialog!!.setTitle("")
                    progressDialog!!.setMessage(text)
                    // The user cannot dismiss it, so only hideProgressDialog or a call with
                    // different text closes it.
                    progressDialog!!.setCancelable(false)
                    progressDialog!!.setCanceledOnTouchOutside(false)
                    progressDialog!!.show()
                }
            } catch (e: Exception) {

            }

        }
    }

    fun isFinishing(): Boolean {
        return activity != null && activity.isFinishing
    }

    fun hideProgressDialog() {
        try {
            // Both fields are cleared only when a dialog is actually showing on a live activity.
            // Any exception from dismiss is swallowed.
            if (progressDialog != null && progressDialog!!.isShowing && activity != null && !this.isDestroyed()) {
                progressDialog!!.dismiss()
                progressDialog = null
                progressMessage = null
            }
        } catch (e: Throwable) {

        }

    }

    fun startInitialActivity() {
        val intent = Intent(activity, InitActivity::class.java)
        // NEW_TASK together with CLEAR_TASK clears the current task, so InitActivity becomes its
        // only activity and Back cannot return to the old screens.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity!!.startActivity(intent)
    }


    fun showMissedPermissionsDialog(
        permsNotGranted: List<String>,
        requestCode: Int,
        profilesWithBlockingCalls: List<ProfileV2>
    ) {
        // Kept in a field because the permission result arrives later through
        // onRequestPermissionsForBlockingCallsResults, outside this method.
        this.profilesWithBlockingCalls = profilesWithBlockingCalls

        val builder = AlertDialog.Builder(getActivity())
        builder.setMessage(createMessageForDialog(permsNotGranted))
            .setCancelable(false)
            .setPositiveButton(R.string.lbl_ok) { dialog, id ->
                ActivityCompat.requestPermissions(
                    getActivity()!!,
                    permsNotGranted.toTypedArray(),
                    requestCode
                )
                // The grant results reach the activity's onRequestPermissionsResult under
                // requestCode.
                dialog.dismiss()
            }
            .setNegativeButton(R.string.lbl_cancel) { dialog, id ->
                cancelAutoBlockCallsInProfiles(this.profilesWithBlockingCalls!!)
                dialog.dismiss()
            }

        builder.create().show()
    }

    /**
     * Returns false when every permission was granted, or when the first denied one is a phone or
     * contacts permission; in that case auto blocking is turned off and a notice is shown. It
     * returns true after api().I0(true) when the first denied permission is any other. Example:
     * permissions [READ_PHONE_STATE, CALL_PHONE] with results [0, -1] stop at CALL_PHONE and
     * return false.
     */
    fun onRequestPermissionsForBlockingCallsResults(
        permissions: Array<String>,
        grantResults: IntArray
    ): Boolean {
        // Обрабатывается только первое отклонённое разрешение
        var i = 0
        while (i < permissions.size) {
            val permission = permissions[i]
            val everythingOk = grantResults[i] == PackageManager.PERMISSION_GRANTED
            if (!everythingOk) {
                if (permission == "android.permission.READ_PHONE_STATE"
                    || permission == "android.permission.CALL_PHONE"
                    || permission == "android.permission.READ_CONTACTS"
                ) {
                    cancelAutoBlockCallsInProfiles(profilesWithBlockingCalls!!)
                    o.a(activity, R.string.block_calls_disabled)
                    return false
                } else {
                    api().I0(true)
                }

                return true
            }
            ++i
        }

        return false
    }

    fun openDialogFragment(fragment: DialogFragment) {
        // Tagging by class name blocks a second copy of the same dialog class. Skipping the show
        // when state is saved avoids the IllegalStateException that a fragment commit throws after
        // onSaveInstanceState.
        val dialogTag = fragment.javaClass.canonicalName
        val fm = activity!!.supportFragmentManager
        if (fm.findFragmentByTag(dialogTag) == null && !fm.isStateSaved) {
            fragment.show(fm, dialogTag)
        }

    }

    /**
     * The if guard keeps the do-while from running on an empty list. Each profile gets
     * autoBlockCalls = false and is passed to dataManager().A one at a time.
     */
    private fun cancelAutoBlockCallsInProfiles(profilesWithBlockingCalls: List<ProfileV2>) {
        var i = 0
        val lastIndex = profilesWithBlockingCalls.size - 1
        if (i <= lastIndex) {
            do {
                val profile = profilesWithBlockingCalls[i]
                profile.autoBlockCalls = false
                this.dataManager().A(profile)
                ++i
            } while (i <= lastIndex)
        }

    }

    /**
     * Called only after the callers have checked that activity is non-null.
     */
    private fun isDestroyed(): Boolean {
        return activity!!.isDestroyed
    }
}
