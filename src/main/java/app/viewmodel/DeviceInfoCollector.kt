/*
 * Builds a DeviceRegistration from the signed-in Firebase user, the Android ID, build and locale
 * data and three stored identifiers, then submits it through the view model's sessionStore and
 * returns the resulting DeviceActivation. Any failure from that submission reaches the caller as
 * an exception.
 */
package app.viewmodel

import android.os.Build
import app.data4.DeviceActivation
import app.lock.model.AuthProvider
import app.model.DeviceRegistration
import com.google.firebase.auth.FirebaseUser
import java.util.Locale
import java.util.TimeZone

class DeviceInfoCollector(
    private val viewModel: CredentialLoginViewModel,
    private val user: FirebaseUser
) {

    suspend fun collect(): DeviceActivation {
        val deviceInfo = viewModel.sessionStore
        val uid = user.uid
        // A user without an email is registered with an empty string, not null.
        val email = user.email ?: ""

        val androidId: String = viewModel.deviceIdProvider.getAndroidId()
        val deviceName = Build.MANUFACTURER + " " + Build.MODEL

        val providers = user.providerData
        // With more than one linked provider, the second entry's uid is used, or empty if it is
        // null; otherwise the first entry's uid is used.
        val trackUid = if (providers.size > 1) providers[1].uid ?: "" else providers[0].uid
        val placeId = if (providers.size > 1) providers[1].uid ?: "" else providers[0].uid

        val countryCode = Locale.getDefault().country
        val timeZone = TimeZone.getDefault().id

        // Each readStatus result is cast to String, so a non-String value throws before any
        // request is sent.
        val installId = viewModel.installIdRepository.readStatus() as String
        val advertisingId = viewModel.advertisingIdRepository.readStatus() as String
        val pushToken = viewModel.pushTokenRepository.readStatus() as String

        val request = DeviceRegistration(
            email,
            0,
            "",
            uid,
            "Y",
            androidId,
            deviceName,
            "184",
            "4.1.9",
            AuthProvider.GOOGLE,
            trackUid,
            placeId,
            countryCode,
            timeZone,
            installId,
            advertisingId,
            true,
            pushToken,
            TimeZone.getDefault().id
        )
        // getOrThrow rethrows the failure, so collect either returns an activation or throws.
        return deviceInfo.execute(request).getOrThrow()
    }
}
