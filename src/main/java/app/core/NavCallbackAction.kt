package app.core

import android.net.Uri
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.core.os.bundleOf
import androidx.navigation.NavHostController
import app.analytics.AnalyticsHolder
import app.data2.AppIdRoutes
import app.data2.AppRoutes
import app.data2.CreateSellaRelDestination
import app.data2.CreateScheduledBreakDestination
import app.data2.IconRoutes
import app.data2.PermittedAppsRoutes
import app.data2.SelectPermittedAppsArguments
import app.lock.model.IconType
import app.navigation.HtmlScreen
import app.navigation.MissionAppSelectScreen
import app.navigation.MissionEditorScreen
import app.action.logEvent
import app.ui.navigation.main.settings.SettingsDestination
import kotlinx.serialization.json.Json

class NavCallbackAction(
    val navController: NavHostController,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Kinds 0 and 1 run the same code.
            0 -> {
                val destination = p1 as String
                navController.navigate(HtmlScreen.buildUrl(destination))
            }

            1 -> {
                val destination = p1 as String
                navController.navigate(HtmlScreen.buildUrl(destination))
            }

            2 -> {
                // A null id opens the editor with no query; for example, id 42 gives the editor
                // route followed by "?id=42".
                val id = p1 as Long?
                // Routes are built as URIs with a placeholder scheme that is stripped before navigating.
                val builder = Uri.Builder().scheme("remove-me").authority(MissionEditorScreen.route)
                val url = (if (id != null) builder.appendQueryParameter("id", id.toString()) else builder)
                    .build().toString()
                navController.navigate(url.replace("remove-me://", ""))
            }

            3 -> {
                val packageName = p1 as String
                val builder = Uri.Builder().scheme("remove-me").authority(MissionAppSelectScreen.route)
                // An empty package name leaves out the alreadySelectedApp parameter rather than
                // sending an empty value.
                val url = (if (packageName.isNotEmpty()) {
                    builder.appendQueryParameter("alreadySelectedApp", packageName)
                } else {
                    builder
                }).build().toString()
                navController.navigate(url.replace("remove-me://", ""))
            }

            4 -> {
                val selectedApps = p1 as String
                // The analytics event is sent with an empty bundle before the result is stored.
                AnalyticsHolder.analytics.logEvent(
                    event = bundleOf(),
                    eventName = "mission_set_app_save"
                )
                // The result must be written before popBackStack, because popping changes which
                // entry is previous. If there is no previous entry, the write is skipped but the
                // pop still runs.
                navController.previousBackStackEntry?.savedStateHandle?.set(
                    key = "resultSelectedApps",
                    value = selectedApps
                )
                navController.popBackStack()
            }

            5 -> {
                val item = p1 as SettingsDestination.CaptureTop5AppsScreen.Type
                val url = Uri.Builder().scheme("remove-me").authority(SettingsDestination.CaptureTop5AppsScreen.route)
                    .appendEncodedPath(item.toString()).build().toString()
                navController.navigate(url.replace("remove-me://", ""))
            }

            6 -> {
                val iconType = p1 as IconType
                navController.previousBackStackEntry?.savedStateHandle?.set(
                    key = "resultSelectedIcon",
                    value = iconType
                )
                navController.popBackStack()
            }

            7 -> {
                val id = p1 as Long
                navController.navigate(CreateScheduledBreakDestination.INSTANCE.buildRoute(id))
            }

            8 -> {
                val appId = p1 as Long
                val url = Uri.Builder().scheme("remove-me").authority(AppIdRoutes.route)
                    .appendEncodedPath(appId.toString()).build().toString()
                navController.navigate(url.replace("remove-me://", ""))
            }

            9 -> {
                // Kind 4 stores a String under this same key, but this kind stores a String array.
                val selectedApps = p1 as SnapshotStateList<String>
                navController.previousBackStackEntry?.savedStateHandle?.set(
                    key = "resultSelectedApps",
                    value = selectedApps.ifEmpty { listOf("EMPTY") }.toTypedArray()
                )
                navController.popBackStack()
            }

            10 -> {
                val permittedApps = p1 as SnapshotStateList<String>
                val alreadySelectedApps = permittedApps.toTypedArray()
                val builder = Uri.Builder().scheme("remove-me").authority(PermittedAppsRoutes.route)
                // The selection is converted from array to list and back to a new array before it
                // is wrapped in the arguments object.
                val arguments = SelectPermittedAppsArguments(alreadySelectedApps.toList().toTypedArray())
                val encoded = Json.encodeToString(SelectPermittedAppsArguments.serializer(), arguments)
                // The JSON text is appended as an encoded path segment, so its quotes and brackets
                // go into the route without escaping.
                val url = builder.appendEncodedPath(encoded).build().toString()
                navController.navigate(url.replace("remove-me://", ""))
            }

            11 -> {
                val id = p1 as IconType
                val url = Uri.Builder().scheme("remove-me").authority(IconRoutes.route)
                    .appendEncodedPath(id.toString()).build().toString()
                navController.navigate(url.replace("remove-me://", ""))
            }

            12 -> {
                val appId = p1 as Long
                val url = Uri.Builder().scheme("remove-me").authority(AppRoutes.route)
                    .appendEncodedPath(appId.toString()).build().toString()
                // Only this kind navigates single-top, so if the app route is already on top it is
                // reused instead of being stacked again.
                navController.navigate(url.replace("remove-me://", "")) {
                    launchSingleTop = true
                }
            }

            else -> {
                // Every kind outside 0 to 12 ends here and needs a non-null Long argument.
                val id = p1 as Long
                navController.navigate(CreateSellaRelDestination.INSTANCE.buildRoute(id))
            }
        }
        return Unit
    }

}
