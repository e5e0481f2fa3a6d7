package events

/**
 * The tracker's event types. The ordinal is the event id sent to the tracker server, so the order
 * is part of the protocol.
 */
enum class EventType {
    Install,
    AppStart,
    Login,
    RegistrationComplete,
    Custom1,
    Custom2,
}
