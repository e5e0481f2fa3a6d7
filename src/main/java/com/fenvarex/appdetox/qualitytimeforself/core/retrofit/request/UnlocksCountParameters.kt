/*
 * Wraps a list of QTUnlocksCount entries in one request value.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.request

import com.fenvarex.shared.objectmodel.QTUnlocksCount

data class UnlocksCountParameters(val unlocksCounts : List<QTUnlocksCount>)
