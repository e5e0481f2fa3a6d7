package app.events

import java.io.Serializable

/** The app events that ReportUtils persists between runs. */
class ChangePasswordScreen : Serializable
