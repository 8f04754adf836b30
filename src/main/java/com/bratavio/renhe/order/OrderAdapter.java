/*
 * Fills one booking row. Picture, title and date are set only when present, and the date keeps
 * only the text before the first space. The status badge is chosen by comparing the booking's end
 * time with the current time.
 */
package com.bratavio.renhe.order;

import android.content.Context;
import android.widget.TextView;

import com.bratavio.renhe.R;
import com.bratavio.renhe.base.BaseAdapter;
import com.bratavio.renhe.bean.OrderBean;
import com.bratavio.renhe.utils.NotNullUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class OrderAdapter extends BaseAdapter<OrderBean> {

    public OrderAdapter(Context context, List<OrderBean> list, int layoutId) {
        super(context, list, layoutId);

    }

    @Override
    protected void convert(BaseViewHolder holder, OrderBean orderBean, List<Object> payload) {
        if(NotNullUtil.notNull(orderBean.getPicUrl())) holder.setImageUrl(R.id.iv_order_icon,orderBean.getPicUrl());
        if(NotNullUtil.notNull(orderBean.getName())) holder.setText(R.id.tv_order_title,orderBean.getName());
        // split(" ")[0] keeps the part before the first space, for example the day from a value in
        // the yyyy-MM-dd HH:mm:ss form. A value with no space is kept whole.
        if(NotNullUtil.notNull(orderBean.getStartTime())) holder.setText(R.id.tv_order_date,orderBean.getStartTime().split(" ")[0]);
        TextView tv = (TextView) holder.getView(R.id.tv_order_status);
        // The end time is parsed with this pattern. A time already past gets the finished text
        // with gray styling, and any other time gets the booked text with gold styling. If parsing
        // fails, the exception is swallowed and the badge keeps its previous text and colours.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置时间格式
        try {
            Date endDate = sdf.parse(orderBean.getEndTime());
            if(new Date().getTime()>endDate.getTime()) {
                tv.setText("已结束");
                tv.setBackgroundResource(R.drawable.shape_gray_stroke_dp4);
                tv.setTextColor(mContext.getResources().getColor(R.color.nine));
            } else {
                tv.setText("已预约");
                tv.setBackgroundResource(R.drawable.shape_glod_stroke_dp4);
                tv.setTextColor(mContext.getResources().getColor(R.color.glod));
            }
        } catch (Exception ex) {
        }

    }
}
