/*
 * Serves config already held in the static ramConfig map under appKey + adType + countryCode. A
 * hit is added to the config center's list and the fallback source is dropped. A miss passes
 * control to fallbackSource, if one is set.
 */
package bazinga.emoticoncn.controller.adsmogoconfigsource.a;

import bazinga.emoticoncn.controller.adsmogoconfigsource.EmoticoncnConfigCenter;
import bazinga.emoticoncn.controller.adsmogoconfigsource.EmoticoncnConfigData;
import bazinga.emoticoncn.controller.adsmogoconfigsource.BaseConfigSource;
import bazinga.emoticoncn.itl.EmoticoncnConfigInterface;
import bazinga.emoticoncn.util.L;

public final class RamConfigSource extends BaseConfigSource {

    public RamConfigSource(EmoticoncnConfigInterface adsMogoConfigInterface) {
        super(adsMogoConfigInterface);
    }

    @Override
    public void refreshConfig() {
        EmoticoncnConfigCenter configCenter = null;
        if (configInterface != null) {
            configCenter = configInterface.getEmoticoncnConfigCenter();
            if (configCenter == null) {
                L.e("AdsMOGO SDK", "configCenter is null");
                return;
            }

            EmoticoncnConfigData ramConfigData = null;
            // An empty map skips the lookup. A map without this key also leaves ramConfigData
            // null, so both cases reach the fallback branch.
            if (EmoticoncnConfigCenter.ramConfig.size() > 0) {

                L.i("AdsMOGO SDK", "ramConfig size > 0");
                String appKey = configCenter.getAppid();
                int adType = configCenter.getAdType();
                String countryCode = configCenter.getCountryCode();
                ramConfigData = (EmoticoncnConfigData) EmoticoncnConfigCenter.ramConfig.get(appKey
                        + adType + countryCode);
            }

            if (ramConfigData == null) {
                L.i("AdsMOGO SDK", "ram is null");

                // With no fallback set, a miss loads nothing.
                if (fallbackSource != null) {
                    fallbackSource.refreshConfig();
                }
            } else {
                L.i("AdsMOGO SDK", "ram is not null");
                // If the list is null the hit is discarded and the fallback is not called either.
                if (configCenter.adsMogoConfigDataList != null) {
                    configCenter.adsMogoConfigDataList
                            .addConfigData(ramConfigData);
                    // Clearing the fallback means later refreshConfig calls on this object never
                    // reach it, even on a miss.
                    fallbackSource = null;
                }
            }
        } else {
            L.i("AdsMOGO SDK", "EmoticoncnConfigRamSourceFast refreshConfig adsMogoLayout is null");
        }
    }
}
