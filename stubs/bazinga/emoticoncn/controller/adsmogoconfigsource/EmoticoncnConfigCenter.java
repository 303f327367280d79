/*
 * Stand-in for the mediation SDK's config center, which is not shipped with this project. It
 * holds what one ad view asks for and the configs loaded for it.
 */
package bazinga.emoticoncn.controller.adsmogoconfigsource;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EmoticoncnConfigCenter {

    /**
     * Configs already loaded in this process, keyed by appKey + adType + countryCode. The
     * sources of every ad view write it from their own scheduler threads.
     */
    public static Map<String, EmoticoncnConfigData> ramConfig = new ConcurrentHashMap<String, EmoticoncnConfigData>();

    public EmoticoncnConfigDataList adsMogoConfigDataList = new EmoticoncnConfigDataList();

    private final String appid;
    private final int adType;
    private final String countryCode;

    public EmoticoncnConfigCenter(String appid, int adType, String countryCode) {
        this.appid = appid;
        this.adType = adType;
        this.countryCode = countryCode;
    }

    public String getAppid() {
        return appid;
    }

    public int getAdType() {
        return adType;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
