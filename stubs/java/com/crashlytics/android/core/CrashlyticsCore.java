/*
 * Stand-in for Fabric Crashlytics' com.crashlytics.android.core.CrashlyticsCore (crashlytics-core 2.6),
 * which no registry serves: the crash-reporting kit, which keeps whether it was built disabled.
 */
package com.crashlytics.android.core;

import io.fabric.sdk.android.Kit;

public class CrashlyticsCore extends Kit {

    private final boolean disabled;

    CrashlyticsCore(boolean disabled) {
        this.disabled = disabled;
    }

    /** Stand-in: whether crash reporting was disabled by the builder. */
    public boolean isDisabled() {
        return disabled;
    }

    public static class Builder {

        private boolean disabled;

        public Builder disabled(boolean isDisabled) {
            this.disabled = isDisabled;
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore(disabled);
        }
    }
}
