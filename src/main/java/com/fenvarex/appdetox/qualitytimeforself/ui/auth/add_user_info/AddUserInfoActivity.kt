/*
 * Collects a user's gender and year of birth over a three-page swipe flow, then saves them locally
 * and on the server before restarting the app at InitActivity. The activity builds the pager and
 * its indicator dots, and the pager adapter creates one page fragment per index; the fragments
 * read and write the profile values through the companion object's static fields. The age page's
 * finish button saves the user, sends an update request, and on success may sync local week data
 * before calling back into the activity through AddUserInfoProgress. That callback dismisses the
 * progress dialog, may switch tracking on, and replaces the task with InitActivity.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui.auth.add_user_info

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.super_rabbit.wheel_picker.WheelPicker
import com.fenvarex.appdetox.common.fam.utils.exceptions.LHException
import com.fenvarex.analytics.BaseFbAnalytics
import com.fenvarex.analytics.entity.FbAnalyticsKey
import com.fenvarex.appdetox.qualitytime.R
import com.fenvarex.appdetox.qualitytimeforself.core.AccountType
import com.fenvarex.appdetox.qualitytimeforself.core.api.ApiService
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.request.UpdateUserInfoParameters
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.callback.RequestUICallback
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.result.VoidResult
import com.fenvarex.appdetox.qualitytimeforself.ui.InitActivity
import com.fenvarex.appdetox.qualitytimeforself.ui.base.BaseCompatActivity
import com.fenvarex.appdetox.qualitytimeforself.ui.base.BaseFragment

import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hosts the pager and implements AddUserInfoProgress, so page fragments can cast their host to it
 * and drive the progress dialog and the final hand-off.
 */
class AddUserInfoActivity : BaseCompatActivity(false), AddUserInfoProgress {

