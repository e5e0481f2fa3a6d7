/*
 * Draws an empty column that fills the available space inside the padding it receives as its
 * scope.
 */
package app.action

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.function.ItemContent

object PaddingContentLambda : ItemContent {
    @Composable
    override fun invoke(scope: Any?, composer: Any?, flags: Any?): Any? {
        // The scope must be PaddingValues. Any other type, or null, makes the cast throw before
        // layout.
        val paddingScope = scope as androidx.compose.foundation.layout.PaddingValues
        androidx.compose.foundation.layout.Column(
            modifier = androidx.compose.ui.Modifier
                .padding(paddingScope)
                .fillMaxSize()
        ) {
        }
        return Unit
    }
}
