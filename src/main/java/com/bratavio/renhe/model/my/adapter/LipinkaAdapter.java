/*
 * Shows GetLipinquanBean rows in a RecyclerView and reports taps to a registered listener. setdata
 * copies new rows into the held list and rebinds them all, and onBindViewHolder then picks each
 * row's look from picUrl and isReceive. A row with an empty picUrl is disabled and shows its
 * content. A row with a picture shows its title, and isReceive sets its icon and text colors. A
 * tap hands the adapter's own list and the tapped position to the listener.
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
import com.bratavio.renhe.model.my.bean.GetLipinquanBean;
import com.bratavio.renhe.view.MyRoundCornersTransformation;

import java.util.ArrayList;
import java.util.List;

public class LipinkaAdapter extends RecyclerView.Adapter<LipinkaAdapter.ViewHolder> {
    private Context context;
    /**
     * Read only in onCreateViewHolder, so holders created before setonitemclicklistener is called
     * keep a null listener and ignore taps.
     */
    private myitemclicklistener mitemclicklistener;

    /**
     * Starts empty, so getItemCount is 0 before the first setdata. The same instance is refilled
     * on each update.
     */
    private List<GetLipinquanBean.ResultBodyBean> list = new ArrayList<>();

    public LipinkaAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lipinquan_item, parent, false),mitemclicklistener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.text1.setText(list.get(position).getName());

        if(!TextUtils.isEmpty(list.get(position).getPicUrl())) {//图片
            // The request carries a fixed referer header, and the picture is drawn with all
            // corners rounded.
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

        // Holders are recycled, so each branch sets the enabled state, the side icons and both
        // text colours again.
        if(TextUtils.isEmpty(list.get(position).getPicUrl())){
            holder.img_yifafang.setVisibility(View.VISIBLE);
            holder.img_yilingqu.setVisibility(View.GONE);
            holder.righticon.setVisibility(View.GONE);
            holder.text1.setTextColor(context.getResources().getColor(R.color.black999));
            holder.text2.setTextColor(context.getResources().getColor(R.color.black999));
            holder.text2.setText(list.get(position).getContent());
            // Touches on a disabled view do not fire its click listener, so a tap on this row
            // never reaches mlistener.
            holder.itemView.setEnabled(false);
        }else {
            holder.itemView.setEnabled(true);
            holder.text2.setText(list.get(position).getTitle());
            holder.img_yifafang.setVisibility(View.GONE);
            holder.righticon.setVisibility(View.VISIBLE);

            // Only the value 1 counts as received. Any other value, such as 0 or 2, takes the else
            // branch with black333 and glod text.
            if(list.get(position).getIsReceive() == 1){//已领取
                holder.img_yilingqu.setVisibility(View.VISIBLE);
                holder.text1.setTextColor(context.getResources().getColor(R.color.black999));
                holder.text2.setTextColor(context.getResources().getColor(R.color.black999));
            }else {//未领取
                holder.img_yilingqu.setVisibility(View.GONE);
                holder.text1.setTextColor(context.getResources().getColor(R.color.black333));
                holder.text2.setTextColor(context.getResources().getColor(R.color.glod));
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setonitemclicklistener(myitemclicklistener listener){
        this.mitemclicklistener = listener;
    }

    /**
     * Non-static so that onClick can pass the adapter's list field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private myitemclicklistener mlistener;
        ImageView img_yifafang;
        ImageView img_yilingqu;
        ImageView img;
        ImageView righticon;
        TextView text1;
        TextView text2;

        public ViewHolder(View itemView, myitemclicklistener listener) {
            super(itemView);

            text1 = itemView.findViewById(R.id.text1);
            text2 = itemView.findViewById(R.id.text2);
            img = itemView.findViewById(R.id.img);
            img_yifafang = itemView.findViewById(R.id.img_yifafang);
            img_yilingqu = itemView.findViewById(R.id.img_yilingqu);
            righticon = itemView.findViewById(R.id.righticon);
            this.mlistener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mlistener != null) {
                // The position can be -1 (NO_POSITION) while the row is being removed. The list is
                // live, so the next setdata clears and refills it.
                mlistener.onitemclick(list, getAdapterPosition());
            }
        }
    }

    /**
     * data must not be null, since addAll would throw a NullPointerException. Its elements are
     * copied, so later changes to data show only after another setdata.
     */
    public void setdata(List<GetLipinquanBean.ResultBodyBean> data){
        if(list != null) {
            list.clear();
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    public interface myitemclicklistener {
        void onitemclick(List<GetLipinquanBean.ResultBodyBean> data, int position);
    }
}
