// Stand-in for Fabric Answers (com.crashlytics.android.answers), which no registry serves: a
// content-view event (id, type, name and custom attributes), logged through Answers.logContentView.
package com.crashlytics.android.answers;

public class ContentViewEvent extends AnswersEvent<ContentViewEvent> {

    private String contentId;
    private String contentType;
    private String contentName;

    public ContentViewEvent putContentId(String contentId) {
        this.contentId = contentId;
        return this;
    }

    public ContentViewEvent putContentType(String contentType) {
        this.contentType = contentType;
        return this;
    }

    public ContentViewEvent putContentName(String contentName) {
        this.contentName = contentName;
        return this;
    }

    @Override
    public String toString() {
        return "ContentViewEvent(id=" + contentId + ", type=" + contentType + ", name=" + contentName + ")"
                + customAttributes;
    }
}
