/*
 * Stand-in for Fabric Answers' com.crashlytics.android.answers.Answers (answers 1.4), which no registry
 * serves: the analytics kit; logged events are kept in order instead of being sent.
 */
package com.crashlytics.android.answers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

public class Answers extends Kit {

    private final List<AnswersEvent> events = new ArrayList<>();

    public Answers() {}

    public static Answers getInstance() {
        return Fabric.getKit(Answers.class);
    }

    public void logContentView(ContentViewEvent event) {
        log(event);
    }

    public void logShare(ShareEvent event) {
        log(event);
    }

    public void logCustom(CustomEvent event) {
        log(event);
    }

    private void log(AnswersEvent event) {
        if (event == null) {
            throw new NullPointerException("event must not be null");
        }
        synchronized (events) {
            events.add(event);
        }
    }

    /** Stand-in: the events logged so far, oldest first. */
    public List<AnswersEvent> getLoggedEvents() {
        synchronized (events) {
            return Collections.unmodifiableList(new ArrayList<>(events));
        }
    }
}
