package app.missions.ui

import androidx.compose.material3.DatePickerDialog_androidKt
import androidx.compose.material3.DatePickerKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import app.ui.common.CallbackSlotLambda
import app.ui.dialog.ConfirmButtonLambda
import app.ui.dialog.StateReaderLambda
import java.time.Year
import kotlin.math.max

object DatePickerDialogs {
    @JvmStatic
    fun showDatePickerDialog(
        minDate: Int,
        maxDate: Int,
        onDismissRequest: () -> Unit,
        onDateSelected: (Long?) -> Unit,
        modifier: Modifier?,
        enabled: Long?,
        composer: Composer,
        nameEnabled: Int
    ) {
        val composerImpl = composer.p(116564165)
        // Compose changed-flag bookkeeping for each parameter
        var dirty = if ((nameEnabled and 6) == 0) {
            (if (composerImpl.h(minDate)) 4 else 2) or nameEnabled
        } else {
            nameEnabled
        }
        if ((nameEnabled and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.h(maxDate)) 32 else 16)
        }
        if ((nameEnabled and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.k(onDismissRequest)) 256 else 128)
        }
        if ((nameEnabled and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.k(onDateSelected)) 2048 else 1024)
        }
        // The modifier pair 0x6000 is always set, so the incoming modifier never affects the skip
        // test below.
        dirty = dirty or 0x6000
        if ((0x30000 and nameEnabled) == 0) {
            dirty = dirty or (if (composerImpl.I(enabled)) 131072 else 65536)
        }
        val modifier1: Modifier?
        if ((0x12493 and dirty) == 74898 && composerImpl.s()) {
            composerImpl.u()
            modifier1 = modifier
        } else {
            val companion = Modifier.Companion.a
            // The upper year bound is never below the current year; if maxDate is earlier, the
            // current year is used instead. If minDate is above the bound, the range is empty.
            val state = DatePickerKt.o(
                enabled,
                IntRange(minDate, max(maxDate, Year.now().value)),
                composerImpl,
                (dirty shr 15) and 0xe
            )
            val selectedMillis = state.i()
            composerImpl.e(392062535)
            val millisChanged = composerImpl.I(selectedMillis)
            var remembered = composerImpl.f()
            // The derived state is rebuilt when selectedMillis differs from the stored value or
            // nothing is stored yet.
            if (millisChanged || remembered == Composer.Companion.a) {
                remembered = SnapshotStateKt.d(SnapshotStateKt.o(), StateReaderLambda(state, 3))
                composerImpl.C(remembered)
            }
            val derivedState = remembered as State<*>
            composerImpl.U(false)
            val confirmButton = ComposableLambdaKt.b(
                composerImpl,
                826256215,
                ConfirmButtonLambda(onDismissRequest, state, onDateSelected, derivedState, 1)
            )
            val dismissButton = ComposableLambdaKt.b(composerImpl, -936569511, CallbackSlotLambda(onDismissRequest, 4))
            val content = ComposableLambdaKt.b(composerImpl, 810798574, ComposeSlotLambda(state, 0))
            val dialogFlags = dirty shr 6
            // The caller's modifier is replaced by Modifier.Companion.a, and that replacement is
            // what the restart lambda receives.
            modifier1 = companion
            // After the shift by 6, mask 0xe carries onDismissRequest's 0x180 pair and mask 0x380
            // carries dirty's 0xE000 bits, which include the always-set 0x6000.
            DatePickerDialog_androidKt.a(
                onDismissRequest,
                confirmButton,
                modifier1,
                dismissButton,
                null,
                0.0f,
                null,
                null,
                content,
                composerImpl,
                (dialogFlags and 0xe) or 0x6000c30 or (dialogFlags and 0x380)
            )
        }
        val scope = composerImpl.Y()
        if (scope != null) {
            scope.d = DatePickerDialogLambda(minDate, maxDate, onDismissRequest, onDateSelected, modifier1, enabled, nameEnabled)
        }
    }
}
