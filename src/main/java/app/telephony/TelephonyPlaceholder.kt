package app.telephony

/** Stands in for the hidden ITelephony object when it can't be had: it has no endCall, so EndCallTask ends nothing. */
class TelephonyPlaceholder
