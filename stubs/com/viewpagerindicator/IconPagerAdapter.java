/*
 * Stand-in for the view pager indicator library's IconPagerAdapter (the served library lacks
 * getDarkIconResId): the icons IconPageIndicator shows for each page.
 */
package com.viewpagerindicator;

public interface IconPagerAdapter {
    /** The tab icon of the page at index. */
    int getIconResId(int index);

    /** The tab icon of the page at index while that page is selected. */
    int getDarkIconResId(int index);

    int getCount();
}
