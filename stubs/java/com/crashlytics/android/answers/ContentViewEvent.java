/*
 * Stand-in for Fabric Answers' com.crashlytics.android.answers.ContentViewEvent (answers 1.4).
 */
package com.crashlytics.android.answers;

public class ContentViewEvent extends PredefinedEvent<ContentViewEvent> {

    @Override
    String getPredefinedType() {
        return "contentView";
    }
}
