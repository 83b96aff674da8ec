/*
 * Stand-in for Fabric Answers' com.crashlytics.android.answers.ShareEvent (answers 1.4).
 */
package com.crashlytics.android.answers;

public class ShareEvent extends PredefinedEvent<ShareEvent> {

    public ShareEvent putMethod(String method) {
        return put("method", method);
    }

    @Override
    String getPredefinedType() {
        return "share";
    }
}
