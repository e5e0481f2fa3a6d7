/*
 * Models a command sent to the device, mapped from the JSON fields commandId, parameters, name and
 * sessionIds. Until data is set, the name is empty and the session id list is an empty list. The
 * setters for the name and the session ids reject null. The copy constructor lets
 * DeviceCommandResponse wrap a parsed command in a command type picked by name.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.dao;

import com.google.gson.annotations.SerializedName;

import com.fenvarex.shared.objectmodel.IftttTrigger;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class DeviceCommand {

    @SerializedName("commandId")
    private long id;

    /**
     * The JSON parameters object is read as an IFTTT trigger and stays null if absent.
     */
    @SerializedName("parameters")
    private IftttTrigger iftttTrigger;

    @SerializedName("name")
    private String name;

    @SerializedName("sessionIds")
    private List<Long> sessionIds;

    public DeviceCommand() {
        this.name = "";
        this.sessionIds = new ArrayList();
    }

    public final long getId() {
        return this.id;
    }

    public final IftttTrigger getIftttTrigger() {
        return this.iftttTrigger;
    }

    public final String getName() {
        return this.name;
    }

    public final List<Long> getSessionIds() {
        return this.sessionIds;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setIftttTrigger(IftttTrigger iftttTrigger) {
        this.iftttTrigger = iftttTrigger;
    }

    public final void setName(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.name = str;
    }

    public final void setSessionIds(List<Long> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.sessionIds = list;
    }

    /**
     * Shallow copy: the session id list and the trigger object are shared with the source, so a
     * change to the list shows in both commands.
     */
    public DeviceCommand(DeviceCommand deviceCommand) {
        Intrinsics.checkNotNullParameter(deviceCommand, "command");
        // The defaults are set first and then replaced by the source's values just below.
        this.name = "";
        this.sessionIds = new ArrayList();
        this.name = deviceCommand.name;
        this.id = deviceCommand.id;
        this.sessionIds = deviceCommand.sessionIds;
        this.iftttTrigger = deviceCommand.iftttTrigger;
    }
}
