package com.fenvarex.appdetox.common.fam.utils.exceptions;

/**
 * Checked exception with only a default constructor, so no message or cause.
 */
public class LHException extends Exception {
}
