/*
 * Fills an item_active row from a HomeNewsBean. Picture, title and start time are set only when
 * NotNullUtil.notNull passes. The address is always set, built from city and address. For the
 * booking list alone, a status label is worked out from the start and end times against the
 * current time.
 */
package com.bratavio.renhe.active;

import android.content.Context;

import com.bratavio.renhe.R;
import com.bratavio.renhe.base.BaseAdapter;
import com.bratavio.renhe.bean.HomeNewsBean;
import com.bratavio.renhe.utils.NotNullUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 活动
 */
public class ActiveAdapter extends BaseAdapter<HomeNewsBean> {

    /**
     * True for the review list, where the status label is never touched.
     */
    private boolean isReViewActive;

    public ActiveAdapter(Context context, boolean isReViewActive, List<HomeNewsBean> data, int layoutId) {
        super(context, data, layoutId);
        this.isReViewActive = isReViewActive;
    }

    @Override
    protected void convert(BaseViewHolder vh, HomeNewsBean info, List<Object> payloads) {
        if (NotNullUtil.notNull(info.getPicUrl())) {
            vh.setImageUrl(R.id.iv_active_icon, info.getPicUrl());
        }
        if (NotNullUtil.notNull(info.getTittle())) {
            vh.setText(R.id.tv_active_title, info.getTittle());
        }

        String address = "";
        if (NotNullUtil.notNull(info.getCity())) {
            address = info.getCity();
        }
        if (NotNullUtil.notNull(info.getAddress())) {
            // The separator is added whenever an address exists. For example, city "A" and address
            // "B" give "A·B", while no city with address "B" gives "·B".
            address += "·" + info.getAddress();
        }
        vh.setText(R.id.tv_active_address, address);

        if (NotNullUtil.notNull(info.getStartTime())) {
            vh.setText(R.id.tv_active_date, info.getStartTime());
        }

        if (!isReViewActive) {
            String status = "";
            // Both times must match this pattern; a mismatch throws into the catch below.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date dateStart = format.parse(info.getStartTime());
                Date dateEnd = format.parse(info.getEndTime());
                Date currentTiem = new Date();
                // For example, with start 10:00, end 12:00 and now 09:00, the status is "预约中" only
                // if the user booked. At 11:00 it is "活动中". At 13:00 it stays empty.
                if (dateStart.getTime() > currentTiem.getTime()) {
                    if (info.isIfAppointed()) {
                        status = "预约中";
                    }
                } else {
                    if (currentTiem.getTime() <= dateEnd.getTime()) {
                        status = "活动中";
                    }
                }
                // An empty status hides the label, so only the two cases above show it.
                vh.setVisiable(R.id.tv_active_status, NotNullUtil.notNull(status));
                vh.setText(R.id.tv_active_status, status);
            } catch (Exception e) {
            }
        }
    }

}
