/*
 * Sends device information (registration id, app version code and name) to the server as a network
 * task, or instead parks it as a delayed task to be replayed later. sendDeviceInformation posts
 * the parameters with the device client's access token and reports through a
 * DeviceInformationCallback. scheduleDelayedUpdate serializes a DelayedUpdate and stores it with
 * the storage. When that stored task runs, execute rebuilds an UpdateDeviceInformationTask from
 * the restored parameters and submits it to the tasks manager, so the normal send path is reused.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.tasks.activation;

import common.app.modules.main.core.AppState;
import common.app.modules.main.core.DeviceApiClient;
import common.app.modules.main.core.api.DefaultTasksManager;
import common.app.modules.main.core.api.TasksManager;
import common.app.modules.main.core.api.delayed.DefaultDelayedTasksManager;
import common.app.modules.main.core.api.delayed.DelayedTasksManager;
import common.app.modules.main.core.tasks.AbstractNetworkTask;
import common.app.modules.main.core.tasks.callback.DeviceInformationCallback;

import com.fenvarex.appdetox.common.fam.utils.exceptions.LHException;
import com.fenvarex.appdetox.qualitytimeforself.core.impl.delayed.AbstractDelayedTask;
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.ServerAPI;
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.VoidNetworkCallback;
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.request.DeviceInformationParameters;
import com.fenvarex.shared.objectmodel.LHDelayedTask;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class UpdateDeviceInformationTask extends AbstractNetworkTask {
  public static final Companion Companion = new Companion();

  public static final class Companion {
  }

  /**
   * Parameters shared by both paths; the delayed path hands this same reference to DelayedUpdate.
   */
  public final DeviceInformationParameters deviceInformation;

  public UpdateDeviceInformationTask(AppState systemAPI, DeviceInformationParameters deviceInformation) {
    super(systemAPI);
    this.deviceInformation = deviceInformation;
  }

  @Override
  public int getPriority() {
    return 3;
  }

  @Override
  public Object sendDeviceInformation() {
    AppState api = this.api;
    DeviceApiClient deviceApiClient = api.getApiClients().deviceApiClient;
    DeviceInformationCallback callback = new DeviceInformationCallback();
    DeviceInformationParameters params = this.deviceInformation;
    // The client is checked before use, so a missing device API client fails here with
    // NullPointerException instead of at the serverAPI access.
    Objects.requireNonNull(deviceApiClient);
    ServerAPI serverAPI = deviceApiClient.serverAPI;
    String accessToken = deviceApiClient.api.accessToken;
    // The call is enqueued asynchronously and the method returns null at once; the outcome reaches
    // the DeviceInformationCallback through VoidNetworkCallback.
    serverAPI.updateDeviceInfo(accessToken, params).enqueue(new VoidNetworkCallback(callback));
    return null;
  }

  @Override
  public Object scheduleDelayedUpdate() {
    AppState api = this.api;
    DelayedTasksManager tasksManager = api.getDelayedTasksManager();
    DelayedUpdate update = new DelayedUpdate(this.deviceInformation);
    // The cast assumes the delayed tasks manager is the default implementation, because its
    // serializer and api fields are used directly.
    DefaultDelayedTasksManager manager = (DefaultDelayedTasksManager) tasksManager;
    Objects.requireNonNull(manager);
    String json;
    try {
      json = manager.serializer.serialize(update);
    } catch (LHException e) {
      return null;
    }
    // Store the update so it can be run later
    LHDelayedTask task = new LHDelayedTask();
    // The nested class name is stored alongside the JSON, which ties stored entries to that class
    // name.
    task.className = DelayedUpdate.class.getName();
    task.json = json;
    manager.api.getStorage().addDelayedTask(task, false);
    return null;
  }

  /**
   * Persistable form of the update: writeToJson and restoreFromJson convert the parameters to and
   * from a JSON container, and execute resubmits them as a fresh network task.
   */
  public static final class DelayedUpdate extends AbstractDelayedTask {
    public DeviceInformationParameters parameters;

    @Override
    public int writeToJson(JSONObject container) throws JSONException {
      DeviceInformationParameters params = this.parameters;
      // Only non-null fields are written, so the container may lack any of gcmId, versionCode and
      // versionName.
      if (params.getServiceRegistrationId() != null) {
        container.put("gcmId", params.getServiceRegistrationId());
      }

      if (params.getAppVersionCode() != null) {
        Integer appVersionCode = params.getAppVersionCode();
        container.put("versionCode", appVersionCode.intValue());
      }

      if (params.getAppVersionName() != null) {
        container.put("versionName", params.getAppVersionName());
      }

      // Always returns 1, whatever fields were written.
      return 1;
    }

    @Override
    public void restoreFromJson(int appVersionCode, JSONObject container) throws JSONException {
      DeviceInformationParameters params = new DeviceInformationParameters();
      // Missing keys fall back to defaults instead of null: gcmId and versionName become empty
      // strings and versionCode becomes 0 through optInt. For example, a stored object holding
      // only versionName "2.1" restores as id "", code 0 and name "2.1".
      params.setServiceRegistrationId(container.has("gcmId") ? container.getString("gcmId") : "");
      params.setAppVersionName(container.optString("versionName", ""));
      params.setAppVersionCode(container.optInt("versionCode"));
      this.parameters = params;
    }

    @Override
    public void execute() throws LHException {
      DeviceInformationParameters params = this.parameters;
      // With null parameters, as after the no-arg constructor without a restore, execute does
      // nothing.
      if (params != null) {
        AppState api = this.task;
        TasksManager tasksManager = api.getTasksManager();
        AppState taskApi = this.task;
        // Execution does not send directly; it queues a new UpdateDeviceInformationTask,
        // cast-submitting it to DefaultTasksManager, which then follows the normal network path.
        UpdateDeviceInformationTask updateTask = new UpdateDeviceInformationTask(taskApi, params);
        ((DefaultTasksManager) tasksManager).submit(updateTask);
      }

    }

    public DelayedUpdate(DeviceInformationParameters deviceInformation) {
      this.parameters = deviceInformation;
    }

    /**
     * Leaves parameters null until restoreFromJson fills them.
     */
    public DelayedUpdate() {
    }
  }
}
