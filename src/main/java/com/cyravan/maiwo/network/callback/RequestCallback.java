package com.cyravan.maiwo.network.callback;

import com.cyravan.maiwo.net.callback.ResultCallback;

/**
 * A ResultCallback to subclass anonymously: the four callbacks of ResultCallback, each overridden by
 * the caller.
 */
public abstract class RequestCallback implements ResultCallback {
}
