package app.coroutines

import app.data.entity.LockProfilesV2Entity
import app.model.SellaRel
import app.util3.Failure
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationStateKt
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.EasingKt
import androidx.compose.animation.core.SuspendAnimationKt
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.gestures.`ScrollingLogic$doFlingAnimation$2$scope$1`
import androidx.compose.foundation.gestures.snapping.`LazyListSnapLayoutInfoProviderKt$SnapLayoutInfoProvider$1`
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.SnapPositionInLayout
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import compat.BundleCompat
import core.IconButtonContent
import credentials.CredentialParsingException
import app.ui.compose2.AnimationStateHolder
import app.ui.compose2.OffsetCallback
import app.ui.compose2.ScrollAnimationStep
import app.ui.compose2.SnapFlingBehavior2
import identity.GoogleIdTokenCredential
import math.LongMath
import naming.ClassDescription
import safety.CrashReporter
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
private object AppHelpers

fun describeClass(obj: Any): ClassDescription {
    return ClassDescription(obj.javaClass.simpleName)
}

@Composable
fun rememberSnapFling(
    lazyListState: LazyListState
): SnapFlingBehavior2 {
    // Keyed on lazyListState, so the provider is rebuilt only when the list state changes.
    val snapLayoutInfoProvider: SnapLayoutInfoProvider = remember(lazyListState) {
        `LazyListSnapLayoutInfoProviderKt$SnapLayoutInfoProvider$1`(
            lazyListState,
            SnapPositionInLayout.Companion.a
        )
    }

    val density = LocalDensity.current
    val flingDecay = rememberSplineBasedDecay<Float>()
    // A change in the provider, decay or density yields a new behavior instead of keeping one
    // built for old inputs.
    return remember(snapLayoutInfoProvider, flingDecay, density) {
        SnapFlingBehavior2(
            snapLayoutInfoProvider,
            tween(easing = EasingKt.d),
            flingDecay,
            spring(stiffness = 400.0f)
        )
    }
}

/**
 * Each ContextWrapper is unwrapped one level and checked before going deeper. A chain ending in
 * any other Context throws.
 */
