package com.fenvarex.appdetox.sdk.internal.utils.http;

import com.fenvarex.appdetox.sdk.SdkException;

/**
 * Thrown to indicate the SDK key is invalid.
 *
 * @see SdkException
 */
public class InvalidSdkKeyException extends SdkException { }
