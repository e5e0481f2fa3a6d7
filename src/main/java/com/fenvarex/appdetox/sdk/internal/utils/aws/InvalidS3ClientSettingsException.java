package com.fenvarex.appdetox.sdk.internal.utils.aws;

/**
 * Thrown to indicate the S3 client settings are invalid.
 *
 * @see AWSException
 */
public class InvalidS3ClientSettingsException extends AWSException { }
