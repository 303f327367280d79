/*
 * Checks the frequency table: recordShow adds entries with end times, addImpression and addClick
 * count only entries still in force, and loadFreqData returns the impression and click lists as
 * "id:count" strings. The count limit is static, so a test that changes it restores it in finally.
 */
package cn.domob.android.freq;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.DatabaseUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FreqManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds one show entry in the JSON shape that FreqManager reads, with an id and an end time
     * in milliseconds.
     */
    private static JSONObject entry(String id, long endTime) throws Exception {
        return new JSONObject().put("id", id).put("end_time", endTime);
    }

    @Test
    public void countsOnlyEntriesStillInForce() throws Exception {
        long now = System.currentTimeMillis();
        // The quote in "o'k" checks that ids reach SQL intact; "old" has already ended, so its
        // counters stay at 0.
        JSONArray shown = new JSONArray().put(entry("o'k", now + 60000)).put(entry("old", now - 1));
        FreqManager.recordShow(context, shown);
        FreqManager.addImpression(context, shown);
        FreqManager.addImpression(context, shown);
        FreqManager.addClick(context, shown);
        assertEquals(0, DatabaseUtils.longForQuery(FreqDatabase.getInstance(context).db,
                "select imp_times + click_times from freq where id=?", new String[] {"old"}));
        // recording an entry again keeps its counters
        FreqManager.recordShow(context, new JSONArray().put(entry("o'k", now + 120000)));
        // Element 0 lists impressions and element 1 lists clicks: two impressions and one click
        // give "o'k:2" and "o'k:1".
        assertArrayEquals(new String[] {"o'k:2", "o'k:1"}, FreqManager.loadFreqData(context));

        FreqManager.clearFreqData(context);
        assertArrayEquals(new String[] {"", ""}, FreqManager.loadFreqData(context));
    }

    @Test
    public void countLimitKeepsTheLatestEntries() throws Exception {
        long end = System.currentTimeMillis() + 60000;
        // With a limit of 2, recording a, b and c keeps only the last two, b and c, each with a
        // count of 0.
        FreqManager.setCountLimit(2);
        try {
            FreqManager.recordShow(context,
                    new JSONArray().put(entry("a", end)).put(entry("b", end)).put(entry("c", end)));
            assertEquals("b:0,c:0", FreqManager.loadFreqData(context)[0]);
        } finally {
            FreqManager.setCountLimit(FreqManager.MAX_FREQ_ITEMS);
        }
    }
}