fun findApplication(context: Context): Application {
    if (context is Application) {
        return context
    }

    var currentContext = context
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

fun checkNotNullReturn(provides: Any?) {
    if (provides == null) {
        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}

/**
 * Every failure is rethrown wrapped in CredentialParsingException. That includes a missing id or
 * token failing at the !! below.
 */
@Throws(CredentialParsingException::class)
fun parseGoogleIdCredential(data: Bundle): GoogleIdTokenCredential {
    return try {
        val id = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID")
        val idToken = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN")
        val displayName = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME")
        val fullName =
            data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FAMILY_NAME")
        val firstName =
            data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_GIVEN_NAME")
        // Android 13 and later read the URI through BundleCompat; older releases fall back to the
        // untyped getParcelable.
        val profilePictureUri: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            BundleCompat.getProfilePictureUri(data) as Uri?
        } else {
            @Suppress("DEPRECATION")
            data.getParcelable(
                "com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI"
            )
        }
        val phoneNumber =
            data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PHONE_NUMBER")

        // Only id and idToken are required; the other fields may be null.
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
        throw CredentialParsingException(e)
    }
}

/**
 * Returns null when reporting is disabled, there is no activity or window, or an Exception occurs.
 * Any other Throwable is reported first.
 */
fun getRootView2(activity: Activity?): View? {
    if (CrashReporter.isDisabled(AppHelpers::class.java)) return null
    if (activity == null) return null
    try {
        val decorView = activity.window?.decorView ?: return null
        return decorView.rootView
    } catch (e: Exception) {
        return null
    } catch (e: Throwable) {
        CrashReporter.report(AppHelpers::class.java, e)
        return null
    }
}

/**
 * This copy and copyConfig list the same fields. A field added to only one of them is lost on
 * every round trip between entity and model.
 */
fun copyConfigBack(e: LockProfilesV2Entity): SellaRel {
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

/**
 * Any single match returns true; the brand and device checks count only together.
 */
fun isEmulator2(): Boolean {
    return Build.FINGERPRINT.startsWith("generic") ||
            Build.FINGERPRINT.startsWith("unknown") ||
            Build.MODEL.contains("google_sdk") ||
            Build.MODEL.contains("Emulator") ||
            Build.MODEL.contains("Android SDK built for x86") ||
            Build.MANUFACTURER.contains("Genymotion") ||
            (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
            "google_sdk" == Build.PRODUCT
}

/**
 * Null or empty fails. Otherwise 43 to 128 characters are needed from letters, digits and "-._~",
 * so a 42-character string fails.
 */
fun isValidCodeVerifier(codeVerifier: String?): Boolean {
    return if (!codeVerifier.isNullOrEmpty()) {
        codeVerifier.length in 43..128 && Pattern.compile("^[-._~A-Za-z0-9]+$").matcher(codeVerifier).matches()
    } else {
        false
    }
}

/**
 * A zero b gives 0 whatever f is; otherwise the sign of b picks the branch.
 */
fun directedValue(f: Float, b: Float): Float = when {
    b == 0f -> 0f
    b > 0f -> LongMath.forPositiveTarget(f, b)
    else   -> LongMath.forNegativeTarget(f, b)
}

/**
 * The step object receives iteration and updates it while the animation runs. The amount returned
 * is targetValue minus its final value, so a target of 500 with 320 reached returns 180.
 */
suspend fun `ScrollingLogic$doFlingAnimation$2$scope$1`.animateDecayTo(
    targetValue: Float,
    initialVelocity: Float,
    animationState: AnimationState<Float, AnimationVector1D>,
    animationSpec: AnimationSpec<Float>,
    performScroll: (deltaScroll: Float) -> Unit
): AnimationStateHolder<Float, AnimationVector1D> {
    val iteration = Ref.FloatRef()
    val targetDirection = animationState.g()
    val hasTarget = animationState.g() != 0.0f
    val result = ScrollAnimationStep(
        initialVelocity,
        iteration,
        this,
        performScroll
    )

    SuspendAnimationKt.f(
        animationState,
        targetValue,
        animationSpec,
        hasTarget,
        result
    )
    // This is read only after the suspending animation call returns, so it reflects the state
    // where the animation stopped.
    val velocityInTheend = directedValue(animationState.g(), targetDirection)
    val velocityLeft = targetValue - iteration.element
    // copy of the state carrying the coerced value
    return AnimationStateHolder(velocityLeft, AnimationStateKt.b(animationState, 0.0f, velocityInTheend, 29))
}

/**
 * The amount returned is initialVelocity minus iteration's final value, so 1000 with 600 recorded
 * returns 400. The animationState passed in is handed back as is.
 */
suspend fun `ScrollingLogic$doFlingAnimation$2$scope$1`.animateFling(
    initialVelocity: Float,
    animationState: AnimationState<Float, AnimationVector1D>,
    decayAnimationSpec: DecayAnimationSpec<Float>,
    performScroll: OffsetCallback
): AnimationStateHolder<Float, AnimationVector1D> {
    val iteration = Ref.FloatRef()
    val hasTarget = animationState.g() != 0.0f
    SuspendAnimationKt.e(
        animationState,
        decayAnimationSpec,
        hasTarget,
        ScrollAnimationStep(
            iteration,
            initialVelocity,
            this,
            performScroll
        )
    )
    val velocityLeft = initialVelocity - iteration.element
    return AnimationStateHolder(velocityLeft, animationState)
}

fun failure(exception: Throwable): Failure = Failure(exception)

/**
 * Only a Failure throws; any other value, including null, returns normally.
 */
fun throwOnFailure(result: Any?) {
    if (result is Failure) throw result.exception
}

/**
 * The S256 challenge is SHA-256 over the UTF-8 bytes, in URL-safe Base64 with no padding or line
 * breaks. A 32-byte digest gives 43 characters.
 */
fun createCodeChallenge(codeVerifier: String): String {
    if (!isValidCodeVerifier(codeVerifier)) {
        throw IconButtonContent("Invalid Code Verifier.")
    } else {
        try {
            val bytes: ByteArray = codeVerifier.toByteArray(Charsets.UTF_8)
            return Base64.encodeToString(
                MessageDigest.getInstance("SHA-256").digest(bytes),
                Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
            )
        } catch (e: Exception) {
            // Digest and encoding failures surface as the same exception type as an invalid
            // verifier.
            throw IconButtonContent(e)
        }
    }
}

fun logVerboseAB(message: String) {
    // Nothing is built or written unless VERBOSE is loggable for this tag.
    if (Log.isLoggable("InstallReferrerClient", Log.VERBOSE)) {
        Log.v("InstallReferrerClient", message)
    }
}

fun logWarningCA(message: String) {
    if (Log.isLoggable("InstallReferrerClient", Log.WARN)) {
        Log.w("InstallReferrerClient", message)
    }
}
