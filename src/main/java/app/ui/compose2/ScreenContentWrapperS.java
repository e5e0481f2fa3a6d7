package app.ui.compose2;

import androidx.compose.runtime.Composer;

public final class ScreenContentWrapperS implements u7.e {
    public final int variant;
    public final u7.e content;

    public ScreenContentWrapperS(u7.e content, int variant) {
        super();
        this.variant = variant;
        this.content = content;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // Both variants behave alike. content runs unless the low two bits of changed equal 2 and
        // composer.s() is true.
        switch(this.variant) {
            case 0: {
                Composer composer = (Composer)composerArg;
                if((((int)(((Number)changedArg).intValue())) & 3) != 2 || !composer.s()) {
                    // Always passes 0, whatever changed value came in.
                    this.content.invoke(composer, 0);
                }
                else {
                    composer.u();
                }
                return g7.p_2.a;
            }
            default: {
                Composer composer = (Composer)composerArg;
                if((((int)(((Number)changedArg).intValue())) & 3) != 2 || !composer.s()) {
                    this.content.invoke(composer, 0);
                }
                else {
                    composer.u();
                }
                return g7.p_2.a;
            }
        }
    }
}
