package bazinga.emoticoncn;

import android.app.Activity;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Recent page: grid_recent shows the rows of the recent database, each with its favourite star.
 */
public class RecentUI implements DelegateUI {
    static final String KEY = "emo";
    final ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();
    SimpleAdapter adapter;

    /**
     * Replaces rows with one row per item, each under KEY, and returns rows.
     */
    static ArrayList<HashMap<String, Object>> fill(ArrayList<HashMap<String, Object>> rows, List items) {
        rows.clear();
        for (Object item : items) {
            HashMap<String, Object> row = new HashMap<String, Object>();
            row.put(KEY, item);
            rows.add(row);
        }
        return rows;
    }

    @Override
    public void delegate(Activity activity) {
        adapter = new SimpleAdapter(activity, rows, R.layout.item_emoticon,
                new String[] { KEY, KEY, KEY },
                new int[] { R.id.bgcolor, R.id.emotext, R.id.goodcontainer });
        adapter.setViewBinder(new EmoticonViewBinder(activity));
        ((GridView) activity.findViewById(R.id.grid_recent)).setAdapter(adapter);
        refresh(activity);
    }

    /**
     * Rebinds the rows, so the theme colours and the stars follow the current state.
     */
    @Override
    public void onDisplay() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refresh(Activity activity) {
        fill(rows, ((MainActivity) activity).recentDBH.getAllContacts());
        adapter.notifyDataSetChanged();
    }
}
