package app.ui.compose

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Badge
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.viewmodel.compose.viewModel
import app.R
import app.action.DefaultValueProvider
import app.analytics.AnalyticsHolder
import app.settings.SettingsViewModel
import app.settings.ui.ExportSettingsContent
import app.settings.ui.PermissionSettings
import app.settings.ui.TermsAndPolicyItems
import app.ui.compose2.DialogComposables
import app.ui.compose2.safeClickable
import java.time.Year

// The sections of the settings home (SettingsScaffold, SettingsLazyContent), in the list's order.

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsTopBar() {
    CenterAlignedTopAppBar(title = { Text(stringResource(R.string.settings_title)) })
}

/** The settings list, and the dialogs its switches open: the notification permission (daily recap) and "draw over other apps" (lock screen mode). */
@Composable
fun SettingsContent(
    paddingValues: PaddingValues,
    onShowSelectLockScreenTypeDialog: DefaultValueProvider,
    context: Context,
    isLockDialogVisible: MutableState<Boolean>,
    isBannerVisible: MutableState<Boolean>,
    onClickMyAccount: () -> Unit,
    userType: () -> UserType,
    onClickPremiumFeature: () -> Unit,
    onClickExport: () -> Unit,
    isLockScreenMode: () -> Boolean,
    dailyRecapEnabled: () -> Boolean,
    darkThemeEnabled: () -> Boolean,
    onClickDailyAlerts: () -> Unit,
    onClickTracking: () -> Unit,
    onClickIfttt: () -> Unit,
    isIFTTTEndRequestedBefore: () -> Boolean,
    onClickTermsOfService: () -> Unit,
    onClickPrivacyPolicy: () -> Unit,
    onChangeDarkThemeEnabled: (Boolean) -> Unit,
    onChangeIsLockScreenMode: (Boolean) -> Unit,
    onChangeDailyRecapEnabled: (Boolean) -> Unit,
    onChangeIFTTTEndRequestedBefore: (Boolean) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.padding(paddingValues).fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        content = SettingsLazyContent(
            onShowSelectLockScreenTypeDialog, context, isBannerVisible, isLockDialogVisible, onClickMyAccount, userType,
            onClickPremiumFeature, onClickExport, isLockScreenMode, dailyRecapEnabled, darkThemeEnabled, onClickDailyAlerts,
            onClickTracking, onClickIfttt, isIFTTTEndRequestedBefore, onClickTermsOfService, onClickPrivacyPolicy,
            onChangeDarkThemeEnabled, onChangeIsLockScreenMode, onChangeDailyRecapEnabled, onChangeIFTTTEndRequestedBefore,
        ),
    )
    if (isBannerVisible.value) {
        SettingsPermissionDialog(isBannerVisible, R.string.lbl_notif_channel_recap, "", Settings.ACTION_APP_NOTIFICATION_SETTINGS)
    }
    if (isLockDialogVisible.value) {
        SettingsPermissionDialog(isLockDialogVisible, R.string.lockscreen, "lock_over_pop", Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
    }
}

/** Asks for a permission that only the system settings give; "Allow" opens the page of [action] for this app. */
@Composable
private fun SettingsPermissionDialog(visible: MutableState<Boolean>, title: Int, event: String, action: String) {
    val context = LocalContext.current
    val answer = { allowed: Boolean ->
        visible.value = false
        if (event.isNotEmpty()) AnalyticsHolder.getAnalytics().logEvent(event + if (allowed) "_y" else "_n", bundleOf())
    }
    DialogComposables.AlertDialog(
        onDismissRequest = { answer(false) },
        title = { Text(stringResource(title)) },
        text = { Text(stringResource(R.string.permission_dialog_text)) },
        dismissButton = { TextButton(onClick = { answer(false) }) { Text(stringResource(R.string.dialog_cancel)) } },
        confirmButton = {
            TextButton(onClick = {
                answer(true)
                // The overlay page takes the app as its data, the notification page as an extra.
                val intent = if (action == Settings.ACTION_MANAGE_OVERLAY_PERMISSION) Intent(action, Uri.parse("package:" + context.packageName))
                else Intent(action).putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }) { Text(stringResource(R.string.dialog_allow)) }
        },
    )
}

private val rowColor @Composable get() = if (isSystemInDarkTheme()) Color(0xFF292C33) else Color.White

/** The account row. */
@Composable
fun LazyItemScope.SettingsItemContent(onClickMyAccount: () -> Unit, context: Context) {
    val content = remember(onClickMyAccount, context) { settingsItemContent(onClickMyAccount, context) }
    content()
}

