package flow.model;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import consentconfig.ConsentFlow;
import java.lang.reflect.Type;
import org.junit.Test;

/** The server's flow step ("t" or "type") picks the subscription step's class. */
public class FlowDeserializerTest {
    private Type picked;
    private final JsonDeserializationContext context = new JsonDeserializationContext() {
        @Override
        public <T> T deserialize(JsonElement json, Type typeOfT) {
            picked = typeOfT;
            return null;
        }
    };

    private Type pick(String json) {
        new FlowDeserializer().deserialize(new JsonParser().parse(json), Flow.class, context);
        return picked;
    }

    @Test
    public void theShortKeyWinsOverTheLongOne() {
        assertEquals(ConsentFlow.class, pick("{\"t\":2,\"type\":0}"));
        assertEquals(NoOpFlow.class, pick("{\"type\":0}"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void anUnknownStepFails() {
        pick("{\"t\":3}");
    }

    @Test(expected = NullPointerException.class)
    public void aFlowWithoutTypeFails() {
        pick("{\"id\":3}");
    }
}
