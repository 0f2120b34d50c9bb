package app.model3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import org.junit.Test;

/** A news row as the server sends it: snake_case keys, nulls and unknown keys ignored. */
public class NewsItemAdapterTest {
    private final NewsItemValue.GsonTypeAdapter adapter = new NewsItemValue.GsonTypeAdapter(new Gson());

    @Test
    public void readsTheServersKeys() throws Exception {
        NewsItem news = adapter.fromJson("{\"id\":\"501\",\"title\":\"T\",\"time\":1765800000,\"read_time\":3,"
                + "\"premium_content\":true,\"has_video\":true,\"order\":\"1.5\",\"extra\":{\"a\":[1]}}");
        assertEquals("501", news.id());
        assertEquals("T", news.title());
        assertEquals(Long.valueOf(1765800000L), news.time());
        assertTrue(news.premiumContent());
        assertEquals(1.5, news.order(), 0);
    }

    @Test
    public void anExplicitNullKeepsTheDefault() throws Exception {
        NewsItem news = adapter.fromJson("{\"id\":null,\"title\":\"T\"}");
        assertNull(news.id());
        assertEquals("T", news.title());
    }

    @Test(expected = JsonSyntaxException.class)
    public void aFractionalReadTimeFails() throws Exception {
        adapter.fromJson("{\"read_time\":2.5}");
    }
}
