/*
 * Stand-in for Fabric's io.fabric.sdk.android.KitGroup (fabric 1.4): a kit made of other kits, all of
 * which Fabric.with registers.
 */
package io.fabric.sdk.android;

import java.util.Collection;

public interface KitGroup {
    Collection<? extends Kit> getKits();
}
