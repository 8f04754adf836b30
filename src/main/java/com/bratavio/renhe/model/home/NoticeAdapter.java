/*
 * Fills a row for each NoticeBean with its image from getKvImg, its title and its release date,
 * each written only when NotNullUtil.notNull accepts the value.
 */
package com.bratavio.renhe.model.home;

import android.content.Context;

import com.bratavio.renhe.R;
import com.bratavio.renhe.base.BaseAdapter;
import com.bratavio.renhe.bean.NoticeBean;
import com.bratavio.renhe.utils.NotNullUtil;

import java.util.List;

public class NoticeAdapter extends BaseAdapter<NoticeBean> {
    public NoticeAdapter(Context context, List<NoticeBean> dateList, int layoutId) {
        super(context, dateList, layoutId);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, NoticeBean item, List<Object> payloads) {
        // A value that fails the check leaves that view untouched during this bind.
        if (NotNullUtil.notNull(item.getKvImg())) {
            viewHolder.setImageUrl(R.id.iv_list_icon, item.getKvImg());
        }
        if (NotNullUtil.notNull(item.getTitle())) {
            viewHolder.setText(R.id.tv_list_title, item.getTitle());
        }
        if (NotNullUtil.notNull(item.getReleaseDate())) {
            viewHolder.setText(R.id.tv_list_date, item.getReleaseDate());
        }
    }
}
