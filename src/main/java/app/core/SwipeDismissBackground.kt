package app.core

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShapeKt
import u7.f

object SwipeDismissBackground : f {
    override fun d(content: Any?, composerArg: Any?, changedFlags: Any?): Any? {
        val composer = composerArg as Composer
        val changed = (changedFlags as Number).toInt()
        // Nothing changed and the composer may skip: keep the previous content.
        if ((changed and 0x11) == 16 && composer.s()) {
            composer.u()
        } else {
            BoxKt.a(
                BackgroundKt.a(SizeKt.c, Color.b(0.8f, MaterialTheme.a(composer).A), RectangleShapeKt.a),
                composer,
                0
            )
        }
        return Unit
    }
}
