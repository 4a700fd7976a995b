package com.google.android.gms.dynamic;

import android.os.IBinder;

/**
 * Stand-in for the Play services creator of a remote object: a subclass names the class that
 * would make the object in Play services and turns that object's binder into its interface.
 * There are no Play services here, so nothing is loaded by that name.
 */
public abstract class zzg<T> {

    protected zzg(String className) {
    }

    protected abstract T a(IBinder binder);
}