    /**
     * Sets both the adapter's page count and the number of indicator dots, and matches the three
     * page index constants in the fragment's companion.
     */
    private var pageCount = 3
    /**
     * Creates a new non-cancelable dialog on each call; clearing isIdle stops onBackPressed from
     * finishing the activity while a request is in flight.
     */
    override fun showProgress() {
        val message: String = getString(R.string.data_loading_msg)

        progressDialog = ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT)
            .apply {
                setTitle("")
                setMessage(message)
                setCancelable(false)
                setCanceledOnTouchOutside(false)
            }
        progressDialog.show()
        isIdle = false
    }

    /**
     * Called on request failure or failed validation, so back navigation can close the screen
     * again.
     */
    override fun hideProgress() {
        progressDialog.dismiss()
        isIdle = true
    }

    /**
     * Reached only through submitUserInfo after a successful save: logs a success event keyed by
     * account type, shows a thank-you toast and leaves the flow.
     */
    override fun onUserInfoSaved() {
        progressDialog.dismiss()
        isIdle = false
        if (!isFacebookAccount) {
            BaseFbAnalytics.commonData(
                this, FbAnalyticsKey.NONFULLER_INFO_PAGE_OK
            )
        } else {
            BaseFbAnalytics.commonData(
                this, FbAnalyticsKey.ADD_USER_INFO_PAGE_OK
            )
        }

        // Tracking is only switched on here, never off
        val trackingEnabled = (api() as ApiService).trackingEnabled
        // When tracking was off, it is enabled and the toast text is always the enabled message,
        // because trackingEnabled is false inside this branch.
        if (!trackingEnabled) {
            (api() as ApiService).setTrackingEnabled(!trackingEnabled)
            val msgId =
                if (!trackingEnabled) R.string.msg_tracking_enabled else R.string.msg_tracking_disabled
            val msg = getString(msgId)
            val tost = Toast.makeText(this, msg, Toast.LENGTH_SHORT)
            tost.show()
        }
        Toast.makeText(this, getString(R.string.check_thanks), Toast.LENGTH_SHORT).show()
        // NEW_TASK together with CLEAR_TASK drops the existing activities of the task, so Back
        // from InitActivity cannot return to this flow.
        val intent = Intent(this, InitActivity::class.java)
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME
        startActivity(intent)
        finish()
    }

    /**
     * On pages 1 or 2 Back steps one page back instead of leaving; only page 0 can finish the
     * activity.
     */
    override fun onBackPressed() {
        if (mAddDataViewPager!!.currentItem != 0) {
            mAddDataViewPager!!.currentItem = mAddDataViewPager!!.currentItem - 1
            // Recomputes the gate for the page just shown: stepping back onto the gender page with
            // no gender chosen sets canProceed to false, any other case sets it to true.
            canProceed = !(mAddDataViewPager!!.currentItem == 1 && gender == null)
        } else {
            // While the progress dialog is up isIdle is false, so Back on the first page does
            // nothing until the request ends.
            if (isIdle) {
                if (isFacebookAccount) {
                    BaseFbAnalytics.commonData(this, FbAnalyticsKey.ADD_USER_INFO_PAGE_EXIT)
                } else {
                    BaseFbAnalytics.commonData(this, FbAnalyticsKey.NONFULLER_INFO_PAGE_EXIT)
                }
                finish()
            }
        }
    }

    private lateinit var progressDialog: ProgressDialog
    /**
     * One indicator dot per page, filled in onCreate and toggled by the adapter's setPrimaryItem;
     * it must be set before the adapter is attached.
     */
    private lateinit var dotsArray: Array<ImageView?>

    /**
     * Resets the shared companion state from the stored user on every creation, because those
     * fields are static and would otherwise carry values from an earlier instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_user_info)
        isIdle = true
        // isFacebookAccount picks which analytics keys are logged throughout the flow, and the
        // gender and age page events are only logged when it is false.
        isFacebookAccount = (api() as ApiService).user.accountType == AccountType.FACEBOOK
        if (isFacebookAccount) {
            BaseFbAnalytics.commonData(this, FbAnalyticsKey.ADD_USER_INFO_PAGE)
        } else {
            BaseFbAnalytics.commonData(this, FbAnalyticsKey.NONFULLER_INFO_PAGE)
        }
        mAddDataViewPager = findViewById(R.id.mViewPager)
        gender = (api() as ApiService).user.gender
        yearOfBirth = (api() as ApiService).user.yearOfBirth
        // A stored year of 0 means none was set, so the default is the year minimumAge years ago;
        // with minimumAge 15 that is currentYear minus 15.
        if (yearOfBirth == 0) yearOfBirth = currentYear - minimumAge
        // startYear is fixed here as the picker's first year, so later wheel changes to
        // yearOfBirth do not shift the labels produced by YearPickerAdapter.c.
        startYear = yearOfBirth
        val pagerAdapter = AddUserInfoPagerAdapter(supportFragmentManager)
        mAddDataViewPager!!.adapter = pagerAdapter
        val mPageIndicatorsLayout =
            findViewById<View?>(R.id.mPageIndicatorsLayout) as LinearLayout
        // Clears the indicator layout so only the pageCount dots built below remain.
        mPageIndicatorsLayout.removeAllViews()
        dotsArray = arrayOfNulls(pageCount)
        for (i in 0 until pageCount) {
            val imageView = ImageView(this)
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // setMargins takes pixels, so dots are 20 px apart regardless of screen density.
            params.setMargins(10, 0, 10, 0)
            imageView.layoutParams = params
            imageView.setImageResource(R.drawable.pages_indicator_dot)

            dotsArray[i] = imageView

            mPageIndicatorsLayout.addView(imageView)
        }
        supportActionBar?.hide()
        mAddDataViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            // While scrolling at position 1 with no gender chosen, canProceed is forced false;
            // this callback never sets it back to true.
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                if (position == 1) {
                    if (gender == null) {
                        canProceed = false
                    }
                }
            }

            // Logs page views for pages 1 and 2 only when isFacebookAccount is false; page 0 is
            // logged once in onCreate instead.
            override fun onPageSelected(position: Int) {
                if (!isFacebookAccount) {
                    when (position) {
                        1 -> BaseFbAnalytics.commonData(
                            activitySupport.activity,
                            FbAnalyticsKey.NONFULLER_GENDER_PAGE
                        )

                        2 -> BaseFbAnalytics.commonData(
                            activitySupport.activity,
                            FbAnalyticsKey.NONFULLER_BIRTH_PAGE
                        )
                    }
                }
            }

        })

    }

    /**
     * Refreshed on each resume so the sync decision in the finish callback reflects the latest
     * usage-access state.
     */
    override fun onResume() {
        super.onResume()
        isAccountReady = isUsageAccessGranted
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is moved to the RESUMED
     * state; the others stay STARTED.
     */
    private inner class AddUserInfoPagerAdapter(fragmentManager: FragmentManager) :
        FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Each page fragment receives its index under the "num" key, which the fragment reads in
         * onCreate to decide which layout to inflate.
         */
        override fun getItem(position: Int): Fragment {
            val pageFragment = AddUserInfoPageFragment(this@AddUserInfoActivity)
            val args = Bundle()
            args.putInt("num", position)
            pageFragment.arguments = args
            return pageFragment
        }

        override fun getCount(): Int {
            return pageCount
        }

        /**
         * Marks exactly one dot as selected, the one matching the page now shown, before passing
         * the call to the base adapter.
         */
        override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
            for (i in dotsArray!!.indices) {
                dotsArray!![i]!!.isSelected = i == position
            }
            super.setPrimaryItem(container, position, `object`)
        }
    }

    /**
     * One class serves all three pages; pageIndex chooses the layout and wiring, and all shared
     * profile values live in the activity's companion fields.
     */
    class AddUserInfoPageFragment() :
        BaseFragment() {
        private lateinit var page: BaseCompatActivity

        internal constructor(page: BaseCompatActivity) : this() {
            this.page = page
        }

        /**
         * Reassigns page from the attaching context, so a fragment recreated through the
         * no-argument constructor still has its host.
         */
        override fun onAttach(context: Context) {
            super.onAttach(context)
            page = context as BaseCompatActivity
        }
        var pageIndex = 0

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Falls back to page 0 when no arguments were set.
            pageIndex = if (arguments != null) requireArguments().getInt("num") else 0
            // The host activity must implement AddUserInfoProgress or this cast throws.
            addUserInfoProgress = page as AddUserInfoProgress
        }

        private var lastClickTime: Long = 0
        private var maleSelected = false
        private var femaleSelected = false
        private lateinit var male: ImageButton
        private lateinit var female: ImageButton
        private lateinit var yearPicker: WheelPicker
        private lateinit var addUserInfoProgress: AddUserInfoProgress
        private lateinit var finishBtn: Button
        private var userInfoSaved = false
        private var termsAgreed = false
        private lateinit var mTutorialText: TextView
        @Suppress("NAME_SHADOWING")
        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            // An index outside 0 to 2 matches neither when block, so the method returns null and
            // no view is shown.
            var rootView: View? = null
            when (pageIndex) {
                firstPageIndex -> {
                    rootView = inflater.inflate(R.layout.add_desc_fregment, container, false)
                    mTutorialText = rootView.findViewById(R.id.tutorial_text_view)
                    val mTutorialImage: ImageView =
                        rootView.findViewById(R.id.tutorial_image_view) as ImageView
                }

                genderPageIndex -> {
                    rootView = inflater.inflate(R.layout.add_gender_fregment, container, false)
                    male = rootView.findViewById(R.id.male)
                    female = rootView.findViewById(R.id.female)
                    mTutorialText = rootView.findViewById(R.id.m_tutorialText)
                }

                agePageIndex -> {
                    rootView = inflater.inflate(R.layout.add_age_fregment, container, false)
                    finishBtn = rootView.findViewById(R.id.add_info_finish)
                    yearPicker = rootView.findViewById(R.id.year_picker)
                    mTutorialText = rootView.findViewById(R.id.m_tutorialText)
                }
            }

            // The second pass wires behaviour after every page has its views bound above; each
            // branch relies on the lateinit fields its own page set.
            when (pageIndex) {
                firstPageIndex -> mTutorialText!!.setOnClickListener {
                    if (!isFacebookAccount) {
                        BaseFbAnalytics.commonData(
                            page, FbAnalyticsKey.NONFULLER_INFO_POLICY_LINK
                        )
                    }
                }

                genderPageIndex -> {
                    mTutorialText!!.text =
                        if (gender != null) getString(R.string.add_info_gender_confirm1) else getString(
                            R.string.add_info_gender_confirm2
                        )
                    // Restores a stored gender without navigating, as openNextPage is false; any
                    // value other than "MALE" or "FEMALE" takes the else branch, which sets gender
                    // to null.
                    when (gender) {
                        "MALE" -> maleSelected = selectGender(male, false)
                        "FEMALE" -> femaleSelected = selectGender(female, false)
                        else -> selectGender(null, false)
                    }

                    male.setOnClickListener { maleSelected = selectGender(male, true) }
                    female.setOnClickListener { femaleSelected = selectGender(female, true) }
                }

                agePageIndex -> {
                    mTutorialText!!.text =
                        if (yearOfBirth > 0) getString(R.string.add_info_gender_confirm1) else getString(
                            R.string.add_info_gender_confirm2
                        )
                    // Validates, saves locally, then sends the update; the progress dialog stays
                    // up until the callback either finishes the flow or calls hideProgress.
                    finishBtn.setOnClickListener(View.OnClickListener {
                        val currentClickTime = System.currentTimeMillis()
                        // Ignore repeated taps within two seconds
                        if (currentClickTime - lastClickTime < 2000) {
                            return@OnClickListener
                        }
                        lastClickTime = System.currentTimeMillis()
                        // Shown before validation, so the invalid-input branch below must hide it
                        // again.
                        addUserInfoProgress.showProgress()
                        if (!isFacebookAccount) {
                            BaseFbAnalytics.commonData(
                                page, FbAnalyticsKey.NONFULLER_BIRTH_START_BTN
                            )
                        } else {
                            BaseFbAnalytics.commonData(
                                page, FbAnalyticsKey.ADD_USER_INFO_START_BTN
                            )
                        }
                        // Built before validation even though it is only used when both fields are
                        // valid.
                        @Suppress("NAME_SHADOWING") val requestUserInfoCallback =
                            object : RequestUICallback<VoidResult>(support) {
                                override fun onRequestFailure(e: LHException) {
                                    super.onRequestFailure(e)
                                    addUserInfoProgress.hideProgress()
                                }

                                // A non-null result is assumed; the save only completes when the
                                // result is successful and the fragment is still added, otherwise
                                // the dialog is hidden and a short failure toast is shown.
                                override fun onRequestSuccess(result: VoidResult?) {
                                    @Suppress("NAME_SHADOWING") val result = result!!
                                    if (result.isSuccessful && isAdded()) {
                                        super.onRequestSuccess(result)
                                        // A missing "local_week_data" key reads as true, so the
                                        // sync below runs only when the flag was explicitly stored
                                        // as false and usage access was granted.
                                        val isTrackedDataSynced: Boolean =
                                            (api() as ApiService).preferences.sharedPreferences
                                                .getBoolean("local_week_data", true)
                                        // syncLocalWeekData runs on the IO dispatcher, then the
                                        // launch resumes on Main to set the flags and call
                                        // submitUserInfo, so the UI hand-off always happens on the
                                        // main thread.
                                        if (!isTrackedDataSynced && isAccountReady) {
                                            CoroutineScope(Dispatchers.Main).launch {
                                                withContext(Dispatchers.IO) {
                                                    syncLocalWeekData(
                                                        context
                                                    )
                                                }
                                                userInfoSaved = true
                                                termsAgreed = true
                                                submitUserInfo()
                                            }
                                        } else {
                                            userInfoSaved = true
                                            termsAgreed = true
                                            submitUserInfo()
                                        }
                                    } else {
                                        addUserInfoProgress.hideProgress()
                                        Toast.makeText(page, "fail", Toast.LENGTH_SHORT).show()
                                    }
                                }
                            }
                        // Both fields must be set; yearOfBirth is positive after onCreate's
                        // default, so in practice this mostly catches a missing gender.
                        if (gender != null && yearOfBirth > 0) {
                            val apiService = api() as ApiService
                            val parameters = UpdateUserInfoParameters(
                                gender!!, yearOfBirth, "AGREE"
                            )
                            val user = apiService.user
                            user.yearOfBirth = parameters.yearOfBirth
                            user.agreetype = parameters.agreetype
                            user.gender = parameters.gender
                            // The user is saved locally before the network request, so a failed
                            // request still leaves the new values stored on the device.
                            apiService.saveUser(user)
                            apiService.requestManager.userService.updateUserInfo(
                                requestUserInfoCallback,
                                parameters
                            )
                        } else {
                            addUserInfoProgress.hideProgress()
                            Toast.makeText(
                                page, getString(R.string.msg_all_fields_required), Toast.LENGTH_SHORT
                            ).show()
                        }
                    })

                    // Passes the colour resource IDs themselves rather than resolved colour
                    // values.
                    yearPicker.setSelectedTextColor(R.color.timeline_bar_orange_color)
                    yearPicker.setUnselectedTextColor(R.color.color_3_dark_blue)
                    yearPicker.setAdapter(YearPickerAdapter())
                    // The override turns the wheel's new text into an Int, which assumes every
                    // label is numeric as produced by YearPickerAdapter.c.
                    yearPicker.setOnValueChangeListener(object : b.i.a.a {
                        override fun a(picker: WheelPicker, oldVal: String, newVal: String) {
                            yearOfBirth = newVal.toInt()
                        }
                    })
                    // The first touch on the wheel enables and recolours the finish button and
                    // logs a swipe event; later touches skip this because the button is already
                    // enabled.
                    yearPicker.setOnTouchListener(object : View.OnTouchListener {
                        @SuppressLint("ClickableViewAccessibility")
                        override fun onTouch(v: View, event: MotionEvent): Boolean {
                            if (!finishBtn.isEnabled) {
                                if (!isFacebookAccount) {
                                    BaseFbAnalytics.commonData(
                                        page, FbAnalyticsKey.NONFULLER_BIRTH_PICKER_SWIPE
                                    )
                                }
                                finishBtn.isEnabled = true
                                finishBtn.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(), R.color.base_background_color
                                    )
                                )
                                finishBtn.setBackgroundColor(
                                    ContextCompat.getColor(
                                        requireContext(), R.color.qt_blue
                                    )
                                )
                            }
                            // Returning false leaves the touch unconsumed, so the wheel still
                            // scrolls normally.
                            return false
                        }
                    })
                }
            }
            return rootView
        }

        /**
         * Proceeds only when both flags are set; the callback sets them together right before
         * calling, so this returns early only if called from elsewhere.
         */
        private fun submitUserInfo() {
            if (!(userInfoSaved && termsAgreed)) {
                return
            }
            BaseFbAnalytics.commonData(
                page, FbAnalyticsKey.FULLER_SDK_AGREE
            )
            (api() as ApiService).user.gender = gender
            (api() as ApiService).user.agreetype = "AGREE"
            (api() as ApiService).user.yearOfBirth = yearOfBirth
            // Hands control back to the activity, which dismisses the dialog and replaces the
            // task.
            addUserInfoProgress.onUserInfoSaved()
        }

        override fun onDestroyView() {
            super.onDestroyView()
        }

        /**
         * Works as a toggle and returns the new selected state for the tapped button, which the
         * caller stores in maleSelected or femaleSelected.
         */
        private fun selectGender(button: ImageButton?, openNextPage: Boolean): Boolean {
            male.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.base_background_color
                )
            )
            female.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.base_background_color
                )
            )
            // Both buttons and gender are reset first, so a second tap on an already selected
            // button leaves it cleared.
            gender = null
            // Example: with maleSelected false a tap highlights male, sets "MALE" and returns
            // true; a second tap skips the block, gender stays null and it returns false,
            // deselecting.
            if (button === male) {
                if (!maleSelected) {
                    button!!.setBackgroundResource(R.drawable.btn_select)
                    femaleSelected = false
                    gender = "MALE"
                    if (getViewPager().currentItem == 1) {
                        canProceed = true
                    }
                    if (openNextPage) {
                        if (!isFacebookAccount) {
                            BaseFbAnalytics.commonData(
                                page, FbAnalyticsKey.NONFULLER_GENDER_TOUCH_BTN
                            )
                        } else {
                            BaseFbAnalytics.commonData(
                                page, FbAnalyticsKey.FB_GENDER_MALE_BTN
                            )
                        }
                        getViewPager().currentItem = 2
                    }
                }
                // Returns the inverse of the state before the tap, which is the new selection
                // state.
                return !maleSelected
            } else if (button === female) {
                if (!femaleSelected) {
                    button!!.setBackgroundResource(R.drawable.btn_select)
                    maleSelected = false
                    gender = "FEMALE"
                    if (getViewPager().currentItem == 1) {
                        canProceed = true
                    }
                    if (openNextPage) {
                        if (!isFacebookAccount) {
                            BaseFbAnalytics.commonData(
                                page, FbAnalyticsKey.NONFULLER_GENDER_TOUCH_BTN
                            )
                        } else {
                            BaseFbAnalytics.commonData(
                                page, FbAnalyticsKey.FB_GENDER_FEMALE_BTN
                            )
                        }
                        getViewPager().currentItem = 2
                    }
                }
                return !femaleSelected
            }
            // Reached with a null or unknown button, as on restore when no usable gender is
            // stored; on page 1 this closes the canProceed gate.
            gender = null
            if (getViewPager().currentItem == 1) {
                canProceed = false
            }
            return false
        }

        /**
         * Page indices compared against pageIndex; they must stay in step with the activity's
         * pageCount and with the positions used in selectGender.
         */
        companion object {
            const val firstPageIndex = 0
            const val genderPageIndex = 1
            const val agePageIndex = 2
        }
    }

    /**
     * Supplies year labels to the wheel from the companion fields, so it reads startYear and
     * yearOfBirth as set in onCreate.
     */
    private class YearPickerAdapter : b.i.a.d {
        override fun b(): String {
            return "Mmm 00, 0000"
        }

        /**
         * Label for a wheel index: index 0 is startYear, index 5 is startYear plus 5.
         */
        override fun c(index: Int): String {
            return Integer.toString(startYear + index)
        }

        /**
         * Computed from the current yearOfBirth; with the default of currentYear minus 15 this is
         * 15 minus 3, or 12.
         */
        override fun d(): Int {
            return currentYear - yearOfBirth - 3
        }

        override fun a(): Int {
            return -100
        }
    }

    /**
     * Static state shared by the activity, its adapter, the page fragments and YearPickerAdapter;
     * it lives for the whole process, across activity instances.
     */
    companion object {
        /**
         * Holds "MALE", "FEMALE" or null, and is the value sent in UpdateUserInfoParameters.
         */
        private var gender: String? = null
        private var yearOfBirth = 0
        private var startYear = 0
        @SuppressLint("StaticFieldLeak")
        private lateinit var mAddDataViewPager: AddUInfoViewPager
        private val currentYear = Calendar.getInstance()[Calendar.YEAR]
        private const val minimumAge = 15
        /**
         * Set from isUsageAccessGranted on each resume and read by the finish callback to decide
         * whether to sync local week data first.
         */
        var isAccountReady: Boolean = false
        var isFacebookAccount: Boolean = false
        /**
         * Public gate set false on the gender page while no gender is chosen and set true when one
         * is picked there.
         */
        var canProceed: Boolean = true
        /**
         * True while no save request is pending; it controls whether Back on the first page may
         * finish the activity.
         */
        private var isIdle: Boolean = true

        /**
         * Gives page fragments access to the pager so selectGender can read the current page and
         * jump to the age page.
         */
        fun getViewPager(): AddUInfoViewPager {
            return mAddDataViewPager
        }
    }
}
