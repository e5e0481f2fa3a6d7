/*
 * Logs a button event for a birth or gender choice and then forwards the chosen value to callback.
 * Type 0 is the birth path and casts the value to Int; any other type is the gender path and casts
 * it to Gender. The event prefix comes from the user's account type, and a null user or any other
 * account type gets the email variant.
 */
package app.ui

import androidx.core.os.bundleOf
import app.account.AccountType
import app.analytics.AnalyticsHolder
import app.data4.User
import app.viewmodel.Gender

/**
 * 생년, 성별 선택 시 analytics 이벤트를 기록하고 callback 을 호출합니다.
 */
class BirthInfoChangeHandler(
    private val birthInfo: User?,
    private val callback: (Any) -> Unit,
    private val type: Int
) : (Any) -> Unit {

    override fun invoke(p0: Any) {
        when (type) {
            0 -> {
                when (birthInfo?.accountType) {
                    AccountType.FACEBOOK -> AnalyticsHolder.analytics.logEvent("fcb_info_birth_btn", bundleOf())
                    AccountType.GOOGLE -> AnalyticsHolder.analytics.logEvent("gle_info_birth_btn", bundleOf())
                    else -> AnalyticsHolder.analytics.logEvent("email_info_birth_btn", bundleOf())
                }
                // The cast runs after the event is logged, so a value of the wrong type throws
                // ClassCastException with the event already recorded.
                callback.invoke(p0 as Int)
            }
            else -> {
                when (birthInfo?.accountType) {
                    AccountType.FACEBOOK -> AnalyticsHolder.analytics.logEvent("fcb_info_gender_btn", bundleOf())
                    AccountType.GOOGLE -> AnalyticsHolder.analytics.logEvent("gle_info_gender_btn", bundleOf())
                    else -> AnalyticsHolder.analytics.logEvent("email_info_gender_btn", bundleOf())
                }
                callback.invoke(p0 as Gender)
            }
        }
    }
}
