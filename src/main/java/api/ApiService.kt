package api

// The app's server API (EntityThisMapper) under the name QualityTimeApiClient uses.
typealias ApiService = EntityThisMapper
