/*
 * Fills each message row from a NoticeBean: the title and content are set only when NotNullUtil
 * accepts them, and the red dot is visible while the status is 0.
 */
package com.bratavio.renhe.message;

import android.content.Context;

import com.bratavio.renhe.R;
import com.bratavio.renhe.base.BaseAdapter;
import com.bratavio.renhe.bean.NoticeBean;
import com.bratavio.renhe.utils.NotNullUtil;

import java.util.List;

public class MessageAdapter extends BaseAdapter<NoticeBean> {

    public MessageAdapter(Context context, List<NoticeBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void convert(BaseViewHolder holder, NoticeBean bean, List<Object> payloads) {
        // When the check fails the row keeps whatever text its views already held.
        if (NotNullUtil.notNull(bean.getTitle())) {
            holder.setText(R.id.tv_message_title, bean.getTitle());
        }
        if (NotNullUtil.notNull(bean.getContent())) {
            holder.setText(R.id.tv_message_content, bean.getContent());
        }
        // Status 0 means unread; opening the item in MessageActivity sets it to 1 and hides the
        // dot.
        holder.setVisiable(R.id.v_message_red, bean.getMessageStatus() == 0);
    }
}
