/*
 * Feeds a fixed list of pre-built views to a ViewPager. Each page's view is added to and removed
 * from the container by position, and the view itself serves as the page key. Every time a page is
 * instantiated, the view at index 3 gets a click listener. That listener stores false under
 * "isFirst" in the "welcome" preferences, opens MainActivity, and finishes the host when the
 * context is an Activity.
 */
package com.bratavio.renhe.model.login.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bratavio.renhe.main.MainActivity;

import java.util.List;

/**
 * 引导页适配器
 */

public class GuidePageAdapter extends PagerAdapter{
    private List<View> viewList;
    Context context;
    private boolean isFirst=true;
    private SharedPreferences sp;
    public GuidePageAdapter(List<View> viewList,Context context){
        this.viewList=viewList;
        this.context=context;
        sp=context.getSharedPreferences("welcome",Context.MODE_PRIVATE);
    }
    @Override
    public int getCount() {
        // A null list counts as zero pages instead of throwing.
        if (viewList!=null){
            return viewList.size();
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The list must hold at least four views, or every instantiation throws, whatever the
        // position. Setting the listener again on each call just replaces the earlier one.
        viewList.get(3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isFirst=false;
                Intent i=new Intent();
                // apply() queues the disk write without blocking the click, while the new value is
                // readable from the preferences at once.
                sp.edit().putBoolean("isFirst", isFirst).apply();
                i.setClass(context, MainActivity.class);
                context.startActivity(i);
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
        container.addView(viewList.get(position));
        return viewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(viewList.get(position));
    }
}
