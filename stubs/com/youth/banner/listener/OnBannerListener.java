// Stand-in for Banner 1.4.x (com.youth.banner), written for this project:
// only the members this app uses.
package com.youth.banner.listener;

/** Told when the user taps a picture of the banner. */
public interface OnBannerListener {
    /** @param position index of the tapped picture in the list given to setImages */
    void OnBannerClick(int position);
}
