package com.amap.api.maps.model;

import android.os.RemoteException;

/**
 * Unchecked, so callers need not declare it. It carries either a message or a RemoteException as
 * its cause.
 */
public final class y0
extends RuntimeException {
    private static final long a = -3541841807100437802L;

    public y0(String message) {
        super(message);
    }

    public y0(RemoteException remoteException) {
        super(remoteException);
    }
}
