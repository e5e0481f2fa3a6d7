/*
 * Composed-modifier factory that on each pass reads a color, a theme style, a TextMeasurer and two
 * string resources, builds a two-section AnnotatedString, measures it, and returns the incoming
 * modifier wrapped by DrawModifierKt.c with a RadiusDrawLambda. The TextLayoutResult is cached in
 * a composer slot keyed on the stateProvider value, and the wrapped modifier is cached keyed on
 * that layout.
 */
package app.ui.compose;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.ParagraphStyle;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.TextMeasurerHelperKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import app.compose.ComposedHelpers;
import app.functions.ItemContent;
import app.functions.ValueProvider;
import app.ui.compose2.EmptyDefaults;

public final class HighlightedTextModifier implements ItemContent {
    /**
     * Not read here; it goes only to RadiusDrawLambda, together with highlightColor and the
     * layout.
     */
    public final State state;

    public final long highlightColor;

    /**
     * Supplies the a and b fields for the second, body section, while the first section takes them
     * from the theme style.
     */
    public final TextStyle textStyle;

    public final ValueProvider stateProvider;

    public HighlightedTextModifier(ValueProvider stateProvider, TextStyle textStyle, State state, long highlightColor) {
        this.stateProvider = stateProvider;
        this.textStyle = textStyle;
        this.state = state;
        this.highlightColor = highlightColor;
    }

    @Override
    public final Object invoke(Object modifierObject, Object composerObject, Object changedObject) {
        Modifier modifier = (Modifier)modifierObject;
        Composer composer = (Composer)composerObject;
        ComposedHelpers.startComposedGroup((Number)changedObject, modifier, "$this$composed", composer, -491070153);
        long textColor = ColorResources_androidKt.a(composer);
        TextStyle titleStyle = MaterialTheme.c(composer).e;
        TextMeasurer measurer = TextMeasurerHelperKt.a(composer);
        String bodyText = StringResources_androidKt.a(2131952183, composer);
        String titleText = StringResources_androidKt.a(2131952190, composer);
        // Called on every pass. A non-null value that is not an EmptyDefaults throws
        // ClassCastException at this cast.
        EmptyDefaults currentState = (EmptyDefaults)stateProvider.invoke();
        // The text is measured again only when the state changes.
        composer.e(611979040);
        boolean stateChanged = composer.I(currentState);
        Object layout = composer.f();
        Object empty = Composer.Companion.a;
        // Keyed on currentState alone. textColor, both styles and both strings are read every
        // pass, but they lead to a new layout only when composer.I(currentState) returns true or
        // the slot equals Composer.Companion.a.
        if (stateChanged || layout == empty) {
            AnnotatedString.Builder builder = new AnnotatedString.Builder();
            int titleSpan = builder.j(SpanStyle.a(titleStyle.a, textColor, FontWeight.i, 65530));
            // Each int returned by builder.j or builder.i goes back to builder.g in a finally
            // block, inner one first, so the pairs stay matched even if builder.e throws. The
            // title section is appended before the body section.
            try {
                int titleParagraph = builder.i(ParagraphStyle.a(titleStyle.b, 3, 0, 510));
                try {
                    builder.e(titleText);
                } finally {
                    builder.g(titleParagraph);
                }
            } finally {
                builder.g(titleSpan);
            }
            int bodySpan = builder.j(SpanStyle.a(textStyle.a, textColor, null, 65534));
            try {
                int bodyParagraph = builder.i(ParagraphStyle.a(textStyle.b, 3, 0, 510));
                try {
                    builder.e(bodyText);
                } finally {
                    builder.g(bodyParagraph);
                }
            } finally {
                builder.g(bodySpan);
            }
            layout = TextMeasurer.b(measurer, builder.k(), null, 0, false, 0, 0L, null, null, null, false, 2046);
            composer.C(layout);
        }
        TextLayoutResult result = (TextLayoutResult)layout;
        composer.G();

        // The draw modifier is rebuilt only when the measured text changes.
        composer.e(612042766);
        boolean resultChanged = composer.I(result);
        Object drawModifier = composer.f();
        // Example: a pass with a new layout object creates a new RadiusDrawLambda and modifier,
        // while a pass that reused the cached layout, with composer.I(result) false, returns the
        // stored modifier.
        if (resultChanged || drawModifier == empty) {
            drawModifier = DrawModifierKt.c(modifier, new RadiusDrawLambda(state, highlightColor, result));
            composer.C(drawModifier);
        }
        Modifier resultModifier = (Modifier)drawModifier;
        composer.G();
        composer.G();
        return resultModifier;
    }
}
