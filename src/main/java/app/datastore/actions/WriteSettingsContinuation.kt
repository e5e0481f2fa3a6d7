package app.datastore.actions

import app.model.TimestampHolder

/**
 * The whole status message is replaced by one holding the holder's five fields. Other status
 * fields fall back to defaults, while the rest of the settings is kept.
 */
class WriteSettingsContinuation(private val settings: TimestampHolder) : suspend (Settings) -> Settings {
    override suspend operator fun invoke(sett : Settings): Settings {
        val builder: SettingsBuilder = sett.toBuilder()
        val status= StatusMessage.newBuilder().apply {
            setId(settings.id)
            setRemainingTime(settings.remainingTime)
            setStartAt(settings.startAt)
            setBlockedNotifications(settings.blockedNotifications)
            setBlockedCalls(settings.blockedCalls)
        }.build()
        builder.setLock(status)
        return builder.build()
    }
}
