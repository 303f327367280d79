/*
 * Fetches config from the server through ServiceConfigFetcher. It passes the timestamp of the
 * config already in the list, or "0" for ad type 32. A result is cached in ramConfig and either
 * replaces the listed config or is added to the list. A null result falls back only when the list
 * is still empty.
 */
package bazinga.emoticoncn.controller.adsmogoconfigsource.a;

import bazinga.emoticoncn.controller.adsmogoconfigsource.EmoticoncnConfigCenter;
import bazinga.emoticoncn.controller.adsmogoconfigsource.EmoticoncnConfigData;
import bazinga.emoticoncn.controller.adsmogoconfigsource.ServiceConfigFetcher;
import bazinga.emoticoncn.controller.adsmogoconfigsource.BaseConfigSource;
import bazinga.emoticoncn.itl.EmoticoncnConfigInterface;
import bazinga.emoticoncn.model.obj.Extra;
import bazinga.emoticoncn.util.EmoticoncnUtil;
import bazinga.emoticoncn.util.L;

public final class ServiceConfigSource extends BaseConfigSource {
    public ServiceConfigSource(EmoticoncnConfigInterface adsMogoConfigInterface) {
        super(adsMogoConfigInterface);
    }

    @Override
    public void refreshConfig() {
        if (configInterface == null) {
            L.i("AdsMOGO SDK", "EmoticoncnConfigServiceSource refreshConfig adsMogoConfigInterface is null");
            return;
        }
        EmoticoncnConfigCenter configCenter = configInterface
                .getEmoticoncnConfigCenter();
        if (configCenter == null) {
            L.e("AdsMOGO SDK", "configCenter is null");
            return;
        }

        if (configCenter.adsMogoConfigDataList == null) {
            L.i("AdsMOGO SDK", "EmoticoncnConfigServiceSource refreshConfig configList is null");
            return;
        }

        // The timestamp stays "" when the list is empty or the listed config has no extra.
        String timeStamp = "";
        if (configCenter.adsMogoConfigDataList.size() > 0) {
            Extra extra = configCenter.adsMogoConfigDataList
                    .getConfigData(false).getExtra();
            if (extra != null) {
                timeStamp = extra.timestamp;
            }
        }
        // 开屏广告类型
        if (configCenter.getAdType() == 32) {
            timeStamp = "0";
        }

        L.i("AdsMOGO SDK", "Config timeStamp is :" + timeStamp);
        ServiceConfigFetcher fetcher = new ServiceConfigFetcher(configInterface, timeStamp);
        EmoticoncnConfigData configData = fetcher.fetchConfig();

        // Get parsed data back from the ConfigServer
        if (configData != null) {
            L.i("AdsMOGO SDK", "EmoticoncnConfigCallService configData is not null");
            String appKey = configCenter.getAppid();
            int adType = configCenter.getAdType();
            String countryCode = configCenter.getCountryCode();
            EmoticoncnConfigCenter.ramConfig.put(
                    appKey + adType + countryCode, configData);
            // Replacement happens only for ad type 32 while splashServiceInTime is still true and
            // the list already holds data, which means RomTimeoutTask has not yet fired. Any other
            // case appends.
            if (configCenter.getAdType() == 32
                    && EmoticoncnUtil.splashServiceInTime && configCenter.adsMogoConfigDataList
                            .size() != 0) {
                L.d("AdsMOGO SDK", "splash getinfo the service");
                configCenter.adsMogoConfigDataList
                        .replaceConfigData(configData);
            } else {
                L.d("AdsMOGO SDK", "splash getinfo the rom");
                configCenter.adsMogoConfigDataList
                        .addConfigData(configData);
            }
        } else {
            L.i("AdsMOGO SDK", "EmoticoncnConfigCallService configData is null");
            // With a non-empty list the existing config stays in use and the fallback is not
            // called.
            if (configCenter.adsMogoConfigDataList.size() <= 0) {
                fallbackSource.refreshConfig();
            }
        }
    }
}
