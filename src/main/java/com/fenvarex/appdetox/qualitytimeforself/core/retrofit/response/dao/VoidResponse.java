/*
 * Server response whose data type is left open as a plain Object.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.dao;

public final class VoidResponse extends QTResponse<Object> {
}
