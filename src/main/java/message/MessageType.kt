package message

/** The kinds of push message the app acts on (QTFirebaseMessagingService puts them as input "messageType"). */
enum class MessageType {
    /** The server asks the device to sync: its account is checked and the IFTTT triggers sent to it are taken in. */
    SYNC,

    /** The push token changed (input "token"). */
    NEW_TOKEN,
}
