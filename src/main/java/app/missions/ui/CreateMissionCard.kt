package app.missions.ui

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorKt
import app.ui.recompose.CreateMissionCardRecompose

object CreateMissionCard {
    @JvmStatic
    fun showCreateMissionCard(
        changedFlags: Int,
        composer: Composer,
        modifier: Modifier?,
        onClickCreateMission: () -> Unit,
        disabled: Boolean
    ) {
        val composerImpl = composer.p(-637504560)
        // Compose changed-flag bookkeeping for each parameter
        val dirty = if ((changedFlags and 6) == 0) {
            (if (composerImpl.k(onClickCreateMission)) 4 else 2) or changedFlags
        } else {
            changedFlags
        }
        val allFlags = (if ((changedFlags and 0x30) == 0) dirty or (if (composerImpl.c(disabled)) 32 else 16) else dirty) or 0x180
        var cardModifier = modifier
        // 146 is 0x92, which is bits 0x80, 0x10 and 0x2 of mask 0x93 set with bit 0x1 clear.
        if ((allFlags and 0x93) == 146 && composerImpl.s()) {
            composerImpl.u()
        } else {
            // The caller's modifier is dropped: the card always uses Modifier.Companion.a with
            // padding 16 and 0, and that value is what the restart lambda receives.
            cardModifier = Modifier.Companion.a
            CardKt.a(
                PaddingKt.h(cardModifier, 16f, 0.0f, 2),
                null,
                CardDefaults.a(
                    ColorKt.c(4292603892L),
                    composerImpl,
                    6
                ),
                null,
                null,
                ComposableLambdaKt.b(composerImpl, -962563938, MissionCardContent(onClickCreateMission, disabled)),
                composerImpl,
                196608,
                26
            )
        }
        val scope = composerImpl.Y()
        if (scope != null) {
            // The original changedFlags are stored here, not allFlags, so the next run recomputes
            // its own bits.
            scope.d = CreateMissionCardRecompose(changedFlags, cardModifier, onClickCreateMission, disabled)
        }
    }
}
