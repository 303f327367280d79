/*
 * Supplies the emoticon pager with one TestFragment per LibUI.emos entry, all built up front in
 * the constructor, plus normal and dark icons for the tab indicator. getItem indexes the list
 * built from emos while getCount returns LibUI.ICONS.length, so the pager relies on the two arrays
 * lining up. refreshGrids walks every fragment to redraw its grid and notify its adapter.
 */
package bazinga.emoticoncn;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.widget.SimpleAdapter;

import com.viewpagerindicator.IconPagerAdapter;

import java.util.ArrayList;

final class EmoticonPagerAdapter extends FragmentPagerAdapter implements IconPagerAdapter {

	final LibUI ui;
	ArrayList fragments = new ArrayList<Fragment>();

	public EmoticonPagerAdapter(LibUI ui, FragmentManager fm) {
		super(fm);
		this.ui = ui;
		for (int i = 0; i < LibUI.emos.length; i++) {
			int cache = 0;
			// Pages from index 6 on take tab_cache_ng as their cache value; the first six take
			// tab_cache.
			if (i >= 6) {
				cache = ui.context.getResources().getInteger(R.integer.tab_cache_ng);
			} else {

				cache = ui.context.getResources().getInteger(R.integer.tab_cache);

			}
			// The modulo wraps the emos index, e.g. with 8 ICONS, i = 9 reads emos[1].
			fragments.add(TestFragment.newInstance(LibUI.emos[i % LibUI.ICONS.length], cache));
		}
	}

	// Redraws every fragment's grid and refreshes its data.
	static void refreshGrids(EmoticonPagerAdapter adapter) {
		for (TestFragment fragment : (ArrayList<TestFragment>) adapter.fragments) {
			// A null grid is skipped; a non-null adapter is cast to SimpleAdapter.
			if (fragment.getGrid() != null) {
				fragment.getGrid().invalidate();
				if (fragment.getGrid().getAdapter() != null) {
					((SimpleAdapter) fragment.getGrid().getAdapter()).notifyDataSetChanged();
				}
			}
		}
	}

	@Override
	public Fragment getItem(int position) {

		return (Fragment) fragments.get(position);
	}

	@Override
	public int getCount() {
		return LibUI.ICONS.length;
	}

	@Override
	public int getIconResId(int index) {
		// The modulo keeps the index within ICONS, e.g. index 10 with 8 icons returns ICONS[2].
		return LibUI.ICONS[index % LibUI.ICONS.length];
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Every page has an empty title; pages are told apart only by their icons.
		return "";
	}

	@Override
	public int getDarkIconResId(int index) {
		// Indexed modulo ICONS.length, so DARKICONS needs at least as many entries as ICONS.
		return LibUI.DARKICONS[index % LibUI.ICONS.length];
	}

}
