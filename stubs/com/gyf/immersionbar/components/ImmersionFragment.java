// Stand-in for ImmersionBar components 3.0.x (com.gyf.immersionbar.components), written for
// this project: only the members this app calls, on the support-library Fragment.
package com.gyf.immersionbar.components;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

/**
 * A fragment that sets up the status bar for itself whenever it comes into view: when its view
 * has been created while it is visible, when it is shown again after hide(), and when a pager
 * makes it the visible page.
 */
public abstract class ImmersionFragment extends Fragment {

    /** Sets up the status bar for this fragment, usually with ImmersionBar. */
    public abstract void initImmersionBar();

    private boolean isShownToUser() {
        return getUserVisibleHint() && !isHidden() && getActivity() != null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (isShownToUser()) {
            initImmersionBar();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && getView() != null && isShownToUser()) {
            initImmersionBar();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getView() != null && isShownToUser()) {
            initImmersionBar();
        }
    }
}
