/*
 * Stand-in for the Batch push SDK's com.batch.android.Config (batch-sdk 1.x): the configuration
 * passed to Batch.setConfig, holding the API key.
 */
package com.batch.android;

public final class Config {

    final String apiKey;

    public Config(String apikey) {
        this.apiKey = apikey;
    }
}
