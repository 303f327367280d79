/*
 * Loads config persisted through ConfigStore for the current app key, ad type and country, and
 * records in EmoticoncnUtil.romConfigLoaded whether that worked. On a miss it hands off to
 * fallbackSource. On a hit it adds the data to the config center's list and caches it in
 * ramConfig. For ad type 32 it also starts a one-second RomTimeoutTask that clears
 * splashServiceInTime. A RomRefreshRunnable is then put on the interface's scheduler, and it calls
 * fallbackSource, so the fallback still runs after stored data was used.
 */
package bazinga.emoticoncn.controller.adsmogoconfigsource.a;

import android.app.Activity;

import bazinga.emoticoncn.adp.ConfigStore;
import bazinga.emoticoncn.controller.adsmogoconfigsource.EmoticoncnConfigCenter;
import bazinga.emoticoncn.controller.adsmogoconfigsource.EmoticoncnConfigData;
import bazinga.emoticoncn.controller.adsmogoconfigsource.BaseConfigSource;
import bazinga.emoticoncn.itl.EmoticoncnConfigInterface;
import bazinga.emoticoncn.util.EmoticoncnUtil;
import bazinga.emoticoncn.util.L;
import bazinga.emoticoncn.util.TaskScheduler;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public final class RomConfigSource extends BaseConfigSource {
    /**
     * Made for each splash refresh, replacing a pending one. RomTimeoutTask cancels it when the
     * window ends, which ends its thread.
     */
    Timer timer;
    private TimerTask timerTask = null;

    public RomConfigSource(EmoticoncnConfigInterface adsMogoConfigInterface) {
        super(adsMogoConfigInterface);
    }

    @Override
    public void refreshConfig() {
        if (configInterface == null) {
            L.i("AdsMOGO SDK", "EmoticoncnConfigRomSourceFast refreshConfig adsMogoConfigInterface is null");
            return;
        }
        EmoticoncnConfigCenter configCenter = configInterface
                .getEmoticoncnConfigCenter();
        if (configCenter == null) {
            L.e("AdsMOGO SDK", "configCenter is null");
            return;
        }
        if (configCenter.adsMogoConfigDataList == null) {
            L.i("AdsMOGO SDK", "EmoticoncnConfigRomSourceFast refreshConfig adsMogoConfigDataList is null");
            return;
        }
        WeakReference<Activity> weakReference = configInterface
                .getActivityReference();
        if (weakReference == null) {
            L.e("AdsMOGO SDK", "weakReference is null");
            return;
        }
        Activity activity = weakReference.get();
        if (activity == null) {
            L.i("AdsMOGO SDK", "EmoticoncnConfigRomSourceFast refreshConfig adsMogoLayout is null");
            return;
        }
        String appKey = configCenter.getAppid();
        int adType = configCenter.getAdType();
        String countryCode = configCenter.getCountryCode();

        // The arguments match those OfflineFileConfigSource passes to ConfigStore.saveConfig, so
        // sections saved there are found here.
        EmoticoncnConfigData adsMogoConfigData = ConfigStore.loadConfig(
                activity, appKey, String.valueOf(adType),
                countryCode);

        if (adsMogoConfigData == null) {
            L.i("AdsMOGO SDK", "rom is null");
            // The flag is set on every call, so it reflects only the latest attempt.
            EmoticoncnUtil.romConfigLoaded = false;
            if (fallbackSource != null) {
                fallbackSource.refreshConfig();
            }
        } else {
            EmoticoncnUtil.romConfigLoaded = true;
            // 开屏广告类型
            if (configCenter.getAdType() == 32) {

                // Cancelling the old timer drops its pending timeout, so one splash timeout is
                // pending at a time.
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();
                timerTask = new RomTimeoutTask(this);
                // The task fires once, 1000 ms after scheduling.
                timer.schedule(timerTask, 1000L);

            }
            L.i("AdsMOGO SDK", "rom not is null");
            configCenter.adsMogoConfigDataList.addConfigData(adsMogoConfigData);
            // Caching under the same key lets a later RamConfigSource lookup succeed without
            // reading storage again.
            EmoticoncnConfigCenter.ramConfig.put(
                    appKey + adType + countryCode,
                    adsMogoConfigData);
            TaskScheduler scheduler = configInterface .getScheduler();
            if (scheduler != null) {
                // A delay of 0 seconds runs the refresh as soon as the scheduler picks it up, on
                // the scheduler's thread rather than the caller's.
                scheduler.schedule(new RomRefreshRunnable(this, adsMogoConfigData
                        .getExtra().timestamp, this), 0L,
                        TimeUnit.SECONDS);
            }
        }
    }
}
