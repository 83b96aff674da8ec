/*
 * Stand-in for Fabric's io.fabric.sdk.android.Kit (io.fabric.sdk.android:fabric 1.4), which no
 * registry serves: one SDK component that Fabric.with registers.
 */
package io.fabric.sdk.android;

import android.content.Context;

public abstract class Kit {

    private Context context;

    void initialize(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
