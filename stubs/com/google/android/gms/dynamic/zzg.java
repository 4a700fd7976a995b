package com.google.android.gms.dynamic;

import android.os.IBinder;

/**
 * Stand-in for the Play services creator of a remote object: it names the class that would make
 * the object in Play services, and a subclass turns that object's binder into its interface.
 * There are no Play services here, so nothing is loaded by name.
 */
public abstract class zzg<T> {
    private final String className;

    protected zzg(String className) {
        this.className = className;
    }

    protected abstract T a(IBinder binder);
}
