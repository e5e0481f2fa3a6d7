/*
 * Returns a value stored on an owner object, with the switch index choosing which owner type and
 * field are read. The owner is cast on every get call, so the owner passed in must match its
 * index.
 */
package app.di2;

import I7.F_2;

import app.viewmodel.TaggedHolder;

import android.app.Application;

import app.auth.AuthHolder;

import app.inject.Provider2;

import app.util.ContextGuard;

public final class SingletonProvider implements Provider2 {
    public final int switchId;
    public final Object owner;

    public SingletonProvider(Object owner, int switchId) {
        this.switchId = switchId;
        this.owner = owner;
    }

    // switchId picks which holder value is handed out.
    @Override // app.inject.Provider2
    public final Object get() {
        // Index 0 needs an AuthHolder owner, and any other index casts the owner to TaggedHolder,
        // so a mismatched pair fails with ClassCastException only when get is called.
        switch (this.switchId) {
            case 0:
                Application application = (Application) ((AuthHolder) this.owner).application;
                ContextGuard.checkNotNull(application);
                return application;
            default:
                F_2 payload = (F_2) ((TaggedHolder) this.owner).payload;
                ContextGuard.checkNotNull(payload);
                return payload;
        }
    }
}
