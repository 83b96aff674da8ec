/*
 * Stand-in for the Batch push SDK's com.batch.android.BatchEventData (batch-sdk 1.x): the optional
 * data attached to a tracked event. The code passes none.
 */
package com.batch.android;

public class BatchEventData {
}
