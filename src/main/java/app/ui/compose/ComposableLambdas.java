/*
 * Builds seven shared ComposableLambdaImpl wrappers once, in the static initializer. Each wraps a
 * singleton content object, with a fixed integer key and false as the last argument. Callers read
 * these fields instead of wrapping the content each time. For example, AppBarAndButtonLambda uses
 * termsLambda as its action slot when its state flag is false.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableLambdas {
    public static final ComposableLambdaImpl settingsLambdaTwo;
    public static final ComposableLambdaImpl stringLambda;
    public static final ComposableLambdaImpl alertLambda;
    public static final ComposableLambdaImpl alertLambdaTwo;
    public static final ComposableLambdaImpl settingsLambda;
    public static final ComposableLambdaImpl termsLambda;
    public static final ComposableLambdaImpl defaultContentLambda;

    static {
        BackIconContent backIconContentVar = BackIconContent.instance;

        defaultContentLambda = new ComposableLambdaImpl(-399702760, backIconContentVar, false);
        // The field names do not track the content. termsLambda wraps
        // AmountSectionLambda.defaultNavigationContent, and stringLambda wraps DoneIconContent.
        // alertLambdaTwo wraps TextLambdaSet kind 1, a string resource, while alertLambda wraps
        // kind 0, the literal "Alert".
        AmountSectionLambda amountSectionLambdaVar = AmountSectionLambda.defaultNavigationContent;

        termsLambda = new ComposableLambdaImpl(-955326868, amountSectionLambdaVar, false);
        DoneIconContent doneIconContentVar = DoneIconContent.instance;

        stringLambda = new ComposableLambdaImpl(-1281570917, doneIconContentVar, false);
        TextLambdaSet textSetOne = TextLambdaSet.textSet1;
        alertLambda = new ComposableLambdaImpl(-267166434, textSetOne, false);

        TextLambdaSet textSetTwo = TextLambdaSet.textSet2;
        alertLambdaTwo = new ComposableLambdaImpl(-591174817, textSetTwo, false);

        ContentLambdaD contentLambdaD1 = ContentLambdaD.settingsContent;
        settingsLambda = new ComposableLambdaImpl(1213583518, contentLambdaD1, false);

        ContentLambdaD contentLambdaD2 = ContentLambdaD.settingsSecondaryContent;
        settingsLambdaTwo = new ComposableLambdaImpl(889575135, contentLambdaD2, false);
    }

}
