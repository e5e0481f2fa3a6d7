package account

import app.lock.model.LicenseTier

/** The signed-in account as the instant reload reads it: [id] is the access token its restore calls send. */
class User(val id: String, val type: LicenseTier)
