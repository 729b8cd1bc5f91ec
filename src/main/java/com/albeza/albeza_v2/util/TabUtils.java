/*
 * Gives a TabLayout the app's colours: the theme colour for the chosen title and its underline,
 * and the secondary text colour for the others, on a white background. initTabs is the same call
 * under another name.
 */
package com.albeza.albeza_v2.util;

import android.content.Context;
import android.support.design.widget.TabLayout;

import com.albeza.albeza_v2_yunsbhb.R;

/**
 * The app's look for a TabLayout: theme-coloured selected title and indicator, grey unselected titles.
 */
public final class TabUtils {

    private TabUtils() {
    }

    public static void initTabs(TabLayout tabLayout) {
        setupTabStyle(tabLayout);
    }

    public static void setupTabStyle(TabLayout tabLayout) {
        Context context = tabLayout.getContext();
        int selected = context.getResources().getColor(R.color.app_theme);
        int normal = context.getResources().getColor(R.color.app_text_secondary);
        tabLayout.setTabTextColors(normal, selected);
        tabLayout.setSelectedTabIndicatorColor(selected);
        // Two dp in pixels, rounded: a density of 1.5 gives 3 px, and a density of 3 gives 6 px.
        tabLayout.setSelectedTabIndicatorHeight(Math.round(2 * context.getResources().getDisplayMetrics().density));
        tabLayout.setBackgroundColor(context.getResources().getColor(R.color.app_white));
    }
}
