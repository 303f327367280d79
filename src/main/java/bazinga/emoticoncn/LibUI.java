package bazinga.emoticoncn;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.viewpagerindicator.IconPageIndicator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Library page: a ViewPager with one TestFragment grid per category asset, under an icon tab row
 * whose selected tab shows its dark icon.
 */
public class LibUI implements DelegateUI {
    /** The category assets, one emoticon a line. */
    static final String[] emos = { "happy.txt", "sad.txt", "angry.txt", "love.txt", "shy.txt",
            "animal.txt", "action.txt" };
    static final int[] ICONS = { R.drawable.tab0, R.drawable.tab1, R.drawable.tab2, R.drawable.tab3,
            R.drawable.tab4, R.drawable.tab5, R.drawable.tab6 };
    static final int[] DARKICONS = { R.drawable.tab0_dark, R.drawable.tab1_dark, R.drawable.tab2_dark,
            R.drawable.tab3_dark, R.drawable.tab4_dark, R.drawable.tab5_dark, R.drawable.tab6_dark };

    MainActivity context;
    EmoticonPagerAdapter adapter;

    /**
     * Returns the asset's lines, or an empty list when it cannot be read.
     */
    List getT(String name) {
        try {
            return TestFragment.readLines(context.getAssets().open(name), "utf-8");
        } catch (IOException e) {
            e.printStackTrace();
            return new ArrayList();
        }
    }

    /**
     * Fills the grid with one String row per entry. With mainMode a star tap toggles the
     * favourite without animating the star; refresh then redraws it.
     */
    void initEmotions(List list, GridView grid, boolean mainMode) {
        ArrayList<HashMap<String, Object>> rows = RecentUI.fill(new ArrayList<HashMap<String, Object>>(), list);
        SimpleAdapter simpleAdapter = new SimpleAdapter(context, rows, R.layout.item_string,
                new String[] { RecentUI.KEY, RecentUI.KEY, RecentUI.KEY },
                new int[] { R.id.bgcolor, R.id.emotext, R.id.goodcontainer });
        simpleAdapter.setViewBinder(mainMode ? new EmoticonViewBinder(context, true)
                : new EmoticonViewBinder(context));
        grid.setAdapter(simpleAdapter);
    }

    @Override
    public void delegate(Activity activity) {
        context = (MainActivity) activity;
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        adapter = new EmoticonPagerAdapter(this, context.getSupportFragmentManager());
        pager.setAdapter(adapter);
        ((IconPageIndicator) activity.findViewById(R.id.indicator)).setViewPager(pager);
    }

    @Override
    public void onDisplay() {
        EmoticonPagerAdapter.refreshGrids(adapter);
    }

    /**
     * The assets do not change, so this only redraws the grids that exist.
     */
    @Override
    public void refresh(Activity activity) {
        EmoticonPagerAdapter.refreshGrids(adapter);
    }
}
