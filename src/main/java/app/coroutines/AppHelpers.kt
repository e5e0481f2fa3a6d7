/*
 * Groups unrelated static helpers: Compose snap-fling and scroll-animation steps, context
 * unwrapping, Google ID credential parsing, PKCE code-challenge creation, two-way profile mapping,
 * emulator checks and tag-gated logging. createCodeChallenge validates its input through
 * isValidCodeVerifier before hashing. animateDecayTo relies on directedValue to bound the final
 * velocity. getRootView2 consults the crash-tracking state keyed on the AppHelpers class before
 * doing any work.
 */
package app.coroutines

import app.data.entity.LockProfilesV2Entity
import app.model.SellaRel
import app.util3.Failure
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.copy
import androidx.compose.animation.core.spring
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.snapFlingBehavior
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.core.os.BundleCompat
import com.facebook.FacebookException
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import app.ui.compose2.AnimationStateHolder
import app.ui.compose2.ScrollAnimationStep
import naming.ClassDescription
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.View
import java.security.MessageDigest
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref

// Key under which crashes of the helpers in this file are tracked.
object AppHelpers {

@JvmStatic
fun describeClass(obj: Any): ClassDescription {
    return ClassDescription(obj.javaClass.simpleName)
}

@Composable
@JvmStatic
fun rememberSnapFling(
    lazyListState: LazyListState
): FlingBehavior {
    // Keyed on the list state, so the provider is rebuilt only when a different LazyListState is
    // passed; items snap so their centre lines up with the viewport centre.
    val snapLayoutInfoProvider: SnapLayoutInfoProvider = remember(lazyListState) {
        SnapLayoutInfoProvider(
            lazyListState,
            SnapPosition.Center
        )
    }

    val flingDecay = rememberSplineBasedDecay<Float>()
    // A change in the provider or decay yields a new behavior instead of keeping one
    // built for old inputs.
    return remember(snapLayoutInfoProvider, flingDecay) {
        // The spring with stiffness 400 drives the final settle onto the snap position once the
        // decay has chosen where to land.
        snapFlingBehavior(
            snapLayoutInfoProvider,
            flingDecay,
            spring(stiffness = 400.0f)
        )
    }
}

@JvmStatic
fun findApplication(context: Context): Application {
    // Checked first because the loop below reads baseContext before testing, so an Application
    // passed in directly would otherwise be skipped.
    if (context is Application) {
        return context
    }

    var currentContext = context
    // Walks the wrapper chain one baseContext at a time; a chain that ends in a non-wrapper that
    // is not an Application falls through to the exception.
    while (currentContext is ContextWrapper) {
        currentContext = currentContext.baseContext
        if (currentContext is Application) {
            return currentContext
        }
    }

    throw IllegalStateException(
        "Could not find an Application in the given context: $context"
    )
}

@JvmStatic
fun checkNotNullReturn(provides: Any?) {
    // Lets a non-null provider result through unchanged and fails fast on null.
    if (provides == null) {
        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}

@Throws(GoogleIdTokenParsingException::class)
@JvmStatic
fun parseGoogleIdCredential(data: Bundle): GoogleIdTokenCredential {
    return try {
        // Each field is read by its fixed bundle key; missing optional keys come back as null and
        // stay null in the credential.
        val id = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID")
        val idToken = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN")
        val displayName = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME")
        val fullName =
            data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FAMILY_NAME")
        val firstName =
            data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_GIVEN_NAME")
        // From API 33 (TIRAMISU) the parcelable is read through the typed BundleCompat overload,
        // and below that through the untyped deprecated call.
        val profilePictureUri: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            BundleCompat.getParcelable(
                data,
                "com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI",
                Uri::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            data.getParcelable(
                "com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI"
            )
        }
        val phoneNumber =
            data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PHONE_NUMBER")

        GoogleIdTokenCredential(
            id = id!!,
            idToken = idToken!!,
            displayName = displayName,
            familyName = fullName,
            givenName = firstName,
            profilePictureUri = profilePictureUri,
            phoneNumber = phoneNumber
        )
    } catch (e: Exception) {
        throw GoogleIdTokenParsingException(e)
    }
}

@JvmStatic
fun getRootView2(activity: Activity?): View? {
    // Returns null at once while the class is flagged as crashing, so a failing helper is not
    // retried.
    if (CrashShieldHandler.isObjectCrashing(AppHelpers::class.java)) return null
    if (activity == null) return null
    try {
        val decorView = activity.window?.decorView ?: return null
        return decorView.rootView
    } catch (e: Exception) {
        return null
    } catch (e: Throwable) {
        CrashShieldHandler.handleThrowable(e, AppHelpers::class.java)
        return null
    }
}

@JvmStatic
fun copyConfigBack(e: LockProfilesV2Entity): SellaRel {
    // Copies every field one to one; copyConfig below does the reverse, so a round trip keeps all
    // fourteen values.
    return SellaRel(
        id = e.id,
        name = e.name,
        permittedApps = e.permittedApps,
        exitPenalty = e.exitPenalty,
        exitPenaltyValue = e.exitPenaltyValue,
        stopNotifications = e.stopNotifications,
        autoBlockCalls = e.autoBlockCalls,
        userAttemptToInvokeBlock = e.userAttemptToInvokeBlock,
        autoReplyToCaller = e.autoReplyToCaller,
        autoReplyMessage = e.autoReplyMessage,
        permittedContacts = e.permittedContacts,
        allowEditPermittedApps = e.allowEditPermittedApps,
        icon = e.icon,
        isDefault = e.isDefault
    )
}

@JvmStatic
fun copyConfig(lc: SellaRel): LockProfilesV2Entity {
    return LockProfilesV2Entity(
        id = lc.id,
        name = lc.name,
        permittedApps = lc.permittedApps,
        exitPenalty = lc.exitPenalty,
        exitPenaltyValue = lc.exitPenaltyValue,
        stopNotifications = lc.stopNotifications,
        autoBlockCalls = lc.autoBlockCalls,
        userAttemptToInvokeBlock = lc.userAttemptToInvokeBlock,
        autoReplyToCaller = lc.autoReplyToCaller,
        autoReplyMessage = lc.autoReplyMessage,
        permittedContacts = lc.permittedContacts,
        allowEditPermittedApps = lc.allowEditPermittedApps,
        icon = lc.icon,
        isDefault = lc.isDefault
    )
}

@JvmStatic
fun isEmulator2(): Boolean {
    // Any single match counts as an emulator; brand and device must both start with "generic" to
    // count together.
    return Build.FINGERPRINT.startsWith("generic") ||
            Build.FINGERPRINT.startsWith("unknown") ||
            Build.MODEL.contains("google_sdk") ||
            Build.MODEL.contains("Emulator") ||
            Build.MODEL.contains("Android SDK built for x86") ||
            Build.MANUFACTURER.contains("Genymotion") ||
            (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
            "google_sdk" == Build.PRODUCT
}

@JvmStatic
fun isValidCodeVerifier(codeVerifier: String?): Boolean {
    // Null or empty input is rejected before the length and character checks.
    return if (!codeVerifier.isNullOrEmpty()) {
        // Accepts only 43 to 128 characters drawn from letters, digits and "-", ".", "_", "~"; a
        // 42-character string fails on length alone.
        codeVerifier.length in 43..128 && Pattern.compile("^[-._~A-Za-z0-9]+$").matcher(codeVerifier).matches()
    } else {
        false
    }
}

@JvmStatic
fun directedValue(f: Float, b: Float): Float = when {
    b == 0f -> 0f
    b > 0f -> f.coerceAtMost(b)
    else   -> f.coerceAtLeast(b)
}

@JvmStatic
suspend fun ScrollScope.animateDecayTo(
    targetValue: Float,
    initialVelocity: Float,
    animationState: AnimationState<Float, AnimationVector1D>,
    animationSpec: AnimationSpec<Float>,
    performScroll: (deltaScroll: Float) -> Unit
): AnimationStateHolder {
    val iteration = Ref.FloatRef()
    // The velocity at the start is kept so the final velocity can be bounded by it after the
    // animation.
    val targetDirection = animationState.velocity
    // Passed as animateTo's sequential flag, so a state still moving carries on from its current
    // velocity instead of restarting from zero.
    val hasTarget = animationState.velocity != 0.0f
    val result = ScrollAnimationStep(
        initialVelocity,
        iteration,
        this,
        performScroll
    )

    animationState.animateTo(
        targetValue,
        animationSpec,
        hasTarget,
        result
    )
    // Example: start velocity 800 and end velocity 950 leave 800; a start velocity of 0 always
    // gives 0.
    val velocityInTheend = directedValue(animationState.velocity, targetDirection)
    // Whatever ScrollAnimationStep leaves in iteration is subtracted from targetValue, and the
    // difference is returned as the holder's first value.
    val velocityLeft = targetValue - iteration.element
    // copy of the state carrying the coerced value
    return AnimationStateHolder(velocityLeft, animationState.copy(velocity = velocityInTheend))
}

@JvmStatic
suspend fun ScrollScope.animateFling(
    initialVelocity: Float,
    animationState: AnimationState<Float, AnimationVector1D>,
    decayAnimationSpec: DecayAnimationSpec<Float>,
    performScroll: (deltaScroll: Float) -> Unit
): AnimationStateHolder {
    val iteration = Ref.FloatRef()
    // Like in animateDecayTo, a state that is already moving continues its current motion.
    val hasTarget = animationState.velocity != 0.0f
    animationState.animateDecay(
        decayAnimationSpec,
        hasTarget,
        ScrollAnimationStep(
            iteration,
            initialVelocity,
            this,
            performScroll
        )
    )
    // Unlike animateDecayTo, the remainder is taken against initialVelocity and the animation
    // state is returned as it is, without a copy.
    val velocityLeft = initialVelocity - iteration.element
    return AnimationStateHolder(velocityLeft, animationState)
}

@JvmStatic
fun failure(exception: Throwable): Failure = Failure(exception)

@JvmStatic
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun throwOnFailure(result: Any?) {
    // The app's own Failure wrapper is rethrown with its stored exception; any other value returns
    // normally.
    if (result is Failure) throw result.exception
    // A coroutine resumed with an exception hands its frame kotlin.Result's failure box.
    if (result is Result.Failure) throw result.exception
}

@JvmStatic
fun createCodeChallenge(codeVerifier: String): String {
    // An invalid verifier raises FacebookException before any hashing takes place.
    if (!isValidCodeVerifier(codeVerifier)) {
        throw FacebookException("Invalid Code Verifier.")
    } else {
        try {
            val bytes: ByteArray = codeVerifier.toByteArray(Charsets.UTF_8)
            // The 32-byte SHA-256 digest becomes 43 URL-safe Base64 characters, because padding
            // (which would make 44) and line breaks are both turned off.
            return Base64.encodeToString(
                MessageDigest.getInstance("SHA-256").digest(bytes),
                Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
            )
        } catch (e: Exception) {
            // A failure while hashing or encoding is rewrapped so callers only need to catch
            // FacebookException.
            throw FacebookException(e)
        }
    }
}

@JvmStatic
fun logVerboseAB(message: String) {
    // The message is dropped unless this tag is enabled at verbose level.
    if (Log.isLoggable("InstallReferrerClient", Log.VERBOSE)) {
        Log.v("InstallReferrerClient", message)
    }
}

@JvmStatic
fun logWarningCA(message: String) {
    // Same gate as logVerboseAB, but at warning level.
    if (Log.isLoggable("InstallReferrerClient", Log.WARN)) {
        Log.w("InstallReferrerClient", message)
    }
}
}
