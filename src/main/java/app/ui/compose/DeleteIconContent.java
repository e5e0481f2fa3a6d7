/*
 * Draws the outlined Delete icon as a composable body. It builds the ImageVector from path
 * commands on first use and stores it in the static DeleteKt.a, so later calls reuse it, then
 * emits the icon through IconKt.b. The skip branch uses the same flag test as the other content
 * classes, but through composer.s() and composer.u().
 */
package app.ui.compose;

import androidx.compose.material.icons.outlined.DeleteKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// 用于DeleteIcon的拟合Lambda
public final class DeleteIconContent implements Function2 {
    /**
     * Has no per-instance state, so one shared instance serves every caller, including
     * ComposeLambdaCache.lambda8.
     */
    public static final DeleteIconContent instance = new DeleteIconContent();
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // When the low two bits of the flags equal 2 and composer.s() returns true, only
        // composer.u() runs and nothing is drawn. Any other low bits, such as 1 or 3, always draw.
        if ((((Number) p2).intValue() & 3) == 2 && composer.s()) {
            composer.u();
        } else {
            // Reads the static cache. Null means no earlier call has stored a vector, so the block
            // below builds one.
            ImageVector imageVector = DeleteKt.a;
            if (imageVector == null) {
                // 首次使用时构建并缓存 Outlined.Delete 图标
                ImageVector.Builder vectorBuilder = new ImageVector.Builder("Outlined.Delete", 24.0f, 24.0f, false);
                int fillType = VectorKt.a;
                SolidColor fill = new SolidColor(Color.b);
                PathBuilder pathBuilder = new PathBuilder();
                // Two runs of commands follow, each ending in pathBuilder.b(). The first begins
                // with i(16, 9) and the second with i(18, 7).
                pathBuilder.i(16.0f, 9.0f);
                pathBuilder.q(10.0f);
                pathBuilder.e(8.0f);
                pathBuilder.p(9.0f);
                pathBuilder.f(8.0f);
                pathBuilder.j(-1.5f, -6.0f);
                pathBuilder.f(-5.0f);
                pathBuilder.h(-1.0f, 1.0f);
                pathBuilder.e(5.0f);
                pathBuilder.q(2.0f);
                pathBuilder.f(14.0f);
                pathBuilder.p(4.0f);
                pathBuilder.f(-3.5f);
                pathBuilder.h(-1.0f, -1.0f);
                pathBuilder.b();
                pathBuilder.i(18.0f, 7.0f);
                pathBuilder.e(6.0f);
                pathBuilder.q(12.0f);
                pathBuilder.d(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                pathBuilder.f(8.0f);
                pathBuilder.d(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                pathBuilder.p(7.0f);
                pathBuilder.b();
                ImageVector.Builder.a(vectorBuilder, pathBuilder.a, fill, 1.0f, 2, 1.0f);
                imageVector = vectorBuilder.b();
                // Because the result is stored here, the path commands above run only on a draw
                // that finds the cache empty.
                DeleteKt.a = imageVector;
            }
            // The vector drawn is the outlined one, while the second argument is read from the
            // filled Delete icon's a field.
            IconKt.b(imageVector, androidx.compose.material.icons.filled.DeleteKt.a().a, null, 0L, composer, 0, 12);
        }
        return Unit.INSTANCE;
    }
}
