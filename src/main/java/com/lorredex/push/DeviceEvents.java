package com.lorredex.push;

/** Device changes posted on the event bus; a new device id makes the service subscribe again. */
enum DeviceEvents {
    DeviceIdChange
}
