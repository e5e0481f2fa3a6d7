/*
 * Server response holding a list of device commands. Each read of the data builds a new list and
 * wraps every parsed command in a type chosen by its name.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.dao;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DeviceCommandResponse extends QTResponse<List<? extends DeviceCommand>> {

    private static final String ENABLED_TRIGGER_COMMAND_NAME = "enabledTrigger";

    private static final String REQUEST_DIAGNOSTIC_COMMAND_NAME = "requestDiagnostic";

    public final static class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public static final Companion Companion = new Companion(null);

    /**
     * Returns a fresh list on each call, so edits to it never reach the stored data; null data
     * gives an empty list.
     */
    @Override
    public List<DeviceCommand> getData() {
        ArrayList arrayList = new ArrayList();
        List<DeviceCommand> data = (List<DeviceCommand>) super.getData();
        if (data != null) {
            for (DeviceCommand deviceCommand : data) {
                String name = deviceCommand.getName();
                // For example, "requestDiagnostic" gives a RequestDiagnosticCommand,
                // "enabledTrigger" an EnabledTriggerCommand, and any other name, even an empty
                // one, an UnknownCommand; the list keeps the input order.
                switch (name) {
                    case "requestDiagnostic":
                        arrayList.add(new RequestDiagnosticCommand(deviceCommand));
                        break;
                    case "enabledTrigger":
                        arrayList.add(new EnabledTriggerCommand(deviceCommand));
                        break;
                    default:
                        arrayList.add(new UnknownCommand(deviceCommand));
                        break;
                }
            }
        }
        return arrayList;
    }

    /**
     * The argument is ignored, so the stored list cannot be changed through this method.
     */
    @Override
    public void setData(List<? extends DeviceCommand> list) {
    }
}
