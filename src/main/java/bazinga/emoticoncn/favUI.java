package bazinga.emoticoncn;

import android.app.Activity;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Favourites page: grid_fav shows MainActivity's favourite texts. A star tapped there removes the
 * row at once, because removeFav calls refresh.
 */
public class favUI implements DelegateUI {
    final ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();
    SimpleAdapter adapter;

    @Override
    public void delegate(Activity activity) {
        MainActivity context = (MainActivity) activity;
        adapter = new SimpleAdapter(activity, rows, R.layout.item_string,
                new String[] { RecentUI.KEY, RecentUI.KEY, RecentUI.KEY },
                new int[] { R.id.bgcolor, R.id.emotext, R.id.goodcontainer });
        adapter.setViewBinder(new EmoticonViewBinder(context, true));
        ((GridView) activity.findViewById(R.id.grid_fav)).setAdapter(adapter);
        load(context);
    }

    @Override
    public void onDisplay() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Reloads the favourites from the database, then redraws the other pages so that their stars
     * show the new state too.
     */
    @Override
    public void refresh(Activity activity) {
        MainActivity context = (MainActivity) activity;
        context.refreshFavEmos();
        load(context);
        context.recent.onDisplay();
        context.custom.onDisplay();
        context.libui.onDisplay();
    }

    private void load(MainActivity context) {
        RecentUI.fill(rows, context.getFavoriteEmos());
        adapter.notifyDataSetChanged();
    }
}
