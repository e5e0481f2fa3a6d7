package com.fenvarex.appdetox.qualitytime.core.network.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.fenvarex.appdetox.qualitytime.core.model.InstalledAppInfoEntity
import app.lock.model.BackupScope

/**
 * The JSON key for backupType is backup_type, and renaming the property keeps that key.
 * reports may be empty but never null.
 */
@JsonClass(generateAdapter = true)
data class SendInstalledAppsRequest(
    @Json(name = "backup_type") val backupType: BackupScope,
    val reports: List<InstalledAppInfoEntity>
)
