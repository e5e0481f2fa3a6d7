/*
 * Starts a Facebook login for public_profile and email when there is no current access token or it
 * has expired; otherwise the existing token goes to sign-up on the IO dispatcher. The login path
 * builds a LoginRequest with a fresh nonce and a code challenge, logs a start event and registers
 * a callback for the request code. It then launches FacebookActivity through a ResultLauncher tied
 * to the activity and the view model's data cache. If FacebookActivity cannot be resolved or
 * started, the failure is logged and thrown as a FacebookException.
 */
package app.viewmodel

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.ComponentActivity
import app.callback.CallbackRegistry
import app.storage.MultiTypeHandler
import app.coroutines.AppHelpers
import app.guard.CrashGuard
import app.login.FacebookLoginLogger
import app.login.FacebookPermissions
import app.login.LoginCallbackAdapter
import app.login.LoginManagerLogs
import app.login.LoginRequest
import app.support.LoginBehaviorNames
import app.support.ResultLauncher
import com.facebook.AccessToken
import com.facebook.FacebookActivity
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

class FacebookLoginCoroutine(
    private val repository: CredentialLoginViewModel,
    private val activity: ComponentActivity
) {
    suspend fun run() {
        val accessToken = AccessToken.getCurrentAccessToken()
        // A token whose expiry date has passed is handled like a missing one, so both cases start
        // a new login.
        if (accessToken == null || Date().after(accessToken.expires)) {
            val manager = repository.loginManager.get()
            val activityOwner = activity
            val callbackManager = repository.dataCache
            val permissions = listOf(
                "public_profile",
                "email"
            )

            // Each requested permission is checked before anything is built, and any publish or
            // manage permission aborts with an exception.
            for (permission in permissions) {
                if (FacebookPermissions.isPublish(permission)) {
                    throw FacebookException("Cannot pass a publish or manage permission ($permission) to a request for read authorization")
                }
            }

            val splitter = MultiTypeHandler(permissions)
            var codeChallenge = splitter.tertiary
            // If createCodeChallenge throws a FacebookException, the code challenge stays the raw
            // tertiary value with method 2; on success it becomes the derived challenge with
            // method 1.
            var codeChallengeMethod = 2

            try {
                codeChallenge = AppHelpers.createCodeChallenge(codeChallenge)
                codeChallengeMethod = 1
            } catch (_: FacebookException) {
            }

            val defaultBehavior = manager.defaultLoginBehavior
            val permissionSet = splitter.primary.toSet()
            val appId = FacebookSdk.getApplicationId()
            val nonce = UUID.randomUUID().toString()

            val request = LoginRequest(
                defaultBehavior,
                permissionSet,
                appId,
                nonce,
                splitter.secondary,
                splitter.tertiary,
                codeChallenge,
                codeChallengeMethod
            )

            // expiresAt holds whether a current token is active, and it is logged below as
            // isReauthorize.
            request.expiresAt = AccessToken.isCurrentAccessTokenActive()
            request.nullableTarget = null
            request.flagK = false
            request.flagM = false
            request.flagN = false

            val launcher = ResultLauncher(activityOwner, callbackManager)
            val loginActivity = activityOwner as? Activity
            val launchInfo = FacebookLoginLogger.forActivity(loginActivity)

            if (launchInfo != null) {
                // flagM was set false just above, so this always picks fb_mobile_login_start.
                val eventName = if (request.flagM) "foa_mobile_login_start" else "fb_mobile_login_start"
                if (!CrashGuard.isDisabled(launchInfo)) {
                    // Any throwable while building or logging the event goes to
                    // CrashGuard.logError, so logging never stops the launch.
                    try {
                        val bundle = FacebookLoginLogger.bundleFor(request.requestCode)
                        // A JSONException drops only the 6_extras entry, and the event is still
                        // logged with the bare bundle.
                        try {
                            val jsonObject = JSONObject()
                            jsonObject.put("login_behavior", LoginBehaviorNames.name(defaultBehavior))
                            jsonObject.put("request_code", LoginBehaviorNames.code(1))
                            jsonObject.put("permissions", TextUtils.join(",", request.permissions))
                            jsonObject.put("default_audience", LoginBehaviorNames.audience(request.audience))
                            jsonObject.put("isReauthorize", request.expiresAt)

                            val facebookVersion = launchInfo.version
                            if (facebookVersion != null) {
                                jsonObject.put("facebookVersion", facebookVersion)
                            }

                            if (request.targetApp != 0) {
                                jsonObject.put("target_app", LoginBehaviorNames.target(request.targetApp))
                            }

                            bundle.putString("6_extras", jsonObject.toString())
                        } catch (_: JSONException) {
                        }

                        launchInfo.logger.logEvent(bundle, eventName)
                    } catch (throwable: Throwable) {
                        CrashGuard.logError(launchInfo, throwable)
                    }
                }
            }

            val lock = CallbackRegistry.lock
            val requestCode = LoginBehaviorNames.code(1)
            val callback = LoginCallbackAdapter(manager)

            // Under the shared lock, the adapter is added only if no callback is pending for this
            // request code; an existing one is kept, not replaced.
            synchronized(lock) {
                val pending = CallbackRegistry.pending
                if (!pending.containsKey(requestCode)) {
                    pending[requestCode] = callback
                }
            }

            val intent = Intent()
            intent.setClass(FacebookSdk.getApplicationContext(), FacebookActivity::class.java)
            intent.setAction(LoginBehaviorNames.name(request.loginBehavior))

            val extras = Bundle()
            // The request travels as a parcelable inside a nested bundle under the
            // LoginFragment:Request extra.
            extras.putParcelable("request", request)
            intent.putExtra("com.facebook.LoginFragment:Request", extras)

            // resolveActivity returns null when no installed activity matches the intent; the code
            // below then logs and throws instead of launching.
            val resolvedActivity = FacebookSdk.getApplicationContext().packageManager.resolveActivity(intent, 0)
            if (resolvedActivity != null) {
                // An ActivityNotFoundException at launch becomes the same logged FacebookException
                // that an unresolved intent gets.
                try {
                    LoginBehaviorNames.code(1)
                    launcher.launch(intent)
                } catch (_: ActivityNotFoundException) {
                    val failure = FacebookException("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.")
                    val owner = launcher.owner as? Activity
                    LoginManagerLogs.logLoginFailure(owner, 3, null, failure, false, request)
                    throw failure
                }
                // After a launch the method returns, and nothing here waits for the login result.
                return
            }

            val failure = FacebookException("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.")
            val owner = launcher.owner as? Activity
            LoginManagerLogs.logLoginFailure(owner, 3, null, failure, false, request)
            throw failure
        } else {
            withContext(Dispatchers.IO) {
                SignUpCoroutine(repository, accessToken)
            }
        }
    }
}
