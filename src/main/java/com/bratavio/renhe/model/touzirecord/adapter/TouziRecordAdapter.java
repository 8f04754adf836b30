/*
 * Shows a list of GetTouzirecordBean.ResultBodyBean records in a RecyclerView, one
 * item_touzirecord row each with four text fields. The caller fills the list with setdata for a
 * first page and loadmore for later ones, and each call redraws every row. A row click goes
 * through the ViewHolder to the registered myitemclicklistener, which gets the adapter's own list
 * and the row position.
 */
package com.bratavio.renhe.model.touzirecord.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratavio.renhe.R;
import com.bratavio.renhe.model.touzirecord.bean.GetTouzirecordBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class TouziRecordAdapter extends RecyclerView.Adapter<TouziRecordAdapter.ViewHolder> {
    private List<GetTouzirecordBean.ResultBodyBean> list = new ArrayList<>();
    private Context context;
    private myitemclicklistener mitemclicklistener;

    /**
     * Only holders created after this call get the listener, because each ViewHolder copies it in
     * its constructor. Set it before the RecyclerView lays out rows.
     */
    public void setonitemclicklistener(myitemclicklistener itemclicklistener) {
        this.mitemclicklistener = itemclicklistener;
    }

    public TouziRecordAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_touzirecord, viewGroup, false);
        ViewHolder holder = new ViewHolder(itemView, mitemclicklistener);
        holder.text1 = itemView.findViewById(R.id.text1);
        holder.text2 = itemView.findViewById(R.id.text2);
        holder.text3 = itemView.findViewById(R.id.text3);
        holder.text4 = itemView.findViewById(R.id.text4);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.text1.setText(list.get(i).getProductName());
        // The "#" pattern drops the fraction, so 2000.0 shows as 2000. The currency string follows
        // with no separator.
        viewHolder.text2.setText("投资金额:" + new DecimalFormat("#").format(list.get(i).getTenderAmount()) + list.get(i).getCurrency());
        viewHolder.text3.setText("投资日期:" + list.get(i).getRealPaymentDate());
        viewHolder.text4.setText(list.get(i).getStatus());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Replaces all rows with tlist. Its elements are copied into the adapter's own list, so later
     * changes to tlist do not show.
     */
    public void setdata(List<GetTouzirecordBean.ResultBodyBean> tlist) {
        if (list != null) {
            list.clear();
            list.addAll(tlist);
        }
        notifyDataSetChanged();
    }

    public void loadmore(List<GetTouzirecordBean.ResultBodyBean> tlist) {
        if (list != null) {
            list.addAll(tlist);
        }
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView text1, text2, text3, text4;
        private myitemclicklistener mlistener;

        ViewHolder(@NonNull View itemView, myitemclicklistener mlistener) {
            super(itemView);
            this.mlistener = mlistener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mlistener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a data change
                // waits for layout, so the listener must check it before indexing. The list passed
                // is the adapter's live list.
                mlistener.onitemclick(list, getAdapterPosition());
            }
        }
    }

    public interface myitemclicklistener {
        void onitemclick(List<GetTouzirecordBean.ResultBodyBean> list, int position);
    }
}
