/*
 * Builds a clickable Modifier during composition. It reads the current LocalIndication and keeps
 * one remembered MutableInteractionSource across recompositions. It then chains an indication
 * modifier, HoverableKt.a, FocusableKt.a and a ClickableElement, all fed that same source.
 */
package com.fenvarex.appdetox.qualitytime.util

import androidx.compose.foundation.FocusableKt
import androidx.compose.foundation.HoverableKt
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.InspectableValueKt
import androidx.compose.ui.semantics.Role
import app.ui.compose2.FocusableInNonTouchModeHolder

/**
 * The class implements the function type (Modifier, Composer, Int) -> Modifier, and its
 * constructor values go unchanged into the ClickableElement it creates.
 */
class ClickableModifierFactory(
    private val enabled: Boolean,
    private val label: String?,
    private val role: Role?,
    private val onClick: () -> Unit
) : (Modifier, Composer, Int) -> Modifier {

    @OptIn(InternalComposeApi::class)
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        // This group has to be closed by the endReplaceableGroup call just before the return;
        // unpaired start and end calls break the composer's group structure.
        composer.startReplaceableGroup(-90837533)
        val indication = composer.consume(LocalIndication)

        // Remembered interaction source shared by all parts of the clickable chain
        composer.startReplaceableGroup(-344417955)
        // rememberedValue returns Composer.Empty only the first time this group runs. A new source
        // is stored then and handed back on every later recomposition, so hover, focus, indication
        // and click keep sharing one source.
        var remembered = composer.rememberedValue()
        if (remembered == Composer.Empty) {
            remembered = MutableInteractionSource()
            composer.updateRememberedValue(remembered)
        }
        val interactionSource = remembered as MutableInteractionSource
        composer.endReplaceableGroup()

        // The indication reads the shared source, so its visuals follow the same interactions that
        // the hover, focus and click modifiers emit.
        val indicationModifier = Modifier.indication(interactionSource, indication)
        val hoverableModifier = HoverableKt.a(interactionSource, indicationModifier, enabled)
        val clickableModifier = InspectableValueKt.a(
            Modifier,
            InspectableValueKt.a(
                hoverableModifier,
                FocusableKt.a(interactionSource, FocusableInNonTouchModeHolder.focusableInNonTouchModeElement, enabled)
            ).then(
                ClickableElement(
                    interactionSource,
                    enabled,
                    label,
                    role,
                    onClick
                )
            )
        )
        composer.endReplaceableGroup()
        return clickableModifier
    }
}
