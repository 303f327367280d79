/*
 * Stand-in for the mediation SDK's banner view, which is not shipped with this project. It loads
 * the config through the chain RamConfigSource -> RomConfigSource -> ServiceConfigSource ->
 * OfflineFileConfigSource on its TaskScheduler, then on the main thread shows the first ration
 * of a custom event platform through PlaceholderBannerAdapter. Other networks are not shown.
 */
package bazinga.emoticoncn.av;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import bazinga.emoticoncn.adp.EmoticoncnAdapter;
import bazinga.emoticoncn.adp.PlaceholderBannerAdapter;
import bazinga.emoticoncn.controller.adsmogoconfigsource.BaseConfigSource;
import bazinga.emoticoncn.controller.adsmogoconfigsource.EmoticoncnConfigCenter;
import bazinga.emoticoncn.controller.adsmogoconfigsource.EmoticoncnConfigData;
import bazinga.emoticoncn.controller.adsmogoconfigsource.OfflineFileConfigSource;
import bazinga.emoticoncn.controller.adsmogoconfigsource.a.RamConfigSource;
import bazinga.emoticoncn.controller.adsmogoconfigsource.a.RomConfigSource;
import bazinga.emoticoncn.controller.adsmogoconfigsource.a.ServiceConfigSource;
import bazinga.emoticoncn.controller.listener.EmoticoncnCoreListener;
import bazinga.emoticoncn.itl.EmoticoncnConfigInterface;
import bazinga.emoticoncn.model.PlatformInfo;
import bazinga.emoticoncn.model.obj.Ration;
import bazinga.emoticoncn.util.EmoticoncnUtilTool;
import bazinga.emoticoncn.util.L;
import bazinga.emoticoncn.util.TaskScheduler;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class EmoticoncnLayout extends RelativeLayout implements EmoticoncnConfigInterface,
        EmoticoncnCoreListener {

    private static final String TAG = "EmoticoncnLayout";

    /** PlatformInfo.adType of a custom event platform. */
    private static final int CUSTOM_EVENT_PLATFORM = 3;

    private final WeakReference<Activity> activityReference;
    private final EmoticoncnConfigCenter configCenter;
    private final TaskScheduler scheduler = new TaskScheduler();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private RelativeLayout.LayoutParams adParams;

    public EmoticoncnLayout(Activity activity, String appKey, int adType) {
        super(activity);
        activityReference = new WeakReference<Activity>(activity);
        configCenter = new EmoticoncnConfigCenter(appKey, adType, Locale.getDefault().getCountry());
        scheduler.schedule(new Runnable() {
            @Override
            public void run() {
                loadConfig();
            }
        }, 0L, TimeUnit.SECONDS);
    }

    private void loadConfig() {
        BaseConfigSource ram = new RamConfigSource(this);
        BaseConfigSource rom = new RomConfigSource(this);
        BaseConfigSource service = new ServiceConfigSource(this);
        ram.fallbackSource = rom;
        rom.fallbackSource = service;
        service.fallbackSource = new OfflineFileConfigSource(this);
        ram.refreshConfig();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                startAd();
            }
        });
    }

    private void startAd() {
        EmoticoncnConfigData configData = configCenter.adsMogoConfigDataList.getConfigData(false);
        if (configData == null || configData.getRations().isEmpty()) {
            L.e(TAG, "no config for " + configCenter.getAppid());
            return;
        }
        Ration ration = configData.getRations().get(0);
        PlatformInfo info = EmoticoncnUtilTool.getPlatformInfo(ration.type);
        if (info.adType != CUSTOM_EVENT_PLATFORM) {
            L.e(TAG, "no adapter for ration type " + ration.type);
            return;
        }
        EmoticoncnAdapter adapter = new PlaceholderBannerAdapter(this, ration);
        adapter.setEmoticoncnCoreListener(this);
        adapter.handle();
    }

    @Override
    public WeakReference<Activity> getActivityReference() {
        return activityReference;
    }

    @Override
    public EmoticoncnConfigCenter getEmoticoncnConfigCenter() {
        return configCenter;
    }

    @Override
    public TaskScheduler getScheduler() {
        return scheduler;
    }

    /**
     * The ad view is kept off screen until the adapter reports success.
     */
    @Override
    public void addMogoView(ViewGroup adView, RelativeLayout.LayoutParams params) {
        adParams = params;
    }

    @Override
    public void requestAdSuccess(ViewGroup adView, int type) {
        removeAllViews();
        addView(adView, adParams);
    }

    @Override
    public void requestAdFail(ViewGroup adView) {
        L.i(TAG, "banner request failed");
    }
}
