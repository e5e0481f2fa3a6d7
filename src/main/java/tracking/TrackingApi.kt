/*
 * Gives the tracking package a local name for app.tracking.TrackingApi.
 */
package tracking

typealias TrackingApi = app.tracking.TrackingApi
