package app.ui.compose2

/** Which end of a scheduled break a time picker edits: its start or its end. */
enum class BreakMode {
    START, END;

    companion object {
        /** The names the click handlers (MissionClickHandler, ProfileTypeSwitchMap) give START and END. */
        @JvmField val StartTime = START
        @JvmField val EndTime = END
    }
}
