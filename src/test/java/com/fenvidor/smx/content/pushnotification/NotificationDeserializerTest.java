package com.fenvidor.smx.content.pushnotification;

import static org.junit.Assert.assertEquals;

import app.push2.MatchPushNotification;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.lang.reflect.Type;
import notification.AtomLinkNotification;
import notification.AtomUrlNotification;
import notification.HomeTabNotification;
import org.junit.Test;

/** A push's JSON picks the notification class that opens its screen. */
public class NotificationDeserializerTest {
    private Type picked;
    private final JsonDeserializationContext context = new JsonDeserializationContext() {
        @Override
        public <T> T deserialize(JsonElement json, Type typeOfT) {
            picked = typeOfT;
            return null;
        }
    };

    private Type pick(String json) {
        new NotificationDeserializer().deserialize(new JsonParser().parse(json), PushNotification.class, context);
        return picked;
    }

    @Test
    public void aMatchTypeWinsOverTheTargetAtom() {
        assertEquals(MatchPushNotification.class,
                pick("{\"type\":\"" + NotificationKind.MATCH_DETAIL.getSerializedName()
                        + "\",\"payload\":{\"SMTarget\":{\"atom\":\"Http\"}}}"));
    }

    @Test
    public void theTargetAtomPicksHomeTabOrLink() {
        assertEquals(HomeTabNotification.class, pick("{\"type\":\"x\",\"payload\":{\"SMTarget\":{\"atom\":\"DivisionBottomHPNetwork\"}}}"));
        assertEquals(AtomLinkNotification.class, pick("{\"payload\":{\"SMTarget\":{\"atom\":\"Http\"}}}"));
    }

    @Test
    public void anythingElseOpensAnAtomUrl() {
        assertEquals(AtomUrlNotification.class, pick("{\"type\":\"news\",\"payload\":{\"SMTarget\":{\"atom\":\"http\"}}}"));
        assertEquals(AtomUrlNotification.class, pick("{\"type\":\"news\"}"));
    }
}
