/*
 * Names image.ImageRequestBuilder in this package; both names are one class.
 */
package imagerequest

typealias ImageRequestBuilder = image.ImageRequestBuilder
