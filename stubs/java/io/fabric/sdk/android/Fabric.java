/*
 * Stand-in for Fabric's io.fabric.sdk.android.Fabric (fabric 1.4), which no registry serves: with()
 * initialises the process-wide singleton once and registers the given kits (and the kits of kit
 * groups) so that getKit finds them. No server is contacted.
 */
package io.fabric.sdk.android;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class Fabric {

    static volatile Fabric singleton;

    private final Map<Class<? extends Kit>, Kit> kits = new HashMap<>();
    private final AtomicBoolean initialized = new AtomicBoolean(false);

    private Fabric() {}

    public static Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            synchronized (Fabric.class) {
                if (singleton == null) {
                    Fabric fabric = new Fabric();
                    for (Kit kit : kits) {
                        fabric.add(context, kit);
                    }
                    fabric.initialized.set(true);
                    singleton = fabric;
                }
            }
        }
        return singleton;
    }

    private void add(Context context, Kit kit) {
        kits.put(kit.getClass(), kit);
        kit.initialize(context);
        if (kit instanceof KitGroup) {
            for (Kit child : ((KitGroup) kit).getKits()) {
                add(context, child);
            }
        }
    }

    public static boolean isInitialized() {
        return singleton != null && singleton.initialized.get();
    }

    static Fabric singleton() {
        if (singleton == null) {
            throw new IllegalStateException("Must Initialize Fabric before using singleton()");
        }
        return singleton;
    }

    public static <T extends Kit> T getKit(Class<T> cls) {
        return cls.cast(singleton().kits.get(cls));
    }
}
