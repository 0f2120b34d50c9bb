package app.color;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Colour fades blend in linear light, alpha as it is. */
public class ColorUtilsTest {
    @Test
    public void theEndsAreTheGivenColours() {
        assertEquals(0xFF102030, ColorUtils.evaluate(0f, 0xFF102030, 0x80FFFFFF));
        assertEquals(0x80FFFFFF, ColorUtils.evaluate(1f, 0xFF102030, 0x80FFFFFF));
    }

    @Test
    public void halfwayFromBlackToWhiteIsLighterThanTheMeanAndAlphaIsLinear() {
        assertEquals(0xFFBCBCBC, ColorUtils.evaluate(0.5f, 0xFF000000, 0xFFFFFFFF));
        assertEquals(0x80, ColorUtils.evaluate(0.5f, 0x00000000, 0xFF000000) >>> 24);
    }
}
