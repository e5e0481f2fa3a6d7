package app.model

import app.lock.model.AuthProvider

/**
 * 设备注册数据模型
 */
data class DeviceRegistration(
    val email: String?,
    // 出生年份
    val yearOfBirth: Int,
    // 性别
    val gender: String?,
    val displayName: String,
    // 协议参数
    val agreeType: String,
    val deviceUid: String,
    val deviceDescription: String,
    val appVersionCode: String,
    val appVersionName: String,
    val accountType: AuthProvider,
    val identity: String,
    val password: String,
    val localCountry: String,
    val timezoneCountry: String,
    val networkCountryIso: String,
    val simCountryIso: String,
    // 解绑旧设备
    val unbindOldDevice: Boolean,
    val advertisingId: String,
    val cityTimeZone: String
)
