package entity

import app.lock.model.UsageKind

/** An IFTTT trigger as a sync push delivers it, before it is stored in ifttt_triggers. */
class IftttTriggerEntity(
    val id: Int?,
    val optPkg: String?,
    val type: UsageKind,
    val uid: String,
    val value: Int,
    val enable: Boolean,
)
