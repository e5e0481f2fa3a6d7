package com.fenvarex.amazonaws.util.json;

/** Represents the tokens that can be returned by {@link AwsJsonReader}. */
public enum AwsJsonToken {
    /**
     * Callers that rely on ordinal() depend on this order, so append new tokens at the end.
     */
    BEGIN_ARRAY,
    END_ARRAY,
    BEGIN_OBJECT,
    END_OBJECT,
    FIELD_NAME,
    VALUE_BOOLEAN,
    VALUE_NULL,
    VALUE_NUMBER,
    VALUE_STRING,
    UNKNOWN,
}
