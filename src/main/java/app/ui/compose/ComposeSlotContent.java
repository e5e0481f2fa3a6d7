/*
 * Composable content that draws one of seven button, text or app-bar layouts, chosen by variant
 * and fed by three untyped values whose meaning depends on that variant. For the button cases
 * invoke builds a LambdaAction click handler, stores it in the composer and rebuilds it only when
 * a tracked input changes. The second constructor takes the provider first, yet both constructors
 * fill the same three fields.
 */
package app.ui.compose;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import java.util.Map;

import app.action.DefaultValueProvider;
import app.action.LambdaAction;
import app.legal.HtmlSource;
import app.sellarel.ui.AppListComposables;
import app.model.SellaRel;
import app.settings.ui.SettingsLambdas;
import app.ui.compose2.ComposableLambdaHolderC;
import app.ui.compose2.ComposableLambdaHolderD;

public final class ComposeSlotContent implements u7.e {
    public final int variant;
    /**
     * value1, value2 and value3 are cast per variant; a value of the wrong type for the chosen
     * variant fails with ClassCastException when invoke runs.
     */
    public final Object value1;
    public final Object value2;
    public final Object value3;

    public ComposeSlotContent(int i, Object obj, Object obj2, Object obj3) {
        this.variant = i;
        this.value1 = obj;
        this.value2 = obj2;
        this.value3 = obj3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long j;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // When this test fails, composer.u() runs in place of drawing; the same test
                // guards every case below.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.s()) {
                    // value1 goes to StateLabelContent as a State, and value2 and value3 go to
                    // IconButtonLambda as the HtmlSource and a u7.a_2 action.
                    ComposableLambdaImpl titleLambda = ComposableLambdaKt.b(composer, 285689932, new StateLabelContent((State) this.value1, 0));
                    ComposableLambdaImpl composableLambdaImpl = ComposableLambdaKt.b(composer, 356120065, new IconButtonLambda((HtmlSource) this.value2, (u7.a_2) this.value3, 0));
                    composer.e(-2100769515);
                    // When DarkThemeKt.a(composer) is true a fixed packed color from ColorKt.c is
                    // used, otherwise field n of MaterialTheme.a(composer); the choice sits
                    // between composer.e with its own key and composer.G.
                    j = DarkThemeKt.a(composer) ? ColorKt.c(4280888371L) : MaterialTheme.a(composer).n;
                    composer.G();
                    // The bar gets the title lambda first, the icon-button lambda fourth and
                    // colors from TopAppBarDefaults.e built on the chosen color; the other slots
                    // are null.
                    AppBarKt.d(titleLambda, null, null, composableLambdaImpl, null, TopAppBarDefaults.e(j, composer), null, composer, 3078, 86);
                    break;
                } else {
                    composer.u();
                    break;
                }
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.s()) {
                    // value3 must hold a Boolean; it is read on every pass so the check below sees
                    // its current value.
                    MutableState mutableState = (MutableState) this.value3;
                    boolean booleanValue = (Boolean) mutableState.getValue();
                    composer2.e(-1037964189);
                    u7.c_2 callback = (u7.c_2) this.value1;
                    boolean changed = composer2.I(callback);
                    // The checks are combined with non-short-circuit |, so composer2.I and
                    // composer2.c each run on every pass even after one reports true.
                    boolean changed2 = composer2.c(booleanValue) | changed;
                    SnapshotStateList snapshotStateList = (SnapshotStateList) this.value2;
                    boolean changed3 = changed2 | composer2.I(snapshotStateList);
                    Object obj3 = composer2.f();
                    // The value from composer2.f() is reused unless a check reported true or it
                    // equals Composer.Companion.a; otherwise a new LambdaAction over the callback,
                    // list and state is built and passed to composer2.C.
                    if (changed3 || obj3 == Composer.Companion.a) {
                        obj3 = new LambdaAction(callback, snapshotStateList, mutableState, 4);
                        composer2.C(obj3);
                    }
                    u7.a_2 onClick = (u7.a_2) obj3;
                    composer2.G();
                    ButtonKt.c(onClick, null, false, null, null, null, null, null, null, ComposableLambdas.settingsLambda, composer2, 805306368, 510);
                    break;
                } else {
                    composer2.u();
                    break;
                }
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.s()) {
                    composer3.e(1548681561);
                    Context context = (Context) this.value1;
                    // Only value1, the Context, is compared; while it stays the same, the stored
                    // action keeps the two MutableState objects from value2 and value3 it was
                    // first built with.
                    boolean contextChanged = composer3.k(context);
                    Object obj5 = composer3.f();
                    if (contextChanged || obj5 == Composer.Companion.a) {
                        obj5 = new LambdaAction(5, context, (MutableState) this.value2, (MutableState) this.value3);
                        composer3.C(obj5);
                    }
                    u7.a_2 onClick2 = (u7.a_2) obj5;
                    composer3.G();
                    PaddingValuesImpl paddingValuesImpl2 = ButtonDefaults.a;
                    // Button colors come from ButtonDefaults.e with a value taken from the
                    // TextStyle that composer3.v reads from TextKt.a; cases 4, 5 and default
                    // repeat this pattern.
                    ButtonKt.c(onClick2, null, false, null, ButtonDefaults.e(0L, ((TextStyle) composer3.v(TextKt.a)).b(), composer3, 13), null, null, null, null, SettingsLambdas.contentLambda, composer3, 805306368, 494);
                    break;
                } else {
                    composer3.u();
                    break;
                }
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.s()) {
                    // value3 is invoked on every pass and must return a Boolean: false shows the
                    // annotated text in value1 with the map in value2, true shows the
                    // ls_get_server_error string resource.
                    if (!((Boolean) ((u7.a_2) this.value3).invoke()).booleanValue()) {
                        composer4.e(-358362105);
                        TextKt.c((AnnotatedString) this.value1, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, (Map) this.value2, null, MaterialTheme.c(composer4).j, composer4, 0, 0, 98302);
                        composer4.G();
                        break;
                    } else {
                        // The two branches call composer4.e with different keys before drawing and
                        // composer4.G after, so the two texts stay under separate keys.
                        composer4.e(-358574424);
                        TextKt.b(StringResources_androidKt.a(R.string.ls_get_server_error, composer4), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.c(composer4).j, composer4, 0, 0, 65534);
                        composer4.G();
                        break;
                    }
                } else {
                    composer4.u();
                    break;
                }
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer5.s()) {
                    composer5.e(-392888834);
                    SellaRel sellaRel = (SellaRel) this.value1;
                    // All three values are compared, so a new SellaRel or either callback rebuilds
                    // the action, which LambdaAction receives with tag 8.
                    boolean changed4 = composer5.I(sellaRel);
                    u7.c_2 callback2 = (u7.c_2) this.value2;
                    boolean changed5 = changed4 | composer5.I(callback2);
                    u7.c_2 callback3 = (u7.c_2) this.value3;
                    boolean changed6 = changed5 | composer5.I(callback3);
                    Object obj7 = composer5.f();
                    if (changed6 || obj7 == Composer.Companion.a) {
                        obj7 = new LambdaAction((Object) sellaRel, callback2, (Object) callback3, 8);
                        composer5.C(obj7);
                    }
                    u7.a_2 onClick3 = (u7.a_2) obj7;
                    composer5.G();
                    PaddingValuesImpl paddingValuesImpl3 = ButtonDefaults.a;
                    // The button takes AppListComposables.contentQ; otherwise it matches case 2.
                    ButtonKt.c(onClick3, null, false, null, ButtonDefaults.e(0L, ((TextStyle) composer5.v(TextKt.a)).b(), composer5, 13), null, null, null, null, AppListComposables.contentQ, composer5, 805306368, 494);
                    break;
                } else {
                    composer5.u();
                    break;
                }
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer6.s()) {
                    composer6.e(-2007937535);
                    // The provider in value3 is tracked with composer6.I and the activity with
                    // composer6.k; the provider is cast to DefaultValueProvider when the action is
                    // built, so it must be one.
                    u7.a_2 provider = (u7.a_2) this.value3;
                    boolean changed7 = composer6.I(provider);
                    ComponentActivity activity = (ComponentActivity) this.value1;
                    boolean changed8 = changed7 | composer6.k(activity);
                    u7.c_2 callback4 = (u7.c_2) this.value2;
                    boolean changed9 = changed8 | composer6.I(callback4);
                    Object obj9 = composer6.f();
                    if (changed9 || obj9 == Composer.Companion.a) {
                        obj9 = new LambdaAction((DefaultValueProvider) provider, callback4, activity, 17);
                        composer6.C(obj9);
                    }
                    u7.a_2 onClick4 = (u7.a_2) obj9;
                    composer6.G();
                    PaddingValuesImpl paddingValuesImpl4 = ButtonDefaults.a;
                    // Takes ComposableLambdaHolderC.content; otherwise the button matches cases 2
                    // and 4.
                    ButtonKt.c(onClick4, null, false, null, ButtonDefaults.e(0L, ((TextStyle) composer6.v(TextKt.a)).b(), composer6, 13), null, null, null, null, ComposableLambdaHolderC.content, composer6, 805306368, 494);
                    break;
                } else {
                    composer6.u();
                    break;
                }
            // Any variant other than 0 to 5 lands here, with value1 read as a Q0.b_2, value2 as a
            // callback and value3 as a provider.
            default:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer7.s()) {
                    composer7.e(-1279491995);
                    u7.a_2 provider2 = (u7.a_2) this.value3;
                    boolean changed10 = composer7.I(provider2);
                    Q0.b_2 holder = (Q0.b_2) this.value1;
                    boolean changed11 = changed10 | composer7.I(holder);
                    u7.c_2 callback5 = (u7.c_2) this.value2;
                    boolean changed12 = changed11 | composer7.I(callback5);
                    Object obj11 = composer7.f();
                    if (changed12 || obj11 == Composer.Companion.a) {
                        // All three values are tracked; the rebuilt action gets the provider as a
                        // DefaultValueProvider along with tag 18.
                        obj11 = new LambdaAction((DefaultValueProvider) provider2, holder, callback5, 18);
                        composer7.C(obj11);
                    }
                    u7.a_2 onClick5 = (u7.a_2) obj11;
                    composer7.G();
                    PaddingValuesImpl paddingValuesImpl5 = ButtonDefaults.a;
                    ButtonKt.c(onClick5, null, false, null, ButtonDefaults.e(0L, ((TextStyle) composer7.v(TextKt.a)).b(), composer7, 13), null, null, null, null, ComposableLambdaHolderD.content, composer7, 805306368, 494);
                    break;
                } else {
                    composer7.u();
                    break;
                }
        }
        return g7.p_2.a;
    }

    /**
     * Argument order differs from the fields: provider goes to value3, obj to value1 and obj2 to
     * value2, matching how case 5 and the default case read them.
     */
    public ComposeSlotContent(u7.a_2 provider, Object obj, Object obj2, int i) {
        this.variant = i;
        this.value3 = provider;
        this.value1 = obj;
        this.value2 = obj2;
    }
}
