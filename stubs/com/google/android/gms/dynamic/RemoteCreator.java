package com.google.android.gms.dynamic;

import android.os.IBinder;

/**
 * Stand-in for the Play services creator of a remote object: a subclass names the class that
 * would make the object in Play services and turns that object's binder into its interface.
 * There are no Play services here, so nothing is loaded by that name.
 */
public abstract class RemoteCreator<T> {

    protected RemoteCreator(String className) {
    }

    protected abstract T getRemoteCreator(IBinder binder);
}
