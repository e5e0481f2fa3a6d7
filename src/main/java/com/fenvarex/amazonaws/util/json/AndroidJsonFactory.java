/*
 * Declares an empty final class with no members or behavior.
 */
package com.fenvarex.amazonaws.util.json;

public final class AndroidJsonFactory {
}
