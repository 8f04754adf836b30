/*
 * Shows a full-screen ViewPager of four guide pictures under light status-bar text. Each picture
 * becomes its own ImageView page, and the page list and this activity are both handed to
 * GuidePageAdapter.
 */
package com.bratavio.renhe.model.login.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bratavio.renhe.R;
import com.bratavio.renhe.model.login.adapter.GuidePageAdapter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends AppCompatActivity {
    ViewPager vp;
    /**
     * Holds the page views in order; the adapter receives this same list, so its order is the page
     * order.
     */
    private List<View> viewList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        setContentView(R.layout.activity_guide);
        initPager();
    }

    private void initPager() {
        vp = findViewById(R.id.vp_guide);
        // One LayoutParams object is shared by every page, and each page fills the pager.
        LinearLayout.LayoutParams param=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        // Four pages, one picture each; the adapter wires the last one to leave the guide.
        int[] pics = {R.drawable.guide_page1, R.drawable.guide_page2, R.drawable.guide_page3, R.drawable.guide_page4};
        for (int pic : pics) {
            ImageView page = new ImageView(this);
            page.setLayoutParams(param);
            // FIT_XY stretches each picture to the page size without keeping its aspect ratio.
            page.setScaleType(ImageView.ScaleType.FIT_XY);
            page.setImageResource(pic);
            viewList.add(page);
        }
        vp.setAdapter(new GuidePageAdapter(viewList, this));
    }

}
