/*
 * Marker subtype of InvalidS3ClientSettingsException for invalid S3 keys; it adds no members.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.utils.aws;

public class InvalidS3KeysException extends InvalidS3ClientSettingsException {
}
