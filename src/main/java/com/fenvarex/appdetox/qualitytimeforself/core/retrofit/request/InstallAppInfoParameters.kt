/*
 * Pairs one backup type with a list of InstallAppInfo reports in a single request value.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.request

import com.fenvarex.shared.objectmodel.InstallAppInfo

/**
 * backup_type has no SerializedName, so its snake_case property name is the key that Gson's
 * default naming writes.
 */
data class InstallAppInfoParameters(var backup_type : InstallAppInfo.BackupType, var reports : List<InstallAppInfo>)
