/*
 * Shrinks a font-size state each time a text layout reports visual overflow, updating it in a
 * coroutine under a mutex so concurrent callbacks apply one step at a time.
 */
package app.ui.compose2

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.text.TextLayoutResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.CoroutineContext

class TextLayoutCallback(
    private val coroutineScope: CoroutineScope,
    private val coroutineContext: CoroutineContext,
    private val mutex: Mutex,
    private val fontSize: Float,
    private val fontSizeState: MutableFloatState
) : Function1<TextLayoutResult, Unit> {
    override fun invoke(textLayoutResult: TextLayoutResult) {
        coroutineScope.launch(coroutineContext) {
            // 텍스트가 넘치면 fontSize까지 글자 크기를 줄임
            mutex.withLock {
                if (textLayoutResult.hasVisualOverflow) {
                    // Each step multiplies by 0.9 but never goes below fontSize: with fontSize 16,
                    // a size of 20 becomes 18, then 16.2, then 16.
                    fontSizeState.floatValue = maxOf(fontSize, fontSizeState.floatValue * 0.9f)
                }
            }
        }
    }
}
