package ui

/** A screen's state, which the merged combine lambdas pair with the query it belongs to. */
interface ViewState
