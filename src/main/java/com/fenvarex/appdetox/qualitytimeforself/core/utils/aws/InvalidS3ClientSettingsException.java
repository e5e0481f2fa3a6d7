/*
 * Marker subtype of AWSException grouping invalid S3 client settings errors; it adds no members.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.utils.aws;

public class InvalidS3ClientSettingsException extends AWSException {
}
