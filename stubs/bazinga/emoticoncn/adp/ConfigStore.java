/*
 * Stand-in for the mediation SDK's config parser and device store, which are not shipped with
 * this project. A config section is JSON of the form
 *   {"rations": [{"type": 81, "name": "...", "key": "...", "timeOut": 0, "ate": 0}],
 *    "extra": {"timestamp": "..."}}
 * and is kept as text in SharedPreferences under appKey + adType + countryCode.
 */
package bazinga.emoticoncn.adp;

import android.content.Context;
import android.content.SharedPreferences;

import bazinga.emoticoncn.controller.adsmogoconfigsource.EmoticoncnConfigData;
import bazinga.emoticoncn.model.obj.Extra;
import bazinga.emoticoncn.model.obj.Ration;
import bazinga.emoticoncn.util.L;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigStore {

    private static final String PREFS_NAME = "emoticoncn_config";

    private ConfigStore() {
    }

    /**
     * Returns null when the text is not a config section, including one without "rations" or
     * "extra". "name", "key", "timeOut" and "ate" may be left out. countryCode is not needed to
     * parse a section, which is already the one for its country.
     */
    public static EmoticoncnConfigData parseConfig(String json, String countryCode) {
        try {
            JSONObject section = new JSONObject(json);
            JSONArray rationArray = section.getJSONArray("rations");
            List<Ration> rations = new ArrayList<Ration>();
            for (int i = 0; i < rationArray.length(); i++) {
                JSONObject item = rationArray.getJSONObject(i);
                Ration ration = new Ration();
                ration.type = item.getInt("type");
                ration.name = item.optString("name");
                ration.key = item.optString("key");
                ration.timeOut = item.optInt("timeOut");
                ration.ate = item.optInt("ate");
                rations.add(ration);
            }
            Extra extra = new Extra();
            extra.timestamp = section.getJSONObject("extra").getString("timestamp");
            return new EmoticoncnConfigData(rations, extra);
        } catch (JSONException e) {
            L.e("ConfigStore", "config is not usable: " + e.getMessage());
            return null;
        }
    }

    public static void saveConfig(Context context, String appKey, String adType,
            String countryCode, String json) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().putString(appKey + adType + countryCode, json).commit();
    }

    /**
     * Returns null when nothing usable was saved for this key.
     */
    public static EmoticoncnConfigData loadConfig(Context context, String appKey, String adType,
            String countryCode) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String json = prefs.getString(appKey + adType + countryCode, null);
        if (json == null) {
            return null;
        }
        return parseConfig(json, countryCode);
    }
}
