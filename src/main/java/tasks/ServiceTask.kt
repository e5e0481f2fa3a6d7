package tasks

import app.di.ServiceContainer

/** The tracker's service task over its container; [kind] selects the task. */
class ServiceTask(@JvmField val container: ServiceContainer, @JvmField val kind: Int)
