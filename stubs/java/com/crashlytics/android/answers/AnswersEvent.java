/*
 * Stand-in for Fabric Answers' com.crashlytics.android.answers.AnswersEvent (answers 1.4): the base of
 * every event, holding its attributes.
 */
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AnswersEvent<T extends AnswersEvent> {

    final Map<String, String> attributes = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    T put(String key, String value) {
        if (key != null && value != null) {
            attributes.put(key, value);
        }
        return (T) this;
    }

    /** Stand-in: the attributes put on this event. */
    public Map<String, String> getAttributes() {
        return new LinkedHashMap<>(attributes);
    }
}
