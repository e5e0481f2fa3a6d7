/*
 * Draws a Material 3 SnackbarHost for one stored SnackbarHostState as a composable body. classId
 * picks one of eleven switch branches: cases 0 through 9, plus a default for any other id. Each
 * branch does the same work: it casts the first argument to a Composer and either draws the host
 * or calls composer.skipToGroupEnd().
 */
package app.ui;

import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;

public final class SnackbarHostContent implements kotlin.jvm.functions.Function2 {
    public final int classId;
    /**
     * Every branch passes this one host state to SnackbarHost, and it is fixed at construction.
     */
    public final SnackbarHostState $hostState;

    /**
     * Any int is accepted. Values 0 to 9 select their own case, and every other value, negative
     * ones included, falls to the default branch, which behaves the same.
     */
    public SnackbarHostContent(SnackbarHostState snackbarHostState, int i) {
        this.classId = i;
        this.$hostState = snackbarHostState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // All eleven branches run identical code, so the output never depends on classId. A change
        // made to one branch must be made to the others to keep the ids equivalent.
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                // The host is skipped only when the low two bits of the int argument equal 2 (for
                // example 6 & 3 = 2) and composer.getSkipping() returns true. In that case only composer.skipToGroupEnd()
                // runs. Any other value, such as 1 or 3, draws it.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Only the stored host state differs between instances; the null slots and the
                    // trailing ints are the same in every branch.
                    SnackbarHostKt.SnackbarHost(this.$hostState, null, null, composer, 6, 6);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 1:
                // Case 1 matches case 0 line for line: the Composer cast, the flag test, and the
                // SnackbarHost call with the stored host.
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    SnackbarHostKt.SnackbarHost(this.$hostState, null, null, composer2, 6, 6);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    SnackbarHostKt.SnackbarHost(this.$hostState, null, null, composer3, 6, 6);
                    break;
                } else {
                    composer3.skipToGroupEnd();
                    break;
                }
            // Cases 2 through 9 repeat the same steps, and only the local variable names differ.
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.getSkipping()) {
                    SnackbarHostKt.SnackbarHost(this.$hostState, null, null, composer4, 6, 6);
                    break;
                } else {
                    composer4.skipToGroupEnd();
                    break;
                }
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer5.getSkipping()) {
                    SnackbarHostKt.SnackbarHost(this.$hostState, null, null, composer5, 6, 6);
                    break;
                } else {
                    composer5.skipToGroupEnd();
                    break;
                }
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer6.getSkipping()) {
                    SnackbarHostKt.SnackbarHost(this.$hostState, null, null, composer6, 6, 6);
                    break;
                } else {
                    composer6.skipToGroupEnd();
                    break;
                }
            case 6:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer7.getSkipping()) {
                    SnackbarHostKt.SnackbarHost(this.$hostState, null, null, composer7, 6, 6);
                    break;
                } else {
                    composer7.skipToGroupEnd();
                    break;
                }
            case 7:
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer8.getSkipping()) {
                    SnackbarHostKt.SnackbarHost(this.$hostState, null, null, composer8, 6, 6);
                    break;
                } else {
                    composer8.skipToGroupEnd();
                    break;
                }
            case 8:
                Composer composer9 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer9.getSkipping()) {
                    SnackbarHostKt.SnackbarHost(this.$hostState, null, null, composer9, 6, 6);
                    break;
                } else {
                    composer9.skipToGroupEnd();
                    break;
                }
            case 9:
                Composer composer10 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer10.getSkipping()) {
                    SnackbarHostKt.SnackbarHost(this.$hostState, null, null, composer10, 6, 6);
                    break;
                } else {
                    composer10.skipToGroupEnd();
                    break;
                }
            default:
                // The default branch catches every id outside 0 to 9 and still draws the same
                // host, so an unexpected id does not throw here.
                Composer composer11 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer11.getSkipping()) {
                    SnackbarHostKt.SnackbarHost(this.$hostState, null, null, composer11, 6, 6);
                    break;
                } else {
                    composer11.skipToGroupEnd();
                    break;
                }
        }
        // Both paths of every branch fall through to this single Unit return.
        return kotlin.Unit.INSTANCE;
    }
}
