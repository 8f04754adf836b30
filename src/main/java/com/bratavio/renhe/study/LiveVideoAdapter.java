/*
 * Fills one live-or-video row from a HomeNewsBean: the image, the title, and a status badge
 * coloured by how the item's start and end times compare with the current time.
 */
package com.bratavio.renhe.study;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bratavio.renhe.R;
import com.bratavio.renhe.base.BaseAdapter;
import com.bratavio.renhe.bean.HomeNewsBean;
import com.bratavio.renhe.utils.DateUtil;
import com.bratavio.renhe.utils.NotNullUtil;

import java.util.List;

public class LiveVideoAdapter extends BaseAdapter<HomeNewsBean> {

    public LiveVideoAdapter(Context context, List<HomeNewsBean> data, int resource) {
        super(context, data, resource);
    }

    /**
     * Binds one item. A missing image or title clears what a recycled row showed before.
     */
    @Override
    protected void convert(BaseViewHolder holder, HomeNewsBean bean, List<Object> payloads) {
        if (NotNullUtil.notNull(bean.getPicUrl())) {
            holder.setImageUrl(R.id.iv_live_video_icon, bean.getPicUrl());
        } else {
            Glide.with(mContext).clear(holder.getView(R.id.iv_live_video_icon));
        }
        if (NotNullUtil.notNull(bean.getTittle())) {
            holder.setText(R.id.tv_live_video_title, bean.getTittle());
        } else {
            holder.setText(R.id.tv_live_video_title, "");
        }
        if (NotNullUtil.notNull(bean.getVideoTittle())) {
            // When a video title is present it overwrites the title set just above. A bean with
            // title "A" and video title "B" shows "B".
            holder.setText(R.id.tv_live_video_title, bean.getVideoTittle());
        }
        TextView tvStatus = (TextView) holder.getView(R.id.tv_live_video_status);
        // The badge appears only when NotNullUtil.notNull accepts both times; otherwise it is
        // hidden so a recycled row does not keep an old badge.
        if (NotNullUtil.notNull(bean.getStartTime(), bean.getEndTime())) {
            tvStatus.setVisibility(View.VISIBLE);
            String status = DateUtil.timeCompare(bean.getStartTime(), bean.getEndTime());
            // resId stays 0 for any label other than the three cases below.
            int resId = 0;
            switch (status) {
                case "预告":
                    resId = R.drawable.shape_blue_dp4;
                    break;
                case "直播中":
                    resId = R.drawable.shape_red_dp4;
                    break;
                case "回顾":
                    resId = R.drawable.shape_glod_dp4;
                    break;
            }
            // A resId of 0 removes the background, but the label text is still shown.
            tvStatus.setBackgroundResource(resId);
            tvStatus.setText(status);
        } else {
            tvStatus.setVisibility(View.GONE);
        }


    }

}
