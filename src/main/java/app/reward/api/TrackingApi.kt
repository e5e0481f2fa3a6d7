package app.reward.api

import javax.inject.Provider

// The tracker's API for each of its two environments (BreakProcess ordinal 0 and 1).
class TrackingApi(val defaultService: Provider<RewardApi>, val alternateService: Provider<RewardApi>)
