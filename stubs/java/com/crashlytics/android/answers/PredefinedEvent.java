/*
 * Stand-in for Fabric Answers' com.crashlytics.android.answers.PredefinedEvent (answers 1.4): an event
 * of a type Answers defines, with the shared content attributes.
 */
package com.crashlytics.android.answers;

public abstract class PredefinedEvent<T extends PredefinedEvent> extends AnswersEvent<T> {

    abstract String getPredefinedType();

    public T putContentId(String contentId) {
        return put("contentId", contentId);
    }

    public T putContentName(String contentName) {
        return put("contentName", contentName);
    }

    public T putContentType(String contentType) {
        return put("contentType", contentType);
    }

    @Override
    public String toString() {
        return "{type:\"" + getPredefinedType() + "\", predefinedAttributes:" + attributes + "}";
    }
}
