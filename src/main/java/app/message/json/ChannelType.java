/*
 * Names the single push channel type, FCM, and maps its string back to the constant; any other
 * string, including null, throws IllegalArgumentException.
 */
package app.message.json;

public enum ChannelType {
    FCM("FCM");

    private final String type;

    ChannelType(String type) {
        this.type = type;
    }

    public String type() {
        return type;
    }

    public static ChannelType forType(String type){
        if ("FCM".equals(type))
            return FCM;
        else
            throw new IllegalArgumentException("invalid type");
    }
}
