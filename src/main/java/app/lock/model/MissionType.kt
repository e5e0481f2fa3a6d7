package app.lock.model

/**
 * Kind of a mission, stored by name in MissionEntity.type.
 */
enum class MissionType {
    DeviceUsage,
    DeviceScreenUnlock,
    AppUsage,
    BreakTime,
    Unknown,
}
