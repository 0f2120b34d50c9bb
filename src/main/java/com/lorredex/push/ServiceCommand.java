package com.lorredex.push;

/** Commands to the push service posted on the event bus (PushServiceManager only logs them). */
enum ServiceCommand {
    START,
    STOP,
    RESTART
}
