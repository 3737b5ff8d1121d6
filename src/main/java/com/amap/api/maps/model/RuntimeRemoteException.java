/*
 * Unchecked exception for remote-call failures, built either from a message or by wrapping an
 * android.os.RemoteException as its cause.
 */
package com.amap.api.maps.model;

import android.os.RemoteException;

public final class RuntimeRemoteException
extends RuntimeException {
    private static final long a = -3541841807100437802L;

    public RuntimeRemoteException(String message) {
        super(message);
    }

    public RuntimeRemoteException(RemoteException remoteException) {
        super(remoteException);
    }
}
