package app.ui.compose2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Global singletons of Composable lambdas.
 */
class ComposableLambdaSwitch(
    /**
     * Chooses the switch branch; any index above 10 takes the default branch, as slot11 does.
     */
    val index: Int,
) {

    @Composable
    operator fun invoke() {
        when (index) {
            0 -> Text(stringResource(2131951657))
            1 -> Text(stringResource(2131952160))
            2 -> Text(stringResource(2131952161))
            // This slot emits nothing.
            3 -> {}
            4 -> {}
            5 -> Text(stringResource(2131951846))
            6 -> Text(stringResource(2131951845))
            7 -> Text(stringResource(2131951647))
            8 -> Text(stringResource(2131951646))
            9 -> {}
            10 -> Text(stringResource(2131951645))
            // Reached by slot11 and by any other index above 10; like slots 3, 4 and 9 it draws
            // nothing.
            else -> {}
        }
    }

    companion object {
        /**
         * The holder classes share these instances: TextLambdaHolder uses slot0, IconLambdaHolder
         * slot1 and slot2, SingleLambdaHolder slot3. Renumbering a slot changes what those holders
         * render.
         */
        val slot0 = ComposableLambdaSwitch(0)
        val slot1 = ComposableLambdaSwitch(1)
        val slot2 = ComposableLambdaSwitch(2)
        val slot3 = ComposableLambdaSwitch(3)
        val slot4 = ComposableLambdaSwitch(4)
        val slot5 = ComposableLambdaSwitch(5)
        val slot6 = ComposableLambdaSwitch(6)
        val slot7 = ComposableLambdaSwitch(7)
        val slot8 = ComposableLambdaSwitch(8)
        val slot9 = ComposableLambdaSwitch(9)
        val slot10 = ComposableLambdaSwitch(10)
        val slot11 = ComposableLambdaSwitch(11)
    }
}
