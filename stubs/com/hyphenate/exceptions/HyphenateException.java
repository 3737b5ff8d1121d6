// Stand-in for the Hyphenate chat SDK com.hyphenate.exceptions.HyphenateException: an error of the chat service
// with its error code.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
    private final int errorCode;

    public HyphenateException(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
