/*
 * Lists GetYueyueBean rows in a RecyclerView, with each row's name in text1 and an optional
 * picture loaded by Glide into img. setdata replaces the held list and rebinds every row. Each
 * ViewHolder gets the click listener when it is created. On a tap, the listener receives the
 * adapter's own list and the tapped position.
 */
package com.bratavio.renhe.model.my.adapter;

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
import com.bratavio.renhe.model.my.bean.GetYueyueBean;
import com.bratavio.renhe.view.MyRoundCornersTransformation;

import java.util.ArrayList;
import java.util.List;

public class YuyueAdapter extends RecyclerView.Adapter<YuyueAdapter.ViewHolder> {
    Context context;
    /**
     * Read only in onCreateViewHolder, so holders created before setonitemclicklistener is called
     * keep a null listener and ignore taps.
     */
    private myitemclicklistener mitemclicklistener;

    /**
     * Starts empty, so no rows show until setdata runs. This instance is reused across updates.
     */
    List<GetYueyueBean.ResultBodyBean> list = new ArrayList<>();

    public YuyueAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.yuyue_item, parent, false),mitemclicklistener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.text1.setText(list.get(position).getName());

        // Rows with an empty URL start no load and show no picture. The request sends a fixed
        // referer header and rounds all four corners.
        if(!TextUtils.isEmpty(list.get(position).getPicUrl())) {//图片
            GlideUrl glideUrl = new GlideUrl(list.get(position).getPicUrl(), new LazyHeaders.Builder()
                    .addHeader("referer", "https://servicewechat.com/")
                    .build());

            Glide.with(context)
                    .load(glideUrl)
                    .apply(new RequestOptions().transform(new MyRoundCornersTransformation(context, 10, MyRoundCornersTransformation.CornerType.ALL)))
                    .into(holder.img);
        } else {
            // A recycled holder would otherwise keep the picture of the row it showed before.
            Glide.with(context).clear(holder.img);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Non-static so that onClick can hand over the adapter's list field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private myitemclicklistener mlistener;

        TextView text1;
        ImageView img;

        public ViewHolder(View itemView, myitemclicklistener listener) {
            super(itemView);

            text1 = itemView.findViewById(R.id.text1);
            img = itemView.findViewById(R.id.img);
            this.mlistener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mlistener != null) {
                // The position can be -1 (NO_POSITION) when the row is being removed. The list is
                // live, so a later setdata clears and refills it.
                mlistener.onitemclick(list, getAdapterPosition());
            }
        }
    }

    public void setonitemclicklistener(myitemclicklistener listener){
        this.mitemclicklistener = listener;
    }

    /**
     * data must not be null, since addAll would throw. Its elements are copied, so changes to data
     * afterwards show only after setdata is called again.
     */
    public void setdata(List<GetYueyueBean.ResultBodyBean> data){
        if(list != null) {
            list.clear();
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    public interface myitemclicklistener {
        void onitemclick(List<GetYueyueBean.ResultBodyBean> data, int position);
    }
}
