/*
 * Exception type with no fields or message of its own, built on LHException's no-argument
 * constructor.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui.auth;

import com.fenvarex.appdetox.common.fam.utils.exceptions.LHException;

public class InvalidEmailException extends LHException {
    public InvalidEmailException() {
        super();
    }
}
