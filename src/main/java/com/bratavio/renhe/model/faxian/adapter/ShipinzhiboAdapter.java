/*
 * Binds HomeNewsBean video entries to RecyclerView rows, each showing the video title and a
 * rounded thumbnail. When an entry has no picture URL, a bundled image is shown instead. setdata
 * replaces the owned list and loadmore appends to it, and both refresh every row. Each ViewHolder
 * captures the click listener when it is created and reports a tap with the list and the adapter
 * position.
 */
package com.bratavio.renhe.model.faxian.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.bratavio.renhe.R;
import com.bratavio.renhe.bean.HomeNewsBean;
import com.bratavio.renhe.view.MyRoundCornersTransformation;

import java.util.ArrayList;
import java.util.List;

public class ShipinzhiboAdapter extends RecyclerView.Adapter<ShipinzhiboAdapter.ViewHolder> {

    private Context context;
    /**
     * Starts empty, so the RecyclerView shows nothing until setdata or loadmore is called.
     */
    private List<HomeNewsBean> list = new ArrayList<>();

    public ShipinzhiboAdapter(Context context) {
        this.context = context;
    }

    private myitemclicklistener mitemclicklistener;
    /**
     * Must be called before rows are created. A ViewHolder keeps the listener it was given at
     * construction, so holders built earlier may hold null.
     */
    public void setonitemclicklistener(myitemclicklistener mitemclicklistener){
        this.mitemclicklistener=mitemclicklistener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shipinzhibo, parent, false);
        ShipinzhiboAdapter.ViewHolder viewHolder = new ShipinzhiboAdapter.ViewHolder(view,mitemclicklistener);
        viewHolder.img = view.findViewById(R.id.img);
        viewHolder.text1 = view.findViewById(R.id.text1);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Uses the video-title getter rather than the general title getter.
        holder.text1.setText(list.get(position).getVideoTittle());
        // Both branches load something into the view, so a recycled row never keeps the previous
        // entry's picture. A URL is loaded with the referer header; otherwise the mipmap resource
        // is used. Both get the same transform with corner value 10 on all corners.
        if (!TextUtils.isEmpty(list.get(position).getPicUrl())) {
            GlideUrl glideUrl = new GlideUrl(list.get(position).getPicUrl(), new LazyHeaders.Builder()
                    .addHeader("referer", "https://servicewechat.com/")
                    .build());
            Glide.with(context)
                    .load(glideUrl)
                    .apply(new RequestOptions().transform(new MyRoundCornersTransformation(context, 10,
                            MyRoundCornersTransformation.CornerType.ALL)))
                    .into(holder.img);
        } else {
            Glide.with(context)
                    .load(R.mipmap.remenshipin_big)
                    .apply(new RequestOptions().transform(new MyRoundCornersTransformation(context, 10,
                            MyRoundCornersTransformation.CornerType.ALL)))
                    .into(holder.img);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The class is inner so onClick can hand over the adapter's current list.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView img;
        TextView text1;
        private myitemclicklistener mlistener;

        ViewHolder(View itemView, myitemclicklistener mlistener) {
            super(itemView);
            this.mlistener = mlistener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mlistener != null) {
                // The position can be -1 (NO_POSITION) if the row is no longer bound, and it is
                // passed on unchanged.
                mlistener.onitemclick(list, getAdapterPosition());
            }
        }
    }

    public interface myitemclicklistener {
        void onitemclick(List<HomeNewsBean> list, int position);
    }

    /**
     * The list is cleared and refilled in place, keeping the object that listeners already
     * received.
     */
    public void setdata(List<HomeNewsBean> orderBeans) {
        if (list!=null){
            list.clear();
            list.addAll(orderBeans);
        }
        notifyDataSetChanged();
    }

    /**
     * New items are appended at the end, then the whole dataset is redrawn.
     */
    public void loadmore(List<HomeNewsBean> orderBeans) {
        if (list!=null){
            list.addAll(orderBeans);
        }
        notifyDataSetChanged();
    }
}
