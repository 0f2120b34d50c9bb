package app.report;

import com.google.gson.annotations.SerializedName;

/**
 * Device context of an error event (the "device" entry of EventContexts). Fields left unset are
 * written as null.
 */
public class DeviceInfo{
        @SerializedName("model")
        public String model;
        @SerializedName("manufacturer")
        public String manufacturer;
        @SerializedName("brand")
        public String brand;
}
