package bazinga.emoticoncn;

import android.app.Activity;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Custom page: the customtext box with its add button, and gridcustom showing the custom database
 * rows, each with a favourite star and a delete button.
 */
public class CustomUI implements DelegateUI {
    MainActivity context;
    final ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();
    SimpleAdapter adapter;

    /**
     * Stores the text as a new custom row and shows it at once.
     */
    void add(String text) {
        context.customDBH.addEmoticon(text);
        refresh(context);
    }

    @Override
    public void delegate(Activity activity) {
        context = (MainActivity) activity;
        adapter = new SimpleAdapter(activity, rows, R.layout.item_custom,
                new String[] { RecentUI.KEY, RecentUI.KEY, RecentUI.KEY, RecentUI.KEY },
                new int[] { R.id.bgcolor, R.id.emotext, R.id.goodcontainer, R.id.deleteimage });
        adapter.setViewBinder(new EmoticonViewBinder(context, context.customDBH, this));
        ((GridView) activity.findViewById(R.id.gridcustom)).setAdapter(adapter);
        activity.findViewById(R.id.customadd).setOnClickListener(new CustomAddClickListener(this, activity));
        refresh(activity);
    }

    @Override
    public void onDisplay() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refresh(Activity activity) {
        RecentUI.fill(rows, ((MainActivity) activity).customDBH.getAllEmoticons());
        adapter.notifyDataSetChanged();
    }
}
