package com.fenvarex.appdetox.sdk.internal.utils.aws;

/**
 * Thrown to indicate the S3 keys that were set are invalid.
 *
 * @see AWSException
 */
public class InvalidS3KeysException extends InvalidS3ClientSettingsException { }
