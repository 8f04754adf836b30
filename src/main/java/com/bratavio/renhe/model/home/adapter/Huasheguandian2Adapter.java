/*
 * Lists news rows, each showing a title, the publish date and an optional rounded picture. The
 * picture is fetched through a GlideUrl that carries a fixed referer header and shows a
 * placeholder while loading. setdata replaces the held items and loadmore appends a page, and both
 * rebind every row. A click passes the adapter's list and the row position to the listener that
 * was set when the row was created.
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
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.bratavio.renhe.R;
import com.bratavio.renhe.bean.HomeNewsBean;
import com.bratavio.renhe.view.MyRoundCornersTransformation;

import java.util.ArrayList;
import java.util.List;

public class Huasheguandian2Adapter extends RecyclerView.Adapter<Huasheguandian2Adapter.ViewHolder> {
    private List<HomeNewsBean> list = new ArrayList<>();
    private Context context;
    /**
     * Captured by each holder in onCreateViewHolder, so it must be set before rows are built to
     * reach them.
     */
    private Huasheguandian2Adapter.myitemclicklistener mitemclicklistener;

    public Huasheguandian2Adapter(Context context) {
        this.context = context;
    }

    public void setonitemclicklistener(Huasheguandian2Adapter.myitemclicklistener mitemclicklistener) {
        this.mitemclicklistener = mitemclicklistener;
    }

    @Override
    public Huasheguandian2Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_huasheguandian2, parent, false);
        Huasheguandian2Adapter.ViewHolder holder = new Huasheguandian2Adapter.ViewHolder(view, mitemclicklistener);

        // Views are looked up once per holder here, so binding reuses these fields.
        holder.img = view.findViewById(R.id.img);
        holder.text1 = view.findViewById(R.id.text1);
        holder.text2 = view.findViewById(R.id.text2);
        return holder;
    }

    @Override
    public void onBindViewHolder(Huasheguandian2Adapter.ViewHolder holder, int position) {
        holder.text1.setText(list.get(position).getTittle());
        // The publish date is shown as given, with no splitting.
        holder.text2.setText(list.get(position).getPublishDate());
        // A null or empty picture URL skips the load and clears a recycled holder's previous image.
        if (!TextUtils.isEmpty(list.get(position).getPicUrl())) {
            // Adds a fixed referer header to the request for this picture URL.
            GlideUrl glideUrl = new GlideUrl(list.get(position).getPicUrl(), new LazyHeaders.Builder()
                    .addHeader("referer", "https://servicewechat.com/")
                    .build()
            );
            // The two apply calls merge, so the request gets both the placeholder shown while
            // loading and the rounded-corner transform.
            Glide.with(context)
                    .load(glideUrl)
                    .apply(new RequestOptions().placeholder(R.mipmap.remenshipin))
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
     * Replaces the items with the given ones. A null argument throws after the old items have been
     * cleared.
     */
    public void setdata(List<HomeNewsBean> list) {
        if (this.list != null) {
            this.list.clear();
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends a page after the current items, then rebinds every row.
     */
    public void loadmore(List<HomeNewsBean> list) {
        if (this.list != null) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private Huasheguandian2Adapter.myitemclicklistener mlistener;
        ImageView img;
        TextView text1, text2;

        public ViewHolder(View itemView, Huasheguandian2Adapter.myitemclicklistener listener) {
            super(itemView);
            this.mlistener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mlistener != null) {
                // getAdapterPosition may be NO_POSITION during a pending update. The position
                // indexes the list passed alongside it.
                mlistener.onitemclick(list, getAdapterPosition());
            }
        }
    }

    public interface myitemclicklistener {
        void onitemclick(List<HomeNewsBean> list, int position);
    }
}
