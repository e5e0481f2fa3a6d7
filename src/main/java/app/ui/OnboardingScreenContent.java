/*
 * Supplies four composable bodies behind one two-argument invoke, chosen by classId: 0, 1, 2, and
 * a default branch for any other id. Each branch casts the first argument to a Composer and tests
 * the low two bits of the second. When those bits equal 2 and composer.s() is true, the branch
 * only calls composer.u(); otherwise it draws. Branches that build callback objects keep them in
 * the composer through f() and C() and rebuild them only when a captured input reports a change.
 * The four Object fields must therefore hold the types the chosen branch casts them to.
 */
package app.ui;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.pager.PagerStateImpl;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.DatePickerState;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import app.action.LambdaAction;
import app.common.ContextGuard;
import app.data4.User;
import app.sellarel.ui.AppSearchHeader;
import app.sellarel.ui.BreakSectionLambdas;
import app.sellarel.ui.IndefiniteSnackbarAction;
import app.missions.ui.DefaultButtonShape;
import app.settings.ui.DropdownMenuContent;
import app.ui.screens.IconButtonContent;

public final class OnboardingScreenContent implements u7.e {
    /**
     * The field types change by branch. $scope is cast to u7.a_2 in branches 0, 1 and default but
     * to MutableState in branch 2, so constructor arguments that don't match classId end in a
     * ClassCastException.
     */
    public final Object $currentPage;
    public final Object $scope;
    public final Object $state;
    public final Object $viewModel;
    public final int classId;


