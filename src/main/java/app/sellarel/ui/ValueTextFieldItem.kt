/*
 * Shows a text field with a transparent container and indicators inside a lazy-list item. It fills
 * the parent's width, less 16 dp of end padding. The text comes from valueProvider on each
 * composition, and edits go straight to onValueChange, so the caller owns the text state. The
 * error flag is the negation of titleValidState. The placeholder and trailing icon are delegated
 * to ValuePlaceholder and ValueTrailingIcon.
 */
package app.sellarel.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppTypography
import app.model.SellaRel

class ValueTextFieldItem(
    private val valueProvider : () -> String,
    private val onValueChange : (String) -> Unit,
    private val titleValidState : State<Boolean>,
    private val stateHolder : SellaRel,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // fillParentMaxWidth exists only on LazyItemScope, so with(scope) is needed. It sizes the
        // column to the list's width rather than the item's own constraints.
        Column (
            modifier = with(scope) { Modifier.fillParentMaxWidth() }
                .padding(end = 16.dp)
            ,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            // Reading the provider during composition subscribes this Column to any snapshot state
            // it reads, so a change to the text recomposes the field.
            val value = valueProvider()

            // The trailing icon gets the provider rather than value, so it can read the text
            // itself when it composes.
            TextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusChanged { },
                textStyle = AppTypography.bodyLarge,
                isError = !titleValidState.value,
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    errorContainerColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    errorIndicatorColor = Color.Transparent
                ),
                placeholder = { ValuePlaceholder(stateHolder) },
                trailingIcon = { ValueTrailingIcon(valueProvider) }
            )
        }
    }
}
