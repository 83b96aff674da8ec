/*
 * Stand-in for the Batch push SDK's com.batch.android.BatchUserDataEditor (batch-sdk 1.x): queues
 * attribute changes and saves them into Batch.User's attributes on save().
 */
package com.batch.android;

import java.util.LinkedHashMap;
import java.util.Map;

public class BatchUserDataEditor {

    private final Map<String, Object> changes = new LinkedHashMap<>();

    public BatchUserDataEditor() {}

    public BatchUserDataEditor setAttribute(String key, boolean value) {
        changes.put(key, value);
        return this;
    }

    public void save() {
        Batch.User.saveAttributes(changes);
        changes.clear();
    }
}
