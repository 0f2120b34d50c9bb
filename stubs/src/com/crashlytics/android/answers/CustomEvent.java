// Stand-in for Fabric Answers (com.crashlytics.android.answers), which no registry serves: a named
// custom event with attributes, logged through Answers.logCustom.
package com.crashlytics.android.answers;

public class CustomEvent extends AnswersEvent<CustomEvent> {

    private final String eventName;

    public CustomEvent(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public String toString() {
        return "CustomEvent(" + eventName + ")" + customAttributes;
    }
}
