/*
 * Lists YinhangkaBean rows as cards. text1 shows the bank name, and text3 shows the card number
 * after it passes through StringUtils.hideData with arguments 0 and 4 and then getStringAddSpace.
 * Rows have no click handling, and setdata is the only way to change what is shown.
 */
package com.bratavio.renhe.model.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratavio.renhe.R;
import com.bratavio.renhe.model.my.bean.YinhangkaBean;
import com.bratavio.renhe.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class YinhangkaAdapter extends RecyclerView.Adapter<YinhangkaAdapter.ViewHolder> {
    private Context context;
    private List<YinhangkaBean.ResultBodyBean> list = new ArrayList<>();

    public YinhangkaAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.yinhangka_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.text1.setText(list.get(position).getBankName());

        holder.text3.setText(StringUtils.getStringAddSpace(StringUtils.hideData(list.get(position).getBankNo(),0,4)));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Static, because it needs no access to the adapter's list or to any listener.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView text1;
        TextView text3;

        public ViewHolder(View itemView) {
            super(itemView);

            text1 = itemView.findViewById(R.id.text1);
            text3 = itemView.findViewById(R.id.text3);
        }
    }

    /**
     * Copies the elements of data into the held list and redraws every row. data must not be null,
     * since addAll would throw.
     */
    public void setdata(List<YinhangkaBean.ResultBodyBean> data){
        if(list != null) {
            list.clear();
            list.addAll(data);
        }
        notifyDataSetChanged();
    }
}