    /**
     * Arguments arrive in the order state, viewModel, scope, currentPage, unlike the other
     * constructor, which takes scope first.
     */
    public OnboardingScreenContent(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.classId = i;
        this.$state = obj;
        this.$viewModel = obj2;
        this.$scope = obj3;
        this.$currentPage = obj4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.s()) {
                    ComposableLambdaImpl composableLambdaImpl = ComposeLambdaHolder.lambda1;
                    composer.e(-898967404);
                    // The four results are joined with a non-short-circuit |, so every input is
                    // checked on every call. A true from any one of them forces a new
                    // RegisterBackHandler.
                    boolean changed = composer.I((PagerState) this.$state) | composer.I((User) this.$viewModel) | composer.I((u7.a_2) this.$scope) | composer.k((I7.F_2) this.$currentPage);
                    Object remembered = composer.f();
                    // f() returning Composer.Companion.a means nothing is stored yet, so the first
                    // call always builds the handler. Later calls reuse the stored handler as long
                    // as no input changed.
                    if (changed || remembered == Composer.Companion.a) {
                        remembered = new RegisterBackHandler((PagerStateImpl) ((PagerState) this.$state), (User) this.$viewModel, (u7.a_2) this.$scope, (O7.e) this.$currentPage);
                        composer.C(remembered);
                    }
                    u7.a_2 valueProvider = (u7.a_2) remembered;
                    composer.G();
                    // The stored handler reaches AppBarKt.d only after passing through
                    // ContextGuard.p with the composer.
                    AppBarKt.d(composableLambdaImpl, null, ContextGuard.p(valueProvider, composer), null, null, TopAppBarDefaults.e(MaterialTheme.a(composer).n, composer), null, composer, 6, 90);
                    break;
                } else {
                    composer.u();
                    break;
                }
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.s()) {
                    composer2.e(-1663701194);
                    boolean changed2 = composer2.I((u7.a_2) this.$scope) | composer2.I((DatePickerState) this.$state) | composer2.I((u7.c_2) this.$viewModel);
                    Object remembered2 = composer2.f();
                    if (changed2 || remembered2 == Composer.Companion.a) {
                        // The same rebuild rule as branch 0 applies here, with three inputs
                        // instead of four. The trailing 2 is handed to LambdaAction unchanged.
                        remembered2 = new LambdaAction((u7.a_2) this.$scope, (DatePickerState) this.$state, (u7.c_2) this.$viewModel, 2);
                        composer2.C(remembered2);
                    }
                    composer2.G();
                    // The third argument is the Boolean read from the State in $currentPage during
                    // this call, so a change to that state only shows the next time invoke runs.
                    ButtonKt.c((u7.a_2) remembered2, null, ((Boolean) ((State) this.$currentPage).getValue()).booleanValue(), null, null, null, null, null, null, DefaultButtonShape.lambda1, composer2, 805306368, 506);
                    break;
                } else {
                    composer2.u();
                    break;
                }
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.s()) {
                    // The Boolean in $viewModel picks the third argument. True gives an
                    // IconButtonContent body built with id 2 from $scope and $viewModel, and false
                    // gives the shared BreakSectionLambdas.lambda2. The other two bodies are built
                    // through ComposableLambdaKt.b under fixed integers.
                    AppBarKt.d(ComposableLambdaKt.b(composer3, -600942417, new AppSearchHeader((SnapshotStateList) this.$state, (MutableState) this.$viewModel, (MutableState) this.$scope)), null, ((Boolean) ((MutableState) this.$viewModel).getValue()).booleanValue() ? ComposableLambdaKt.b(composer3, -795381582, new IconButtonContent((MutableState) this.$scope, (MutableState) this.$viewModel, 2)) : BreakSectionLambdas.lambda2, ComposableLambdaKt.b(composer3, 1042309988, new DropdownMenuContent((u7.c_2) this.$currentPage, (SnapshotStateList) this.$state, (MutableState) this.$viewModel, (MutableState) this.$scope)), null, null, null, composer3, 3078, 114);
                    break;
                } else {
                    composer3.u();
                    break;
                }
            default:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.s()) {
                    composer4.e(1385069459);
                    Object remembered3 = composer4.f();
                    Object obj3 = Composer.Companion.a;
                    // No inputs are checked here, so the SnackbarHostState is built on the first
                    // call and the stored instance is reused afterwards.
                    if (remembered3 == obj3) {
                        remembered3 = new SnackbarHostState();
                        composer4.C(remembered3);
                    }
                    SnackbarHostState snackbarHostState = (SnackbarHostState) remembered3;
                    composer4.G();
                    // $scope is invoked on every call, and its result goes to EffectsKt.d together
                    // with the action built below.
                    Object invoke = ((u7.a_2) this.$scope).invoke();
                    composer4.e(1385072673);
                    boolean changed3 = composer4.I((u7.a_2) this.$scope) | composer4.I((String) this.$state) | composer4.I((String) this.$viewModel) | composer4.I((u7.c_2) this.$currentPage);
                    Object remembered4 = composer4.f();
                    if (changed3 || remembered4 == obj3) {
                        // The action and SnackbarHostKt.b both receive the same snackbarHostState,
                        // so both work on one host state.
                        remembered4 = new IndefiniteSnackbarAction((u7.a_2) this.$scope, snackbarHostState, (String) this.$state, (String) this.$viewModel, (u7.c_2) this.$currentPage, null);
                        composer4.C(remembered4);
                    }
                    u7.e function2 = (u7.e) remembered4;
                    composer4.G();
                    EffectsKt.d(composer4, invoke, function2);
                    SnackbarHostKt.b(snackbarHostState, null, null, composer4, 6, 6);
                    break;
                } else {
                    composer4.u();
                    break;
                }
        }
        // Every branch, whether it drew or skipped, ends at this one return of g7.p_2.a.
        return g7.p_2.a;
    }

    /**
     * Stores the same four fields as the other constructor, but with the arguments in the order
     * scope, state, viewModel, currentPage.
     */
    public OnboardingScreenContent(u7.a_2 valueProvider, Object obj, Object obj2, Object obj3, int i) {
        this.classId = i;
        this.$scope = valueProvider;
        this.$state = obj;
        this.$viewModel = obj2;
        this.$currentPage = obj3;
    }
}
