/*
 * Feeds a RecyclerView with HomeNewsBean entries, each row showing a title, a line of place and
 * date, and an optional rounded image. The adapter owns its list: setdata replaces the contents
 * and loadmore appends to them, and both then refresh every row. A listener set through
 * setonitemclicklistener is copied into each ViewHolder as the holder is created. A tap on a row
 * hands that listener the adapter's own list and the tapped position.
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class JingcaihuodongAdapter extends RecyclerView.Adapter<JingcaihuodongAdapter.ViewHolder> {

    private Context context;
    /**
     * The inner ViewHolder reads this field and passes the same list object to the click listener.
     * It starts empty, so getItemCount returns 0 until data arrives.
     */
    List<HomeNewsBean> list = new ArrayList<>();

    public JingcaihuodongAdapter(Context context) {
        this.context = context;
    }

    private myitemclicklistener mitemclicklistener;
    /**
     * Set the listener before the RecyclerView first creates rows. Each ViewHolder copies the
     * listener when it is built, so holders made earlier keep whatever was set then, which may be
     * null.
     */
    public void setonitemclicklistener(myitemclicklistener mitemclicklistener){
        this.mitemclicklistener=mitemclicklistener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself later.
        View view = LayoutInflater.from(context).inflate(R.layout.item_jingcaihuodong, parent, false);
        JingcaihuodongAdapter.ViewHolder viewHolder = new JingcaihuodongAdapter.ViewHolder(view,mitemclicklistener);
        viewHolder.img = view.findViewById(R.id.img);
        viewHolder.text1 = view.findViewById(R.id.text1);
        viewHolder.text2 = view.findViewById(R.id.text2);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.text1.setText(list.get(position).getTittle());
        // The second line uses the start time up to its first space, or the whole value if it has
        // no space. With date part D: both places empty gives "D"; province A and city A give "A ·
        // D"; province A and city B give "A-B · D". If only one place is empty, the else branch
        // still runs, so an empty province with city B gives "-B · D".
        if (TextUtils.isEmpty(list.get(position).getUserProvince()) && TextUtils.isEmpty(list.get(position).getCity())) {
            holder.text2.setText(list.get(position).getStartTime().split(" ")[0]);
        } else {
            if (TextUtils.equals(list.get(position).getUserProvince(), list.get(position).getCity())) {
                holder.text2.setText(list.get(position).getUserProvince() + " · " + list.get(position).getStartTime().split(" ")[0]);
            } else {
                holder.text2.setText(list.get(position).getUserProvince() + "-" + list.get(position).getCity() + " · " + list.get(position).getStartTime().split(" ")[0]);
            }
        }
        // Rows are recycled, so the else branch clears any earlier request and image from the
        // reused ImageView. Without it, a row that has no picture could show a previous row's
        // image.
        if (!TextUtils.isEmpty(list.get(position).getPicUrl())) {
            // Each request carries a fixed referer header built with LazyHeaders. The image is
            // then transformed with corner value 10 on all four corners.
            GlideUrl glideUrl = new GlideUrl(list.get(position).getPicUrl(), new LazyHeaders.Builder()
                    .addHeader("referer", "https://servicewechat.com/")
                    .build());
            Glide.with(context)
                    .load(glideUrl)
                    .apply(new RequestOptions().transform(new MyRoundCornersTransformation(context, 10,
                            MyRoundCornersTransformation.CornerType.ALL)))
                    .into(holder.img);
        } else {
            Glide.with(context).clear(holder.img);
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date now = new Date();
        try {
            simpleDateFormat.parse(list.get(position).getStartTime());
            simpleDateFormat.parse(list.get(position).getEndTime());
            simpleDateFormat.parse(simpleDateFormat.format(now));
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The class is inner, not static, so onClick can reach the adapter's current list.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView img;
        TextView text1, text2;
        private myitemclicklistener mlistener;
        public ViewHolder(View itemView,myitemclicklistener mlistener) {
            super(itemView);
            this.mlistener=mlistener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mlistener!=null){
                // getAdapterPosition gives the row's position at the moment of the tap. While a
                // row is being removed it can be RecyclerView.NO_POSITION (-1), and the listener
                // gets that value as it is.
                mlistener.onitemclick(list,getAdapterPosition());
            }
        }
    }

    /**
     * The listener receives the adapter's live list. Changes it makes to that list alter the
     * adapter's data without any notify call.
     */
    public interface myitemclicklistener{
        void onitemclick(List<HomeNewsBean> list, int position);
    }

    /**
     * New items go after the existing ones, and then every row is refreshed, not just the inserted
     * range.
     */
    public void loadmore(List<HomeNewsBean> orderBeans) {
        if (list!=null){
            list.addAll(orderBeans);
        }
        notifyDataSetChanged();
    }

    /**
     * The contents are replaced in place, so the list object already handed to listeners stays the
     * same one. Passing an empty list empties the view.
     */
    public void setdata(List<HomeNewsBean> orderBeans) {
        if (list!=null){
            list.clear();
            list.addAll(orderBeans);
        }
        notifyDataSetChanged();
    }
}
