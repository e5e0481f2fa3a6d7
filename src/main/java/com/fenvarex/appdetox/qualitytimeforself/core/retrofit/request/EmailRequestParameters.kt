package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.request

import b.d.e.a0.b_2

/**
 * email is a var, so it can be reassigned; no format check.
 */
data class EmailRequestParameters(@b_2("email") var email : String)
