/*
 * Fetches commands for key and turns each into a DeviceCommand whose trigger is parsed from its
 * JSON parameters.
 */
package app.sync

import app.data4.DeviceCommand
import com.fenvarex.appdetox.qualitytime.core.model.IftttTrigger_ServerJsonAdapter

internal suspend fun DatabaseProvider.loadCommandsAction(key: String): Result<List<DeviceCommand>> {
    val api = client.fetchCommands(key)
    return api.mapCatching { list ->
        list.map { v ->
            // Each command carries its trigger as JSON parameters.
            val callable = IftttTrigger_ServerJsonAdapter(moshiProvider.get())
                .fromJson(v.parameters)!!
            DeviceCommand(
                v.name,
                v.commandId,
                v.collapsingCommandNames,
                callable
            )
        }
    }
}
