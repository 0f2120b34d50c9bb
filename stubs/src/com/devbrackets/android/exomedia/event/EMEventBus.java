// Stand-in for ExoMedia (com.devbrackets.android.exomedia), whose only served build (5.0.0) lacks this API: the
// event bus an EMVideoView is given, which its controls post their events to.
package com.devbrackets.android.exomedia.event;

public interface EMEventBus {

    void post(Object event);
}
