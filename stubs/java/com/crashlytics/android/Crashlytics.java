/*
 * Stand-in for Fabric Crashlytics' com.crashlytics.android.Crashlytics (crashlytics 2.9), which no
 * registry serves: the kit group of Answers and CrashlyticsCore that Fabric.with registers.
 */
package com.crashlytics.android;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.core.CrashlyticsCore;

import java.util.Arrays;
import java.util.Collection;

import io.fabric.sdk.android.Kit;
import io.fabric.sdk.android.KitGroup;

public class Crashlytics extends Kit implements KitGroup {

    public final Answers answers;
    public final CrashlyticsCore core;

    Crashlytics(Answers answers, CrashlyticsCore core) {
        this.answers = answers;
        this.core = core;
    }

    @Override
    public Collection<? extends Kit> getKits() {
        // The group holds only Answers and CrashlyticsCore here, while the library's Crashlytics
        // also carries the Beta kit.
        return Arrays.asList(answers, core);
    }

    public static class Builder {

        private CrashlyticsCore core;

        public Builder core(CrashlyticsCore core) {
            this.core = core;
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics(new Answers(), core != null ? core : new CrashlyticsCore.Builder().build());
        }
    }
}
