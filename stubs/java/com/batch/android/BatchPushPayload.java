/*
 * Stand-in for the Batch push SDK's com.batch.android.BatchPushPayload (batch-sdk 1.x): the data of
 * one push, read from a receiver intent's extras.
 */
package com.batch.android;

import android.content.Intent;
import android.os.Bundle;

public class BatchPushPayload {

    public static class ParsingException extends Exception {
        public ParsingException(String message) {
            super(message);
        }
    }

    private final Bundle rawData;

    BatchPushPayload(Bundle extras) {
        rawData = new Bundle(extras);
    }

    public static BatchPushPayload payloadFromReceiverIntent(Intent intent) throws ParsingException {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            throw new ParsingException("Intent has no push data");
        }
        return new BatchPushPayload(extras);
    }

    public Bundle getPushBundle() {
        return new Bundle(rawData);
    }
}
