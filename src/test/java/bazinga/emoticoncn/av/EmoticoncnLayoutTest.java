/*
 * Checks where the ad layout gets its config and how an adapter reports a timeout. setUp clears
 * the static config cache and adapter list and forces the US locale, so each test starts with no
 * cached config; tearDown restores the locale. bannerText waits for the layout's single banner and
 * reads its text, which differs by locale section. The timeout test builds an adapter around a
 * stub host whose request does nothing, so the failure can come only from the timer.
 */
package bazinga.emoticoncn.av;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bazinga.emoticoncn.adp.EmoticoncnAdapter;
import bazinga.emoticoncn.adp.EmoticoncnBannerCustomEventPlatformAdapter;
import bazinga.emoticoncn.controller.adsmogoconfigsource.EmoticoncnConfigCenter;
import bazinga.emoticoncn.controller.adsmogoconfigsource.EmoticoncnConfigData;
import bazinga.emoticoncn.controller.listener.EmoticoncnCoreListener;
import bazinga.emoticoncn.itl.EmoticoncnConfigInterface;
import bazinga.emoticoncn.model.obj.Ration;
import bazinga.emoticoncn.util.EmoticoncnUtil;
import bazinga.emoticoncn.util.TaskScheduler;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmoticoncnLayoutTest {
    private static final String APP_KEY = "YOUR_EMOTICONCN_APP_KEY";
    /**
     * Saved before any test changes the default, so tearDown can restore it for later test
     * classes.
     */
    private final Locale locale = Locale.getDefault();
    private Activity activity;

    @Before
    public void setUp() {
        // Static caches survive between tests; without clearing them, a second test would reuse
        // the first one's config and adapters.
        EmoticoncnConfigCenter.ramConfig.clear();
        EmoticoncnAdapter.mogoAdapterList.clear();
        Locale.setDefault(Locale.US);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
    }

    /** Waits for the layout's banner and returns its text. */
    private static String bannerText(EmoticoncnLayout layout) throws InterruptedException {
        for (int i = 0; i < 500 && layout.getChildCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, layout.getChildCount());
        return ((TextView) ((ViewGroup) layout.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    private static EmoticoncnConfigData config(EmoticoncnLayout layout) {
        return layout.getEmoticoncnConfigCenter().adsMogoConfigDataList.getConfigData(false);
    }

    @Test
    public void configComesFromOfflineFileThenRamThenDeviceStore() throws Exception {
        // Trace: with the flag set, the first layout loads the offline file and the flag drops to
        // false. The second layout reuses the RAM copy, so the object is the same. After the RAM
        // copy is cleared, the third layout reads the device store, so the flag is true again and
        // the object is new.
        EmoticoncnUtil.romConfigLoaded = true;
        EmoticoncnLayout first = new EmoticoncnLayout(activity, APP_KEY, 3);
        assertEquals("AD  YOUR_APPID_EN", bannerText(first));
        assertFalse(EmoticoncnUtil.romConfigLoaded);

        EmoticoncnLayout second = new EmoticoncnLayout(activity, APP_KEY, 3);
        assertEquals("AD  YOUR_APPID_EN", bannerText(second));
        assertSame(config(first), config(second));

        EmoticoncnConfigCenter.ramConfig.clear();
        EmoticoncnLayout third = new EmoticoncnLayout(activity, APP_KEY, 3);
        assertEquals("AD  YOUR_APPID_EN", bannerText(third));
        assertTrue(EmoticoncnUtil.romConfigLoaded);
        assertNotSame(config(first), config(third));
    }

    @Test
    public void chinaTakesTheCnSection() throws Exception {
        // A China default locale selects the CN section instead of the EN one.
        Locale.setDefault(Locale.CHINA);
        assertEquals("AD  YOUR_APPID_CN", bannerText(new EmoticoncnLayout(activity, APP_KEY, 3)));
    }

    @Test
    public void timeoutReportsFailure() throws Exception {
        // The host returns null for its config center and scheduler, so the adapter has only the
        // activity reference to work with.
        EmoticoncnConfigInterface host = new EmoticoncnConfigInterface() {
            public WeakReference<Activity> getActivityReference() {
                return new WeakReference<Activity>(activity);
            }
            public EmoticoncnConfigCenter getEmoticoncnConfigCenter() {
                return null;
            }
            public TaskScheduler getScheduler() {
                return null;
            }
            public void addMogoView(ViewGroup adView, RelativeLayout.LayoutParams params) {
            }
        };
        // A network that never answers.
        EmoticoncnAdapter adapter = new EmoticoncnBannerCustomEventPlatformAdapter(host, new Ration()) {
            public void startRequestBannerAd() {
            }
            public void onFinishClearCache() {
            }
        };
        // A latch is used because the failure callback may arrive on another thread; await allows
        // up to 5 seconds for a 10 timer.
        final CountDownLatch failed = new CountDownLatch(1);
        adapter.setEmoticoncnCoreListener(new EmoticoncnCoreListener() {
            public void requestAdFail(ViewGroup adView) {
                failed.countDown();
            }
            public void requestAdSuccess(ViewGroup adView, int type) {
            }
        });
        adapter.startTimer(10);
        assertTrue(failed.await(5, TimeUnit.SECONDS));
    }
}
