package app.sellarel.ui

import J5.PremiumActionContent
import J5.ViewModelCallbackAdapter
import androidx.compose.material3.ScaffoldKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.hilt.navigation.compose.HiltViewModelKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.compose.FlowExtKt
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.ViewModelKt
import app.lock.model.ProfileIcon
import X5.IconPickerViewModel
import B5.ScreenContentLambda2
import E5.ScreenLambda

fun IconPickerScaffold(
    selectedIcon: ProfileIcon,
    onClickDone: u7.c_2,
    onSelectIcon: u7.c_2,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer.p(1358837661)
    // Mask pairs are 6 for selectedIcon, 0x30 for onClickDone and 0x180 for onSelectIcon. Each is
    // compared only when the caller left it unknown, giving 4/32/256 if changed and 2/16/128 if
    // the same.
    var dirty = if ((changed and 6) == 0) (if (composerImpl.I(selectedIcon)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.k(onClickDone)) 32 else 16)
    }
    // A masked value of 146 means all three arguments are known to be unchanged; only then may the
    // scaffold be skipped.
    if (((if ((changed and 0x180) == 0) dirty or (if (composerImpl.k(onSelectIcon)) 256 else 128) else dirty) and 0x93) == 146 &&
        composerImpl.s()
    ) {
        composerImpl.u()
    } else {
        val icons: n7.b_2 = ProfileIcon.ENTRIES
        // The effect is keyed on Unit, so it runs when this enters composition and not on later
        // recompositions.
        EffectsKt.d(composerImpl, Unit, ScreenEffectLambda(2, null))
        ScaffoldKt.b(
            null, ComposableLambdaKt.b(composerImpl, 1512074337, PremiumActionContent(onClickDone, selectedIcon, 4)),
            null, null, null, 0, 0L, 0L, null,
            ComposableLambdaKt.b(composerImpl, -1081117908, IconPickerContent(icons, selectedIcon, onSelectIcon)),
            composerImpl, 805306416, 509
        )
    }
    val scope = composerImpl.Y()
    if (scope != null) {
        // The restart lambda keeps the original arguments and mask, so this function can be
        // recomposed on its own.
        scope.d = ScreenLambda(selectedIcon, onClickDone, onSelectIcon, changed, 12)
    }
}

fun IconPickerScreen(
    viewModel: IconPickerViewModel?,
    onClickDone: u7.c_2,
    composer: Composer,
    changed: Int
) {
    var currentViewModel = viewModel
    val composerImpl = composer.p(127813889)
    // viewModel is always flagged as uncertain (2), because its default is resolved inside this
    // function.
    var dirty = if ((changed and 6) == 0) changed or 2 else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.k(onClickDone)) 32 else 16)
    }
    if ((dirty and 0x13) == 18 && composerImpl.s()) {
        composerImpl.u()
    } else {
        composerImpl.r0()
        // When bit 1 says the caller already supplied defaults and they are still valid, the view
        // model lookup is skipped.
        if ((changed and 1) != 0 && !composerImpl.c0()) {
            composerImpl.u()
        } else {
            // Default view model from the Hilt factory of the current owner
            composerImpl.e(1890788296)
            val owner = LocalViewModelStoreOwner.a(composerImpl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory = HiltViewModelKt.a(owner, composerImpl)
            composerImpl.e(1729797275)
            val extras = if (owner is HasDefaultViewModelProviderFactory) owner.i() else CreationExtras.Empty.b
            val model = ViewModelKt.a(IconPickerViewModel::class.java, owner, factory, extras, composerImpl)
            composerImpl.U(false)
            composerImpl.U(false)
            currentViewModel = model as IconPickerViewModel
        }
        // Clearing bits 1-3 drops the view model's flags, leaving only onClickDone's bits (0x70)
        // to forward.
        val argsChanged = dirty and 0xe.inv()
        composerImpl.V()
        // The selected icon is collected as state, so each new emission recomposes this function.
        val currentIcon = FlowExtKt.c(currentViewModel!!.selectedIcon, composerImpl).value as ProfileIcon
        composerImpl.e(-878577059)
        val viewModelChanged = composerImpl.k(currentViewModel)
        var remembered = composerImpl.f()
        // The callback adapter is recreated only when the view model instance changes. This keeps
        // the callback stable so the scaffold can skip.
        if (viewModelChanged || remembered === Composer.Companion.a) {
            val reference = ViewModelCallbackAdapter(
                1, currentViewModel, IconPickerViewModel::class.java, "onSelectIcon",
                "onSelectIcon(Lcom/fenvarex/appdetox/qualitytime/core/model/enums/ProfileIcon;)V", 0, 26
            )
            composerImpl.C(reference)
            remembered = reference
        }
        val onSelectIcon = remembered as A7.e
        composerImpl.U(false)
        // Only onClickDone's bits are forwarded. selectedIcon and onSelectIcon arrive with 0 bits,
        // so the scaffold compares them itself.
        IconPickerScaffold(currentIcon, onClickDone, onSelectIcon as u7.c_2, composerImpl, argsChanged and 0x70)
    }
    val scope = composerImpl.Y()
    if (scope != null) {
        scope.d = ScreenContentLambda2(changed, 15, currentViewModel, onClickDone)
    }
}
