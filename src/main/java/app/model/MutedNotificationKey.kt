/*
 * Section key for a muted notification, made of the Data marker followed by its id; a null id
 * prints as "null".
 */
package app.model

class MutedNotificationKey(val mutedNotification: MutedNotification) : BreakProfile() {
    override val key: String = "${BreakTimeSectionLambda.Data}${mutedNotification.id}"
}
