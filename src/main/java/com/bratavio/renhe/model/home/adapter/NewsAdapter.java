package com.bratavio.renhe.model.home.adapter;

import android.content.Context;

import com.bratavio.renhe.R;
import com.bratavio.renhe.base.BaseAdapter;
import com.bratavio.renhe.bean.HomeNewsBean;
import com.bratavio.renhe.utils.NotNullUtil;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Binds HomeNewsBean items for both the activity strip and the video strip.
 */
public class NewsAdapter extends BaseAdapter<HomeNewsBean> {

    public NewsAdapter(Context context, List<HomeNewsBean> data, int layoutRes) {
        super(context, data, layoutRes);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeNewsBean bean, List<Object> payloads) {
        if (NotNullUtil.notNull(bean.getPicUrl())) {
            holder.setImageUrl(R.id.iv_vido_icon, bean.getPicUrl());
        } else {
            Glide.with(mContext).clear(holder.getView(R.id.iv_vido_icon));
        }
        if (NotNullUtil.notNull(bean.getTittle())) {
            holder.setText(R.id.tv_vido_title, bean.getTittle());
        } else {
            holder.setText(R.id.tv_vido_title, "");
        }
        if (NotNullUtil.notNull(bean.getStartTime())) {
            holder.setText(R.id.tv_video_date, bean.getStartTime());
        } else {
            holder.setText(R.id.tv_video_date, "");
        }

        // Video fields are written after the general ones, so when both are present the video
        // title and start date win. An item with neither shows them empty, not a recycled row's.
        if (NotNullUtil.notNull(bean.getVideoTittle())) {
            holder.setText(R.id.tv_vido_title, bean.getVideoTittle());
        }
        if (NotNullUtil.notNull(bean.getVideoStartTime())) {
            holder.setText(R.id.tv_video_date, bean.getVideoStartTime());
        }
    }
}
