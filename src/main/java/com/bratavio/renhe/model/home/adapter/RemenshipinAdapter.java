/*
 * Feeds a RecyclerView with video rows, each showing a title and a corner-rounded picture loaded
 * by Glide. setdata replaces the contents of the adapter's single list in place and redraws all
 * rows, and onBindViewHolder reads that list by position. A tap on a row goes through its holder
 * to the click listener, which receives the whole list and the tapped position.
 */
package com.bratavio.renhe.model.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bratavio.renhe.R;
import com.bratavio.renhe.model.home.bean.GetVideoBean;
import com.bratavio.renhe.view.MyRoundCornersTransformation;

import java.util.ArrayList;
import java.util.List;

public class RemenshipinAdapter extends RecyclerView.Adapter<RemenshipinAdapter.ViewHolder>{
    private Context context;
    List<GetVideoBean.ResultBodyBean> list=new ArrayList<>();
    private myitemclicklistener mitemclicklistener;

    public RemenshipinAdapter(Context context) {
        this.context = context;
    }

    public void setonitemclicklistener(myitemclicklistener itemclicklistener) {
        mitemclicklistener = itemclicklistener;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_remenshipin, parent, false);
        // The holder keeps whatever listener is set at creation time, so setonitemclicklistener
        // must be called before rows are created; holders made earlier keep the older, possibly
        // null, listener.
        ViewHolder holder = new ViewHolder(view,mitemclicklistener);
        holder.img= view.findViewById(R.id.img);
        holder.text1= view.findViewById(R.id.text1);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.text1.setText(list.get(position).getVideoTittle());
        // The picture loads only when its URL is non-empty, else a recycled row's old picture is
        // cleared. Glide rounds all four corners with radius 10.
        if (!TextUtils.isEmpty(list.get(position).getPicUrl())) {
            Glide.with(context)
                    .load(list.get(position).getPicUrl())
                    .apply(new RequestOptions().transform(new MyRoundCornersTransformation(context, 10, MyRoundCornersTransformation.CornerType.ALL)))
                    .into(holder.img);
        } else {
            Glide.with(context).clear(holder.img);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Copies listbean into the existing list rather than keeping the caller's list, so later
     * changes to the caller's list do not show here. listbean must be non-null, because addAll
     * throws on null. Every row is redrawn, even when nothing changed.
     */
    public void setdata(List<GetVideoBean.ResultBodyBean> listbean) {
        if (list != null) {
            list.clear();
            list.addAll(listbean);
        }
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private myitemclicklistener mlistener;
        ImageView img;
        TextView text1;
        public ViewHolder(View view, myitemclicklistener listener) {
            super(view);
            mlistener=listener;
            view.setOnClickListener(this);
        }
        @Override
        public void onClick(View view) {
            if(mlistener!=null){
                // Passes the adapter's own list, which a later setdata clears and refills. The
                // position is the holder's current one, which can be RecyclerView.NO_POSITION (-1)
                // between a data change and the next layout.
                mlistener.onitemclick(list,getAdapterPosition());
            }
        }
    }

    public interface  myitemclicklistener{
        void onitemclick(List<GetVideoBean.ResultBodyBean> list, int position);
    }
}