@Composable
fun SettingsItemHeadline() {
    Text(stringResource(R.string.settings_item_account))
}

@Composable
fun SettingsItemLeading(context: Context) {
    Icon(Icons.Filled.AccountCircle, contentDescription = null)
}

@Composable
fun SettingsItemTrailing() {
    Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null)
}

/** The premium card, or for a paid user the data export row. */
@Composable
fun LazyItemScope.ListItemContent(userType: () -> Any?, onClickPremiumFeature: () -> Unit, onClickExport: () -> Unit) {
    ExportSettingsContent(userType, onClickPremiumFeature, Modifier.animateItem(), onClickExport)
}

/** Lock screen mode, daily recap and dark theme. */
@Composable
fun LazyItemScope.SettingsItemContent2(
    isLockScreenMode: () -> Boolean,
    dailyRecapEnabled: () -> Boolean,
    darkThemeEnabled: () -> Boolean,
    onChangeDarkThemeEnabled: (Boolean) -> Unit,
    onChangeIsLockScreenMode: (Boolean) -> Unit,
    onChangeDailyRecapEnabled: (Boolean) -> Unit,
    onShowSelectLockScreenTypeDialog: DefaultValueProvider,
    showAllowNotificationDialog: MutableState<Boolean>,
    showRequestDrawOverlayDialog: MutableState<Boolean>,
) {
    PermissionSettings(
        isLockScreenMode, dailyRecapEnabled, darkThemeEnabled,
        onChangeDarkThemeEnabled, onChangeIsLockScreenMode, onChangeDailyRecapEnabled,
        onShowAllowNotificationDialogChange = { showAllowNotificationDialog.value = it },
        onShowRequestDrawOverlayDialog = { showRequestDrawOverlayDialog.value = it },
        viewModel = viewModel { SettingsViewModel() },
        modifier = Modifier.animateItem(),
    )
}

/** Usage alerts, tracking and IFTTT; the IFTTT row is marked new until it is first opened. */
@Composable
fun LazyItemScope.ItemSection(
    onClickDailyAlerts: () -> Unit,
    onClickTracking: () -> Unit,
    onClickIfttt: () -> Unit,
    isIFTTTEndRequestedBefore: () -> Boolean,
    onChangeIFTTTEndRequestedBefore: (Boolean) -> Unit,
) {
    Column(Modifier.animateItem().fillMaxWidth()) {
        SettingsLinkRow(stringResource(R.string.settings_item_alerts), onClickDailyAlerts)
        SettingsRowDivider()
        SettingsLinkRow(stringResource(R.string.key_customize_tracking_title), onClickTracking)
        SettingsRowDivider()
        SettingsLinkRow(stringResource(R.string.pref_ifttt), badge = !isIFTTTEndRequestedBefore()) {
            if (!isIFTTTEndRequestedBefore()) onChangeIFTTTEndRequestedBefore(true)
            onClickIfttt()
        }
    }
}

@Composable
private fun SettingsLinkRow(title: String, onClick: () -> Unit) = SettingsLinkRow(title, false, onClick)

@Composable
private fun SettingsLinkRow(title: String, badge: Boolean, onClick: () -> Unit) {
    ListItem(
        headlineContent = { Text(title) },
        modifier = Modifier.safeClickable { onClick() },
        leadingContent = if (badge) ({ Badge { Text("N") } }) else null,
        trailingContent = { Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null) },
        colors = ListItemDefaults.colors(containerColor = rowColor),
    )
}

@Composable
private fun SettingsRowDivider() {
    HorizontalDivider(Modifier.fillMaxWidth().padding(horizontal = 16.dp), color = MaterialTheme.colorScheme.outline.copy(alpha = 0.1f))
}

/** Terms of service and privacy policy. */
@Composable
fun LazyItemScope.ItemHeader(onClickTermsOfService: () -> Unit, onClickPrivacyPolicy: () -> Unit) {
    TermsAndPolicyItems(onClickTermsOfService, Modifier.animateItem(), onClickPrivacyPolicy)
}

/** The app's version and the year under the list. */
@Composable
fun Copyrights() {
    val context = LocalContext.current
    val version = remember(context) {
        runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull().orEmpty()
    }
    Text(
        stringResource(R.string.settings_version_footer, version, Year.now().value.toString()),
        Modifier.fillMaxWidth().padding(16.dp),
        style = MaterialTheme.typography.bodySmall,
        textAlign = TextAlign.Center,
    )
}
