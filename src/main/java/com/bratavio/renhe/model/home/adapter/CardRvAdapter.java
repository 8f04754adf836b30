/*
 * Shows home activity cards in a RecyclerView. Each row loads a picture with Glide, prints
 * province, city and start day, and picks a badge image from the item's kind and whether its start
 * day is after today. setdata replaces the held items and redraws every row. A click passes the
 * whole list and the clicked position to the listener that was set before the row was built.
 */
package com.bratavio.renhe.model.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bratavio.renhe.R;
import com.bratavio.renhe.model.home.bean.GetHomeActivityBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CardRvAdapter extends RecyclerView.Adapter<CardRvAdapter.ItemViewHolder> {
    /**
     * Owned by the adapter: setdata copies the caller's items into this list and does not keep the
     * caller's list.
     */
    private List<GetHomeActivityBean.ResultBodyBean> list = new ArrayList<>();
    private Context context;
    private myitemclicklistener myitemclickListern;

    public CardRvAdapter(Context context) {
        this.context = context;
    }

    /**
     * Call this before the RecyclerView creates rows. Each holder takes the listener once, in
     * onCreateViewHolder, so later calls do not reach holders that already exist.
     */
    public void setonitemclicklistener(myitemclicklistener myitemclickListern) {
        this.myitemclickListern = myitemclickListern;
    }

    @Override
    public CardRvAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_view, parent, false);
        return new CardRvAdapter.ItemViewHolder(view, myitemclickListern);
    }

    @Override
    public void onBindViewHolder(CardRvAdapter.ItemViewHolder holder, final int position) {
        // String.valueOf turns a null picture URL into the text "null", and that text is still
        // passed to Glide.
        String picUrl = String.valueOf(list.get(position).getPicUrl());
        // Sends a fixed referer header with every image request from this adapter.
        GlideUrl glideUrl = new GlideUrl(picUrl, new LazyHeaders.Builder()
                .addHeader("referer", "https://servicewechat.com/")
                .build()
        );
        Glide.with(context).load(glideUrl).into(holder.img1);
        // Only the part of the start time before the first space is shown, so a "day time" value
        // prints just the day. A null start time throws here.
        holder.text.setText(list.get(position).getUserProvince() + "-" + list.get(position).getCity() + "·" + list.get(position).getStartTime().split(" ")[0]);
        // A kind other than 0 or 1 sets no badge on img2.
        if (list.get(position).getKind() == 0) {
            //线下
            holder.img2.setImageResource(R.mipmap.xianxiahuodong);
        } else if (list.get(position).getKind() == 1) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = new Date();
            try {
                Date usestart = dateFormat.parse(list.get(position).getStartTime());
                // Formatting today and parsing it back drops the time of day, so the test compares
                // whole days. A start on a later day gets one badge, and a start today or earlier
                // gets the other. parse reads the leading date and ignores any trailing time text.
                Date today = dateFormat.parse(dateFormat.format(date));
                if (usestart.getTime() > today.getTime()) {
                    //直播预告
                    holder.img2.setImageResource(R.mipmap.zhiboyugao);
                } else {
                    //线上直播
                    holder.img2.setImageResource(R.mipmap.xianshangzhibo);
                }
            } catch (ParseException e) {
                // If the start time is not a date, only the stack trace is printed and img2 keeps
                // whatever it showed before.
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Clears and refills the held list, then rebinds every row. A null argument throws from addAll
     * after the old items have been cleared.
     */
    public void setdata(List<GetHomeActivityBean.ResultBodyBean> list) {
        if (this.list != null) {
            this.list.clear();
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private myitemclicklistener mlistener;
        private ImageView img1, img2;
        private TextView text;

        public ItemViewHolder(View itemView, myitemclicklistener listener) {
            super(itemView);
            this.mlistener = listener;
            img1 = itemView.findViewById(R.id.img1);
            img2 = itemView.findViewById(R.id.img2);
            text = itemView.findViewById(R.id.text);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mlistener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION while an update is pending.
                // The listener receives the adapter's live list, not a copy.
                mlistener.onitemclick(list, getAdapterPosition());
            }
        }
    }

    public interface myitemclicklistener {
        void onitemclick(List<GetHomeActivityBean.ResultBodyBean> list, int position);
    }
}
