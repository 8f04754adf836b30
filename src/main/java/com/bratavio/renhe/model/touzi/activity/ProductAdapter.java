/*
 * Fills one product row from a ProductBean and writes each field only when NotNullUtil.notNull
 * accepts it. A missing interest rate shows the two unauthorized views in place of the rate, and a
 * present one hides them and shows the rate. The minimum amount is shown in units of ten thousand,
 * with the 万起 suffix.
 */
package com.bratavio.renhe.model.touzi.activity;

import android.content.Context;

import com.bratavio.renhe.R;
import com.bratavio.renhe.base.BaseAdapter;
import com.bratavio.renhe.bean.ProductBean;
import com.bratavio.renhe.utils.NotNullUtil;

import java.math.BigDecimal;
import java.util.List;

public class ProductAdapter extends BaseAdapter<ProductBean>{

    public ProductAdapter(Context context, List<ProductBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductBean item, List<Object> payloads) {

        if (NotNullUtil.notNull(item.getInterestRate())){
            holder.setVisiable(R.id.v_product_unauthorized,false);
            holder.setVisiable(R.id.tv_product_unauthorized,false);

            holder.setText(R.id.tv_product_percent,item.getInterestRate());
        } else {
            holder.setVisiable(R.id.v_product_unauthorized,true);
            holder.setVisiable(R.id.tv_product_unauthorized,true);
        }

        if (NotNullUtil.notNull(item.getProductType(),item.getCurrency())){
            // Written only when the check accepts type and currency together, joined with a slash.
            holder.setText(R.id.tv_product_money_type,item.getProductType() + "/" + item.getCurrency());
        }

        if (NotNullUtil.notNull(item.getName())){
            holder.setText(R.id.tv_product_title,item.getName());
        }

        if (NotNullUtil.notNull(item.getInvestDirection())){
            holder.setText(R.id.tv_product_type,item.getInvestDirection());
        }

        if (NotNullUtil.notNull(item.getMinAmount())){
            // Example: a minimum of 1500000 becomes 150, shown as "150万起"; 15000 becomes 1.5,
            // shown as "1.5万起".
            holder.setText(R.id.tv_product_money,new BigDecimal(item.getMinAmount()).divide(new BigDecimal(10000))+"万起");
        }

        if (NotNullUtil.notNull(item.getInvestPeriod())){
            holder.setText(R.id.tv_product_time,item.getInvestPeriod());
        }
    }
}
