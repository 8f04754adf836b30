/*
 * Fills one news row per item with its image URL, title and publish time, using the row layout
 * passed in by the caller.
 */
package com.bratavio.renhe.welfare;

import android.content.Context;

import com.bratavio.renhe.R;
import com.bratavio.renhe.base.BaseAdapter;
import com.bratavio.renhe.bean.HomeNewsBean;
import com.bratavio.renhe.utils.NotNullUtil;

import java.util.List;

/**
 * 公益项目
 */

public class WelfareAdapter extends BaseAdapter<HomeNewsBean> {

    public WelfareAdapter(Context mContext, List<HomeNewsBean> mDatas, int mLayoutResId) {
        super(mContext, mDatas, mLayoutResId);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, HomeNewsBean item, List<Object> payloads) {
        // Each field is set only when NotNullUtil accepts its value; otherwise that view is left
        // as it is.
        if (NotNullUtil.notNull(item.getKvImg())) {
            viewHolder.setImageUrl(R.id.iv_list_icon, item.getKvImg());
        }
        if (NotNullUtil.notNull(item.getTitle())) {
            viewHolder.setText(R.id.tv_list_title, item.getTitle());
        }
        if (NotNullUtil.notNull(item.getPublishTime())) {
            viewHolder.setText(R.id.tv_list_date, item.getPublishTime());
        }
    }
}
