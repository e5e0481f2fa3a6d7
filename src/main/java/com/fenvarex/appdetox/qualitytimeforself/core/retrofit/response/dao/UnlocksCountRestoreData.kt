package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.dao

import com.fenvarex.shared.objectmodel.QTUnlocksCount

/**
 * One page of unlock counts, plus whether another page follows and its id.
 */
data class UnlocksCountRestoreData(
  val hasNextPage: Boolean,
  val nextPageId: Long,
  val data: List<QTUnlocksCount>
)
