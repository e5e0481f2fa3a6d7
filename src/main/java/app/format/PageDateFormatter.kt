package app.format

import kotlinx.collections.immutable.ImmutableList

/** The timeline page's placeholder rows while a day loads (MissionScreen's fixed list 0..4, one row each). */
typealias PageDateFormatter = ImmutableList<Int>
