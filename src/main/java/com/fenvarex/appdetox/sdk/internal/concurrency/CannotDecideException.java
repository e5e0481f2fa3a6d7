package com.fenvarex.appdetox.sdk.internal.concurrency;

/**
 * Thrown to indicate a decision cannot be made.
 */
public class CannotDecideException extends RuntimeException { }
