package com.fenvarex.appdetox.sdk.internal.utils.aws;

/**
 * Thrown to indicate the S3 bucket that was set is invalid.
 *
 * @see AWSException
 */
public class InvalidBucketException extends InvalidS3ClientSettingsException { }
