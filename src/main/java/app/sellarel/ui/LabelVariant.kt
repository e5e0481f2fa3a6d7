package app.sellarel.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.AppTypography

/**
 * One shared content lambda whose fixed variant picks the branch invoke runs.
 */
class LabelVariant(
    /**
     * Chooses the when branch. Values outside 0 to 17 fall to the default branch, which emits
     * nothing.
     */
    @JvmField val variant: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Variants 14, 16 and 18 render nothing.
        when (variant) {
            // Keep the trailing flag words matched to the style argument when changing it.
            // Branches that pass a style use 1572864 and 65534, and branches passing null use 0
            // and 131070.
            17 -> Text(stringResource(2131951841), style = AppTypography.titleLarge)
            16 -> Unit
            15 -> Text(stringResource(2131951993))
            14 -> Unit
            13 -> Text(stringResource(2131951717), style = AppTypography.labelMediumMedium)
            // Variants 11, 12 and 15 use neighbouring string ids. Only 11 uses the titleLarge
            // style; 12 and 15 keep the default style.
            12 -> Text(stringResource(2131951992))
            11 -> Text(stringResource(2131951991), style = AppTypography.titleLarge)
            // Variants 1, 2, 5 and 10 show the same string with the same default style, so
            // changing this text changes all four.
            10 -> Text(stringResource(2131952014))
            9 -> Text(stringResource(2131951692))
            // Variants 6, 7 and 8 use consecutive string ids in labelMediumMedium. A fourth entry
            // in this group would need its own case and constant.
            8 -> Text(stringResource(2131952157), style = AppTypography.labelMediumMedium)
            7 -> Text(stringResource(2131952158), style = AppTypography.labelMediumMedium)
            6 -> Text(stringResource(2131952159), style = AppTypography.labelMediumMedium)
            5 -> Text(stringResource(2131952014))
            4 -> Text(stringResource(2131951703))
            3 -> Text(stringResource(2131951704))
            2 -> Text(stringResource(2131952014))
            1 -> Text(stringResource(2131952014))
            // Variant 0 uses labelMediumMedium, like 6, 7, 8 and 13, so its flag words are 1572864
            // and 65534.
            0 -> Text(stringResource(2131951686), style = AppTypography.labelMediumMedium)
            // Reached by variant 18 and by any other unknown value. Only the skip check runs, so
            // nothing is drawn.
            else -> Unit
        }
    }

    companion object {
        /**
         * One shared instance per variant. The variant field is final, so instances carry no per-call
         * state and can be reused across compositions.
         */
        @JvmField val labelKind0 = LabelVariant(0)
        @JvmField val labelKind1 = LabelVariant(1)
        @JvmField val labelKind2 = LabelVariant(2)
        @JvmField val labelKind3 = LabelVariant(3)
        @JvmField val labelKind4 = LabelVariant(4)
        @JvmField val labelKind5 = LabelVariant(5)
        @JvmField val labelKind6 = LabelVariant(6)
        @JvmField val labelKind7 = LabelVariant(7)
        @JvmField val labelKind8 = LabelVariant(8)
        @JvmField val labelKind9 = LabelVariant(9)
        @JvmField val labelKind10 = LabelVariant(10)
        @JvmField val labelKind11 = LabelVariant(11)
        @JvmField val labelKind12 = LabelVariant(12)
        @JvmField val labelKind13 = LabelVariant(13)
        @JvmField val labelKind14 = LabelVariant(14)
        @JvmField val labelKind15 = LabelVariant(15)
        @JvmField val labelKind16 = LabelVariant(16)
        @JvmField val labelKind17 = LabelVariant(17)
        @JvmField val labelKind18 = LabelVariant(18)
    }
}
