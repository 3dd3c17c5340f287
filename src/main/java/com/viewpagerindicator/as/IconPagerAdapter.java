/*
 * Contract for adapters that report a page count and one icon resource per index.
 */
package com.viewpagerindicator.as;

public interface IconPagerAdapter {
    int getIconResId(int index);
    int getCount();
}
