/*
 * Composable content that shows a SnackbarHost for the given SnackbarHostState, padded by the
 * navigation bar insets.
 */
package app.ui.compose;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SnackbarHostContent implements Function2 {
    /**
     * Snackbars appear here only when shown through this same state object, which is fixed at
     * construction.
     */
    public final SnackbarHostState snackbarHostState;

    public SnackbarHostContent(SnackbarHostState snackbarHostState) {
        this.snackbarHostState = snackbarHostState;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer)composerObject;
        int changed = ((Number)changedObject).intValue();
        // Skip when nothing changed and the composer allows skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Padding starts from the bare Modifier.Companion, so no caller modifier is combined
            // into it.
            Modifier modifier = WindowInsetsPadding_androidKt.navigationBarsPadding(Modifier.Companion);
            SnackbarHostKt.SnackbarHost(snackbarHostState, modifier, null, composer, 6, 4);
        }

        return Unit.INSTANCE;
    }
}
