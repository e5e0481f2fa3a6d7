/*
 * Gson serializer that turns confirm-commands parameters into a bare JSON array of command ids,
 * one element per command, in iteration order.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.serializer;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.request.ConfirmCommandsParameters;
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.dao.DeviceCommand;

import java.lang.reflect.Type;

public final class ConfirmCommandsSerializer implements JsonSerializer<ConfirmCommandsParameters> {
  @Override
  public JsonArray serialize(ConfirmCommandsParameters src, Type type, JsonSerializationContext context) {
    JsonArray array = new JsonArray();
    // A null source or a null command list both yield an empty array rather than null or an error.
    if (src != null) {
      Iterable<DeviceCommand> commands = ((Iterable)(src.getCommands()));
      if (commands != null) {
        for(DeviceCommand it : commands) {
          Long id = it.getId();
          // A command without an id becomes a JSON null in its slot, so the array length still
          // equals the command count; for ids 5 and null the output is [5,null].
          array.add(id == null ? JsonNull.INSTANCE : new JsonPrimitive(id));
        }
      }
    }

    return array;
  }
}
