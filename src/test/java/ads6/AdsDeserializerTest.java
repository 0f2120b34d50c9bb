package ads6;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.ads4.AdLoader;
import com.google.gson.JsonParser;
import org.junit.Test;

/** An ad slot's provider and kind ("type" and "ads_type") pick the loader AdsRegistry holds. */
public class AdsDeserializerTest {
    private static AdLoader read(String json) {
        return new AdsDeserializer().deserialize(new JsonParser().parse(json), AdLoader.class, null);
    }

    @Test
    public void providerAndKindPickTheLoader() {
        assertTrue(read("{\"type\":\"google\",\"ads_type\":\"interstitial\"}") instanceof InterstitialAd);
        assertTrue(read("{\"type\":\"tapsell\",\"ads_type\":\"banner\"}") instanceof TapsellBannerAds);
        assertTrue(read("{\"type\":\"google\"}") instanceof GoogleBannerAds);
    }

    @Test
    public void anUnknownProviderGivesNoAd() {
        assertNull(read("{\"type\":\"tapsell\"}"));
        assertNull(read("{\"type\":\"other\",\"ads_type\":\"banner\"}"));
    }

    @Test(expected = RuntimeException.class)
    public void aSlotWithoutProviderFails() {
        read("{\"ads_type\":\"banner\"}");
    }
}
