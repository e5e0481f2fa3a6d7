package com.fenvarex.appdetox.qualitytime.core.network.model.request

import app.lock.model.BackupScope
import com.squareup.moshi.JsonClass
import com.fenvarex.appdetox.qualitytime.core.model.InstalledAppInfoEntity

/**
 * Serialized under the key backup_type; reports may be empty but never null.
 */
@JsonClass(generateAdapter = true)
data class SendInstalledAppsRequest(
    val backupType: BackupScope,
    val reports: List<InstalledAppInfoEntity>,
)
