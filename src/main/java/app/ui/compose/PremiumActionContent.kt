/*
 * Renders one of nine small composables, chosen by kind, from two untyped arguments that each
 * branch casts to the types it needs. Kinds 0, 2, 6 and 7 build a click handler with remember and
 * pass it to a button, while the other kinds compose text, a switch, a product button or a top bar
 * directly. A kind whose arguments are not of the expected types fails at the cast when composed.
 */
package app.ui.compose

import app.R
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.data4.DataExport
import app.lock.model.AlertScope
import app.model.BreakProcess
import app.model.LockWithProfile
import app.model.PageModel
import app.model.UsageAlert
import app.sellarel.ui.PageLambdas

internal class PremiumActionContent(
    private val payload: Any?,
    private val extra: Any?,
    private val kind: Int
): @Composable ()-> Unit{


    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke() {
        // Any kind other than 0 to 7 falls to the last branch, which expects two strings.
        when(kind){
            0->{
                val row = payload as Context
                val appInfo = extra as DataExport
                // Keyed on both arguments, so recomposition reuses the handler until the context
                // or the export changes.
                val onClick = remember(row, appInfo) { DataExportAction(row, appInfo, 1) }

                IconButton(
                    onClick = onClick,
                    content = ExportComposables.settingsIcon
                )
            }
            1->{
                val onClick = payload as () -> Unit
                val product = extra as @Composable () -> Unit

                PremiumProductButton(
                    onClick,
                    product,
                    null
                )
            }
            2->{

                val onSecondaryClick = payload as (Nothing) -> Unit
                val item = extra as Pair<*, *>
                val onClick = remember(onSecondaryClick, item) { PairCallbackLambdas(onSecondaryClick, item, 16) }
                IconButton(
                    onClick = onClick,
                    content = HelpComposables.helpIcon,
                )
            }
            3->{

                val verticallyScrolling = payload as ()-> Boolean
                val usageBased = extra as () -> Boolean

                    // Both lambdas are called on each composition of this branch: the first
                    // decides whether the switch is enabled, the second whether it is checked.
                    ThemedSwitch(
                        enabled = verticallyScrolling(),
                        checked = usageBased(),
                        thumbContent = null,
                    )

            }

            4->{
                val onAction = payload as (Nothing) -> Unit
                val page = extra as PageModel
                // The actions content is built anew on each composition, not remembered as the
                // click handlers of the other branches are.
                CenterAlignedTopAppBar(
                    title = PageLambdas.pageTitleLambda as @Composable () -> Unit,
                    actions = PageTopBarActions(onAction, page, 2)
                )
            }
            5->{
                val  data = payload as UsageAlert?
                val  viewModel = extra as ComponentActivity
                // A null alert gives an empty title, app and device alerts share the usage title,
                // and screen-unlock alerts have their own. Since the when has no else, its
                // branches must cover every AlertScope value for this to compile.
                Text(
                    text = when (data?.type) {
                        null -> ""
                        AlertScope.APP, AlertScope.DEVICE -> viewModel.getString(R.string.usage_title)
                        AlertScope.SCR_UNLOCKS -> viewModel.getString(R.string.screen_unlocks_alert_title)
                    }
                )
          }
            6->{
                val getBreakProcess = payload as BreakProcess
                val requestBreak = extra as MutableState<*>
                // Keyed on the BreakProcess alone, so the handler keeps the requestBreak state it
                // was first built with until the BreakProcess changes.
                val onClick = remember(getBreakProcess) { ActionLambdas(getBreakProcess, requestBreak, 12) }

                Button(onClick = onClick,
                    colors = ButtonDefaults.buttonColors(contentColor = LocalTextStyle.current.color),
                    content = BreakComposables.breakLabel)
            }

            7->{
                val lockwithProfile = payload as LockWithProfile
                val onClick = extra as () -> Unit
                val onIconClick = remember(lockwithProfile, onClick) { ActionLambdas(lockwithProfile, onClick, 13) }

                IconButton(
                    onClick = onIconClick,
                    content = LockComposables.listIcon
                )
            }
            else-> {
                val first = payload as String
                val second = extra as String
                // For example "Hi" and "there" show as "Hi there", and an empty first string
                // leaves a leading space.
                Text(first+" "+second, style = AppTextStyles.bodyText)
            }
        }
    }
}
