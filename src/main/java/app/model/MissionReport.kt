package app.model

/** HomeViewModel's name for one day page of the timeline (RoomRowsPagingSource kind 0 builds them). */
typealias MissionReport = TimelineData
