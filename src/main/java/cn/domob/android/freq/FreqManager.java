/*
 * Static entry points that record and read per-ad frequency data (impressions and clicks) kept in
 * a local "freq" table. Every method except clearFreqData first checks the FreqController
 * singleton's enabled flag and does nothing when it is off. recordShow, setCountLimit and
 * loadFreqData hand off to that controller. addImpression, addClick and clearFreqData instead
 * write directly to FreqDatabase's db, after checking isAvailable. The two counter updates build
 * SQL text from the JSON array through buildWhereClause and only touch rows whose end_time is
 * still in the future.
 */
package cn.domob.android.freq;

import android.content.Context;
import android.database.SQLException;

import org.json.JSONArray;

public class FreqManager {

    public static final boolean ENABLED = true;

    // 在数据库中存储的广告投放信息的最大条目数目
    public static final int MAX_FREQ_ITEMS = 20;

    /**
     * 设置本地保存的投放数据条目的最大数量。
     * 
     * @param count 设置数据条目的最大数量
     */
    public static void setCountLimit(int count) {

        FreqController.getInstance().setCountLimit(count);
    }

    public static void recordShow(final Context context,
            final JSONArray freqJsonArray) {
        if (FreqController.getInstance().isEnabled()) {
            FreqController.getInstance().recordShow(context, freqJsonArray);
        }
    }

    public static String[] loadFreqData(Context context) {
        // When frequency tracking is disabled, the caller gets this two-element array with both
        // entries null, never a null array.
        String[] result = new String[2];

        if (FreqController.getInstance().isEnabled()) {
            result = FreqController.getInstance().loadFreqData(context);
        }
        return result;
    }

    public static void clearFreqData(Context context) {
        FreqDatabase database = FreqDatabase.getInstance(context);

        // When the database is unavailable the delete is skipped without a log or return value, so
        // callers cannot tell whether rows were removed.
        if (database.isAvailable()) {
            database.logger.debug("empty database");
            // A null where clause deletes every row in freq, and this runs even when tracking is
            // disabled.
            database.db.delete("freq", null, null);
        }
    }

    public static void addImpression(Context context, JSONArray freqData) {
        if (FreqController.getInstance().isEnabled()) {
            FreqDatabase database = FreqDatabase.getInstance(context);
            database.logger.info("imp Times of current ad Add One");
            // A null or empty array, or an unavailable database, only logs and leaves the table
            // unchanged.
            if ((freqData == null) || (freqData.length() == 0)
                    || (!database.isAvailable())) {
                database.logger.info("freqJSONArray is not available");
            } else {
                StringBuffer buffer = new StringBuffer();

                // 只更新仍在有效期内的条目
                buffer.append("update freq set imp_times = imp_times + 1, update_time = ")
                        .append(System.currentTimeMillis())
                        .append(" where ").append(database
                                .buildWhereClause(freqData))
                        .append(" and end_time>")
                        .append(System.currentTimeMillis());

                String sql = buffer.toString();
                database.logger.log(sql);
                try {
                    // SQL errors are logged and swallowed, so a failed increment is lost without
                    // reaching the caller.
                    database.db.execSQL(sql);
                } catch (SQLException e) {
                    database.logger.logError(e);
                }
            }
        }
    }

    public static void addClick(Context context, JSONArray freqData) {
        if (FreqController.getInstance().isEnabled()) {
            FreqDatabase database = FreqDatabase.getInstance(context);
            database.logger.info("click Times of current ad Add One");
            // Same guard as addImpression: nothing is written for missing data or an unavailable
            // database.
            if ((freqData == null) || (freqData.length() == 0)
                    || (!database.isAvailable())) {
                database.logger.info("freqJSONArray is not available");
            } else {
                StringBuffer buffer = new StringBuffer();

                // 只更新仍在有效期内的条目
                buffer.append("update freq set click_times = click_times + 1, update_time = ")
                        .append(System.currentTimeMillis())
                        .append(" where ").append(database
                                .buildWhereClause(freqData))
                        .append(" and end_time>")
                        .append(System.currentTimeMillis());

                String sql = buffer.toString();
                database.logger.log(sql);
                try {
                    // Like the impression update, failures here are only logged.
                    database.db.execSQL(sql);
                } catch (SQLException e) {
                    database.logger.logError(e);
                }
            }
        }
    }
}
