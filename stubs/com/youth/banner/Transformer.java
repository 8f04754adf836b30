// Stand-in for Banner 1.4.x (com.youth.banner), written for this project:
// only the members this app uses.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

/** Page-change animations for Banner.setBannerAnimation. */
public class Transformer {

    /** The plain slide of the pager, with nothing added. */
    public static final ViewPager.PageTransformer Default = new ViewPager.PageTransformer() {
        @Override
        public void transformPage(View page, float position) {
        }
    };
}
