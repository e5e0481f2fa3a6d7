package app.errors

/** The billing service connection was lost; the only failure that a billing session retries. */
class ConnectionException : Exception()
