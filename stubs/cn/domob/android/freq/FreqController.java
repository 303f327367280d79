// Stand-in for the Domob ad SDK's frequency controller: keeps the ad entries it is given in
// FreqDatabase and reads back their counters.
package cn.domob.android.freq;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Entry format: each item of a freq JSONArray is a JSON object {"id": ad id, "end_time":
 * milliseconds since the epoch until which the entry is in force}; items without an id are
 * ignored.
 * <p>
 * loadFreqData gives two strings, the impression records and then the click records of the
 * entries still in force (end_time in the future), each written as "id:count" items joined by
 * ",", e.g. "a:2,b:0"; both are empty when no entry is in force.
 */
public class FreqController {

    private static FreqController instance;

    private int countLimit = FreqManager.MAX_FREQ_ITEMS;

    public static synchronized FreqController getInstance() {
        if (instance == null) {
            instance = new FreqController();
        }
        return instance;
    }

    public boolean isEnabled() {
        return FreqManager.ENABLED;
    }

    /** The most rows kept; recordShow drops the least recently updated rows beyond it. */
    public void setCountLimit(int count) {
        countLimit = count;
    }

    /**
     * Drops the entries no longer in force, then stores each given entry: a stored entry gets the
     * new end time and keeps its counters, a new one starts at zero.
     */
    public void recordShow(Context context, JSONArray entries) {
        FreqDatabase database = FreqDatabase.getInstance(context);
        if (entries == null || !database.isAvailable()) {
            database.logger.info("freq entries not recorded");
            return;
        }
        long now = System.currentTimeMillis();
        database.db.delete("freq", "end_time<=?", new String[] {String.valueOf(now)});
        for (int i = 0; i < entries.length(); i++) {
            JSONObject entry = entries.optJSONObject(i);
            if (entry == null || !entry.has("id")) {
                continue;
            }
            String[] id = {entry.optString("id")};
            ContentValues values = new ContentValues();
            values.put("end_time", entry.optLong("end_time"));
            values.put("update_time", now);
            if (database.db.update("freq", values, "id=?", id) == 0) {
                values.put("id", id[0]);
                database.db.insert("freq", null, values);
            }
        }
        database.db.delete("freq",
                "id not in (select id from freq order by update_time desc, rowid desc limit ?)",
                new String[] {String.valueOf(countLimit)});
        database.logger.debug("freq entries recorded: " + entries.length());
    }

    public String[] loadFreqData(Context context) {
        String[] result = new String[2];
        FreqDatabase database = FreqDatabase.getInstance(context);
        if (!database.isAvailable()) {
            return result;
        }
        StringBuilder impressions = new StringBuilder();
        StringBuilder clicks = new StringBuilder();
        Cursor cursor = database.db.query("freq",
                new String[] {"id", "imp_times", "click_times"}, "end_time>?",
                new String[] {String.valueOf(System.currentTimeMillis())}, null, null, "rowid");
        try {
            while (cursor.moveToNext()) {
                String separator = cursor.isFirst() ? "" : ",";
                impressions.append(separator).append(cursor.getString(0)).append(':')
                        .append(cursor.getInt(1));
                clicks.append(separator).append(cursor.getString(0)).append(':')
                        .append(cursor.getInt(2));
            }
        } finally {
            cursor.close();
        }
        result[0] = impressions.toString();
        result[1] = clicks.toString();
        return result;
    }
}
