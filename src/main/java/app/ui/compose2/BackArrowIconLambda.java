package app.ui.compose2;

import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;

public final class BackArrowIconLambda implements u7.e {
    public final long color;

    public BackArrowIconLambda(long color) {
        super();
        this.color = color;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        // The icon is skipped only when the low two bits of changed equal 2 and composer.s() is
        // true. For example, 6 & 3 = 2.
        if((((int)(((Number)changedArg).intValue())) & 3) != 2 || !composer.s()) {
            IconKt.b(ArrowBackKt.a(), ArrowBackKt.a().a, null, this.color, composer, 0, 4);
        }
        else {
            composer.u();
        }
        return g7.p_2.a;
    }
}
