package xa

/**
 * The state of the shared break screen before the time repository has answered.
 */
object InitialBreakState
