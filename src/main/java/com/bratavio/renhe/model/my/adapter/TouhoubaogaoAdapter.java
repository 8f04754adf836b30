/*
 * Lists TouhoubaogaoBean rows in a RecyclerView, with each row's title in text1 and its publish
 * date in text2, shown as given with no formatting. setdata copies a new list in and rebinds all
 * rows. A tap sends the adapter's list and the tapped position to the listener registered through
 * setonitemclicklistener.
 */
package com.bratavio.renhe.model.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratavio.renhe.R;
import com.bratavio.renhe.model.my.bean.TouhoubaogaoBean;

import java.util.ArrayList;
import java.util.List;

public class TouhoubaogaoAdapter extends RecyclerView.Adapter<TouhoubaogaoAdapter.ViewHolder> {
    Context context;
    List<TouhoubaogaoBean.ResultBodyBean> list = new ArrayList<>();
    /**
     * Passed to holders when they are created. Set it before rows first appear, or the early
     * holders keep a null listener and ignore taps.
     */
    private myitemclicklistener mitemclicklistener;

    public TouhoubaogaoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public TouhoubaogaoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TouhoubaogaoAdapter.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.touhoubaogao_item, parent, false),mitemclicklistener);
    }

    @Override
    public void onBindViewHolder(TouhoubaogaoAdapter.ViewHolder holder, int position) {
        holder.text1.setText(list.get(position).getTitle());
        holder.text2.setText(list.get(position).getPublishDate());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView text1;
        TextView text2;
        private TouhoubaogaoAdapter.myitemclicklistener mlistener;

        public ViewHolder(View itemView, TouhoubaogaoAdapter.myitemclicklistener listener) {
            super(itemView);

            text1 = itemView.findViewById(R.id.text1);
            text2 = itemView.findViewById(R.id.text2);
            this.mlistener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mlistener != null) {
                // The position may be -1 (NO_POSITION) while the row is leaving the list. The list
                // passed is the adapter's own instance, not a copy.
                mlistener.onitemclick(list, getAdapterPosition());
            }
        }
    }

    /**
     * data must not be null, since addAll would throw. The rows are copied in and every row is
     * redrawn.
     */
    public void setdata(List<TouhoubaogaoBean.ResultBodyBean> data){
        if(list != null) {
            list.clear();
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setonitemclicklistener(TouhoubaogaoAdapter.myitemclicklistener listener){
        this.mitemclicklistener = listener;
    }

    public interface myitemclicklistener {
        void onitemclick(List<TouhoubaogaoBean.ResultBodyBean> data, int position);
    }
}
