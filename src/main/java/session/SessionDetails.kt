/*
 * Carries one session ID string; as a data class, two instances are equal when their sessionId
 * values match.
 */
package session

data class SessionDetails(val sessionId: String)
