/*
 * Stand-in for Google Analytics for Android (com.google.android.gms:play-services-analytics 16.x,
 * class com.google.android.gms.analytics.GoogleAnalytics), which no registry here serves: the
 * process-wide entry that creates trackers. Nothing is sent to a server.
 */
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private final Context context;
    private final List<Tracker> trackers = new ArrayList<>();

    private GoogleAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics(context.getApplicationContext());
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        Tracker tracker = new Tracker(trackingId);
        synchronized (trackers) {
            trackers.add(tracker);
        }
        return tracker;
    }

    /** Stand-in: the trackers created so far, oldest first. */
    public List<Tracker> getTrackers() {
        synchronized (trackers) {
            return Collections.unmodifiableList(new ArrayList<>(trackers));
        }
    }
}
