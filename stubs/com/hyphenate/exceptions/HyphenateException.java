// Stand-in for the Hyphenate chat SDK com.hyphenate.exceptions.HyphenateException: an error of the chat service.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
    public HyphenateException(int errorCode, String description) {
        super(description);
    }
}
