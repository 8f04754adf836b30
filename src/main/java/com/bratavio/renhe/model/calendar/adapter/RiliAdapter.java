/*
 * Lists calendar entries in a RecyclerView. Each row shows a product name and a date, with a label
 * chosen by the entry's type. setdata refills the adapter's own list and redraws every row. Taps
 * go through each ViewHolder to the listener that was set when the holder was created.
 */
package com.bratavio.renhe.model.calendar.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratavio.renhe.R;
import com.bratavio.renhe.model.calendar.bean.GetAllCalendarBean;

import java.util.ArrayList;
import java.util.List;

public class RiliAdapter extends RecyclerView.Adapter<RiliAdapter.ViewHolder> {
    private Context context;
    List<GetAllCalendarBean.ResultBodyBean> list = new ArrayList<>();
    /**
     * The listener is read only when a holder is created. Holders built before
     * setonitemclicklistener keep a null listener and ignore taps, so set it before the first rows
     * appear.
     */
    private RiliAdapter.myitemclicklistener mitemclicklistener;

    public RiliAdapter(Context context) {
        this.context = context;
    }

    public void setonitemclicklistener(RiliAdapter.myitemclicklistener mitemclicklistener) {
        this.mitemclicklistener = mitemclicklistener;
    }

    public interface myitemclicklistener {
        void onitemclick(List<GetAllCalendarBean.ResultBodyBean> list, int position);

    }

    @Override
    public RiliAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rili, parent, false);
        ViewHolder viewholder = new ViewHolder(view, mitemclicklistener);
        viewholder.text1 = view.findViewById(R.id.text1);
        viewholder.text2 = view.findViewById(R.id.text2);
        return viewholder;
    }

    @Override
    public void onBindViewHolder(RiliAdapter.ViewHolder holder, final int position)
    {
        holder.text1.setText(list.get(position).getProductName());
        // Types 1, 2 and 3 each put their own label before the date. Any other type sets no text
        // on text2.
        if (list.get(position).getType()==1)
        {
            holder.text2.setText("兑付日期："+list.get(position).getDate());
        } else if (list.get(position).getType()==2)
        {
            holder.text2.setText("还款日期："+list.get(position).getDate());
        } else if (list.get(position).getType()==3)
        {
            holder.text2.setText("赎回日期："+list.get(position).getDate());
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        TextView text1,text2;
        private RiliAdapter.myitemclicklistener mlistener;

        public ViewHolder(View itemView,RiliAdapter.myitemclicklistener listener) {
            super(itemView);
            this.mlistener=listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mlistener!=null){
                // Passes the adapter's own list, so a later setdata changes what the listener
                // holds. While an update is pending, getAdapterPosition can return
                // RecyclerView.NO_POSITION.
                mlistener.onitemclick(list,getAdapterPosition());
            }
        }
    }

    public void setdata(List<GetAllCalendarBean.ResultBodyBean> list)
    {
        if (this.list != null)
        {
            // The elements are copied into the adapter's list rather than keeping the caller's
            // reference, so the caller's later edits don't reach the rows. notifyDataSetChanged
            // then rebinds every row.
            this.list.clear();
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }
}
