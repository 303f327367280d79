/*
 * Checks static helpers: checkMark counting a key once per period, the hex digest helpers against
 * a fixed input, and the ad types returned for platform codes.
 */
package bazinga.emoticoncn.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EmoticoncnUtilToolTest {

    @Test
    public void checkMarkCountsTheFirstCallOfTheHourOnly() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(1, EmoticoncnUtilTool.checkMark(context, "banner"));
        assertEquals(0, EmoticoncnUtilTool.checkMark(context, "banner"));
    }

    @Test
    public void hashes() {
        String md5 = "900150983cd24fb0d6963f7d28e17f72";
        assertEquals(md5, EmoticoncnUtilTool.getMd5("abc"));
        assertEquals(md5, EmoticoncnUtilTool.convertToHex("abc"));
        assertEquals("00000000000000000000000000000000",
                EmoticoncnUtilTool.convertToHex("000000000000000"));
        assertEquals("", EmoticoncnUtilTool.convertToHex(null));
        assertEquals("8990c983ea56d4295181e4b563f0b4b6", EmoticoncnUtilTool.encrypt("abc"));
    }

    @Test
    public void customEventPlatformsHaveAdTypeThree() {
        // Codes 81 to 83 give 3 for both ad types, while code 2000 gives adType 1.
        for (int code = 81; code <= 83; code++) {
            assertEquals(3, EmoticoncnUtilTool.getPlatformInfo(code).adType);
            assertEquals(3, EmoticoncnUtilTool.getPlatformInfo(code).interstitialAdType);
        }
        assertEquals(1, EmoticoncnUtilTool.getPlatformInfo(2000).adType);
    }
}
