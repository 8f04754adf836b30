/*
 * Fills one service row from a MenuBean, with the image from kvImg, the title and the description.
 * Each is written only when NotNullUtil.notNull accepts it, so a missing value leaves that view as
 * it was.
 */
package com.bratavio.renhe.model.touzi.activity;

import android.content.Context;

import com.bratavio.renhe.R;
import com.bratavio.renhe.base.BaseAdapter;
import com.bratavio.renhe.bean.MenuBean;
import com.bratavio.renhe.utils.NotNullUtil;

import java.util.List;

public class ServerAdapter extends BaseAdapter<MenuBean>{


    public ServerAdapter(Context context, List<MenuBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void convert(BaseViewHolder holder, MenuBean item, List<Object> payloads) {
        if (NotNullUtil.notNull(item.getKvImg())){
            holder.setImageUrl(R.id.iv_product_icon,item.getKvImg());
        }

        if (NotNullUtil.notNull(item.getName())){
            holder.setText(R.id.tv_product_title,item.getName());
        }

        if (NotNullUtil.notNull(item.getDescription())){
            holder.setText(R.id.tv_product_desc,item.getDescription());
        }
    }
}
