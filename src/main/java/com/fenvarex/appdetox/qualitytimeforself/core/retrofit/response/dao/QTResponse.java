package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.dao;

/**
 * Envelope of every answer of the server: a result code (10000 on success), a message, the data,
 * and extras that may carry modification flags.
 */
public class QTResponse<T> {
    private int code;
    private String message;
    private T data;
    private Extras extras;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public Extras getExtras() {
        return extras;
    }

    public static final class Extras {
        private ModificationFlags modificationFlags;

        public ModificationFlags getModificationFlags() {
            return modificationFlags;
        }
    }
}
