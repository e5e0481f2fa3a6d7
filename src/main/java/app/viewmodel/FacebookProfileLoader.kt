/*
 * Loads the signed-in user's id, name and email with a blocking Graph "me" request, then builds a
 * DeviceRegistration from that profile, the access token, device and locale details and three
 * stored values, and hands it to the owner's sessionStore. The request must finish before the
 * registration is built, since the profile fills several of its fields. Every exception from
 * either stage comes back as Result.failure instead of being thrown to the caller.
 */
package app.viewmodel

import android.os.Build
import androidx.core.os.bundleOf
import app.data4.DeviceActivation
import app.lock.model.AuthProvider
import app.model.DeviceRegistration
import com.facebook.AccessToken
import com.facebook.GraphRequest
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class FacebookProfileLoader(
    private val owner: CredentialLoginViewModel,
    private val sessionAccess: AccessToken
) {
    suspend operator fun invoke(scope: CoroutineScope): Result<DeviceActivation> {
        // jsonObject can be null for a response without a JSON body, so a failed lookup may show
        // up as a null profile rather than as an exception.
        val userProfile: JSONObject? = try {
            val request = GraphRequest.newMeRequest(sessionAccess, null)
            request.parameters = bundleOf("fields" to "id, name, email")
            request.executeAndWait().jsonObject
        } catch (e: Throwable) {
            return Result.failure(e)
        }

        try {
            val repository = owner.sessionStore
            // in case userProfile is null use default values
            val userEmail = userProfile?.optString("email")
            val userName = userProfile?.optString("name") ?: ""
            // Device-unique ID
            val deviceID = owner.deviceIdProvider.getAndroidId()
            val manufacturer = "${Build.MANUFACTURER} ${Build.MODEL}"
            val facebookId = userProfile?.optString("id") ?: ""
            val token = sessionAccess.token
            val country = Locale.getDefault().country
            val timezone = TimeZone.getDefault().id
            // Each cast throws if the stored value is not a String, and the catch below turns that
            // into a failure.
            val storedValue = owner.installIdRepository.readStatus() as String
            val cachedValue = owner.advertisingIdRepository.readStatus() as String
            val savedValue = owner.pushTokenRepository.readStatus() as String

            val registration = DeviceRegistration(
                userEmail,
                0,
                "",
                userName,
                "Y",
                deviceID,
                manufacturer,
                "184",
                "4.1.9",
                AuthProvider.FACEBOOK,
                facebookId,
                token,
                country,
                timezone,
                storedValue,
                cachedValue,
                true,
                savedValue,
                TimeZone.getDefault().id
            )
            // getOrThrow rethrows a failed registration so the catch wraps it again; on success
            // the activation itself is returned.
            return Result.success(repository.execute(registration).getOrThrow())
        } catch (e: Throwable) {
            return Result.failure(e)
        }
    }
}
