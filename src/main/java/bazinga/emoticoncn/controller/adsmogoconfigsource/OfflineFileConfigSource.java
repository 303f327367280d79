/*
 * Loads an ad configuration shipped as an app asset named after the app key, picks one section of
 * it by ad type and country, and records the parsed result in the shared in-memory map, the config
 * center's data list and persistent storage through ConfigStore. refreshConfig opens the asset,
 * turns it into text with readStream, then fetches the activity and config center from the
 * interface again before parsing. A missing asset ends as an IOException and is only logged. JSON
 * and null-pointer failures during parsing are also logged, and nothing is stored.
 */
package bazinga.emoticoncn.controller.adsmogoconfigsource;

import android.app.Activity;
import android.text.TextUtils;

import bazinga.emoticoncn.adp.ConfigStore;
import bazinga.emoticoncn.itl.EmoticoncnConfigInterface;
import bazinga.emoticoncn.util.L;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 读取离线配置文件.
 */
public final class OfflineFileConfigSource extends BaseConfigSource {
    /**
     * 使用父类的构造函数.
     * 
     * @param adsMogoConfigInterface
     *            传入接口
     */
    public OfflineFileConfigSource(
            final EmoticoncnConfigInterface adsMogoConfigInterface) {
        super(adsMogoConfigInterface);
    }

    /**
     * 将输入流转换为String.
     * 
     * @param is
     *            输入流
     * @return 转换后的String, 读取或关闭失败时为null
     */
    private static String readStream(final InputStream is) {
        // ret stays null if reading or closing fails, so the caller gets null rather than partial
        // text.
        String ret = null;
        // InputStreamReader without a charset decodes with the platform default, and the reader
        // buffers 8192 chars.
        BufferedReader reader = new BufferedReader(new InputStreamReader(is),
                8192);
        StringBuilder sb = new StringBuilder();
        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                // readLine strips line terminators, so every line, the last included, ends in "\n"
                // and "\r\n" input comes out as "\n".
                sb.append(line + "\n");
            }
            ret = sb.toString();
        } catch (IOException e) {
            L.e("AdsMOGO SDK", "Caught IOException in convertStreamToString()", e);
            ret = null;
        } finally {
            try {
                // Closing here covers success and read failure alike, so callers never close the
                // stream. A failed close also discards text that was read in full.
                is.close();
            } catch (IOException e) {
                L.e("AdsMOGO SDK", "Caught IOException in convertStreamToString()", e);
                ret = null;
            }
        }
        return ret;
    }

    @Override
    public void refreshConfig() {
        try {
            L.v("AdsMOGO SDK", "read Offline File");
            String jsonString = null;
            if (configInterface == null) {
                L.i("AdsMOGO SDK", "EmoticoncnConfigSourceOfflineFile refreshConfig adsMogoConfigInterface is null");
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
                L.e("AdsMOGO SDK", "activity is null");
                return;
            }
            EmoticoncnConfigCenter configCenter = configInterface
                    .getEmoticoncnConfigCenter();
            if (configCenter == null) {
                L.e("AdsMOGO SDK", "configCenter is null");
                return;
            }

            // appKey names the asset, and with adType and countryCode it forms the ram map key.
            String appKey = configCenter.getAppid();
            int adType = configCenter.getAdType();
            InputStream openfileInputStream;

            // For appKey "abc" the asset is "abc.config". If it is missing, open throws an
            // IOException, which the outer catch logs as "No Offline File".
            openfileInputStream = activity.getAssets().open(
                    appKey + ".config");
            // A null result from readStream makes the JSONObject constructor below throw, and the
            // NullPointerException catch logs it.
            jsonString = readStream(openfileInputStream);

            // From here the activity and config center are read again. Storing uses
            // configCenterOff and activityOff, while appKey and adType still come from the first
            // read.
            if (configInterface == null) {
                L.i("AdsMOGO SDK", "EmoticoncnConfigSourceOfflineFile parseOfflineConfigurationString adsMogoConfigInterface is null");
                return;
            }
            WeakReference<Activity> weakReferenceOff = configInterface
                    .getActivityReference();
            if (weakReferenceOff == null) {
                L.e("AdsMOGO SDK", "weakReference is null");
                return;
            }
            Activity activityOff = weakReferenceOff.get();
            if (activityOff == null) {
                L.e("AdsMOGO SDK", "activity is null");
                return;
            }

            EmoticoncnConfigCenter configCenterOff = configInterface
                    .getEmoticoncnConfigCenter();

            if (configCenterOff == null) {
                L.e("AdsMOGO SDK", "configCenter is null");
                return;
            }

            try {
                JSONObject json = new JSONObject(jsonString);
                JSONObject extInfo = null;
                // A null country code throws inside equalsIgnoreCase and lands in the
                // NullPointerException catch.
                String countryCode = configCenterOff.getCountryCode();
                // Ad type 6 selects the fullscreen sections and any other type the banner ones.
                // "cn" in any case selects the _cn variant, and any other code, e.g. "us", the _en
                // one. getJSONObject throws JSONException if the key is absent or not an object.
                if (adType == 6) {
                    if (countryCode.equalsIgnoreCase("cn")) {
                        extInfo = json.getJSONObject("fullscreen_cn");
                    } else {
                        extInfo = json.getJSONObject("fullscreen_en");
                    }
                } else {
                    if (countryCode.equalsIgnoreCase("cn")) {
                        extInfo = json.getJSONObject("banner_cn");
                    } else {
                        extInfo = json.getJSONObject("banner_en");
                    }
                }

                if (!TextUtils.isEmpty(extInfo.toString())) {
                     // A null parse result skips the memory map and the list, but saveConfig below
                     // still persists the raw section.
                     EmoticoncnConfigData adsMogoConfigData = ConfigStore
                     .parseConfig(extInfo.toString(), countryCode);
                    if (adsMogoConfigData != null) {
                        // For appKey "abc", adType 6 and countryCode "cn" the key is "abc6cn". The
                        // ram, rom and service sources use the same key format.
                        EmoticoncnConfigCenter
                                 .ramConfig.put(appKey
                                         + adType + countryCode,
                                         adsMogoConfigData);

                        configCenterOff.adsMogoConfigDataList
                                 .addConfigData(adsMogoConfigData);
                    }

                    // The arguments match those RomConfigSource passes to ConfigStore.loadConfig,
                    // with adType as a string, so a later stored-config lookup can find this
                    // section.
                    ConfigStore
                            .saveConfig(activityOff, appKey, String
                                    .valueOf(adType), countryCode, extInfo
                                    .toString());                    
                }
            } catch (JSONException e) {
                L.e("AdsMOGO SDK", "Unable to parse response from JSON. This may or may not be fatal.", e);
            } catch (NullPointerException e) {
                L.e("AdsMOGO SDK", "Unable to parse response from JSON. This may or may not be fatal.", e);
            }
        } catch (IOException e) {
            L.v("AdsMOGO SDK", "No Offline File");
        }
    }
}
