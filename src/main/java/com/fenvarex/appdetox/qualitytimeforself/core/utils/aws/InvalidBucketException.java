/*
 * Marker subtype of InvalidS3ClientSettingsException for an invalid bucket; it adds no members.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.utils.aws;

public class InvalidBucketException extends InvalidS3ClientSettingsException {
}
