// Stand-in for the Domob ad SDK's frequency database: a small SQLite database, one per application,
// with the table freq that FreqManager and FreqController read and write.
package cn.domob.android.freq;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.domob.android.ads.util.Logger;

/**
 * Table freq: one row per ad entry, keyed by the entry's id (see FreqController for the entry
 * format), with its end_time and update_time (milliseconds since the epoch) and its imp_times and
 * click_times counters.
 */
public class FreqDatabase extends SQLiteOpenHelper {

    private static final String NAME = "domob_freq.db";

    private static FreqDatabase instance;

    public final Logger logger = new Logger("DomobFreq");

    /** Null when the database could not be opened. */
    public SQLiteDatabase db;

    private final Context context;

    private FreqDatabase(Context context) {
        super(context, NAME, null, 1);
        this.context = context;
        try {
            db = getWritableDatabase();
        } catch (SQLiteException e) {
            logger.logError(e);
        }
    }

    public static synchronized FreqDatabase getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new FreqDatabase(application);
        }
        return instance;
    }

    public boolean isAvailable() {
        return db != null && db.isOpen();
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL("create table freq (id text primary key, end_time integer not null,"
                + " update_time integer not null, imp_times integer not null default 0,"
                + " click_times integer not null default 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    /**
     * SQL text matching the rows of the array's entries by id, for splicing into a where clause;
     * the ids are escaped as SQL literals. Entries without an id match nothing.
     */
    public String buildWhereClause(JSONArray entries) {
        StringBuilder builder = new StringBuilder("id in (");
        String separator = "";
        for (int i = 0; i < entries.length(); i++) {
            JSONObject entry = entries.optJSONObject(i);
            if (entry != null && entry.has("id")) {
                builder.append(separator)
                        .append(DatabaseUtils.sqlEscapeString(entry.optString("id")));
                separator = ",";
            }
        }
        return builder.append(")").toString();
    }
}
