package app.ui.screens;

import app.ui.compose.ComposableSlots;
import app.ui.compose.PasswordFieldContent;

import androidx.compose.material3.AppBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Top app bar content. Kind 0 builds its title with AppSearchBarContent and any other kind with
 * PasswordFieldContent. Both kinds share the expanded and search states.
 */
public final class AppBarContent  implements Function2 {

    public final int kind;
    public final Function0 titleContent;
    public final MutableState expandedState;
    public final MutableState searchState;
    public final Function1 onNavigate;

    public AppBarContent(Function0 titleContent, MutableState expandedState, MutableState searchState, Function1 onNavigate, int kind) {
        this.kind = kind;
        this.titleContent = titleContent;
        this.expandedState = expandedState;
        this.searchState = searchState;
        this.onNavigate = onNavigate;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        ComposableLambdaImpl navigationIcon;
        ComposableLambdaImpl navigationIcon2;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.s()) {
                    composer.u();
                } else {
                    Function0 content = this.titleContent;
                    MutableState expanded = this.expandedState;
                    MutableState search = this.searchState;
                    // The fixed key lets Compose match this lambda across recompositions instead
                    // of treating it as new.
                    ComposableLambdaImpl title = ComposableLambdaKt.b(composer, -300859822, new AppSearchBarContent(expanded, search, content));
                    // While expanded is true, the navigation slot holds a toggle button. Otherwise
                    // a fixed shared lambda is used.
                    if (((Boolean) expanded.getValue()).booleanValue()) {
                        // IconButtonContent takes the search state first and the expanded state
                        // second, the reverse of the field order here.
                        navigationIcon = ComposableLambdaKt.b(composer, -1484407249, new IconButtonContent(search, expanded, 0));
                    } else {
                        navigationIcon = IconLambdas.secondLambda;
                    }
                    Function1 navigate = this.onNavigate;
                    // TopBarActions gets its arguments in a different order than in the default
                    // branch. Mask 114 sets bits 1, 4, 5 and 6, so modifier, window insets,
                    // colours and scroll behaviour keep their defaults.
                    AppBarKt.d(title, null, navigationIcon, ComposableLambdaKt.b(composer, 1580154557, new TopBarActions(navigate, content, expanded, search)), null, null, null, composer, 3078, 114);
                }
                return Unit.INSTANCE;
            // Every kind other than 0 lands here.
            default:
                Composer composer2 = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer2.s()) {
                    composer2.u();
                } else {
                    Function0 content2 = this.titleContent;
                    MutableState expanded2 = this.expandedState;
                    MutableState search2 = this.searchState;
                    ComposableLambdaImpl title2 = ComposableLambdaKt.b(composer2, -574669605, new PasswordFieldContent(expanded2, search2, content2));
                    if (((Boolean) expanded2.getValue()).booleanValue()) {
                        navigationIcon2 = ComposableLambdaKt.b(composer2, -715616328, new IconButtonContent(search2, expanded2, 1));
                    } else {
                        navigationIcon2 = ComposableSlots.secondLambda;
                    }
                    Function1 navigate2 = this.onNavigate;
                    AppBarKt.d(title2, null, navigationIcon2, ComposableLambdaKt.b(composer2, 1215799878, new TopBarActions(content2, expanded2, search2, navigate2)), null, null, null, composer2, 3078, 114);
                }
                return Unit.INSTANCE;
        }
    }
}
