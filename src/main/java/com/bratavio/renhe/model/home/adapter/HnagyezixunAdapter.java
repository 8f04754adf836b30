/*
 * Lists news rows, each showing a title, the release day and an optional rounded cover image
 * loaded by Glide. setdata replaces the held items and loadmore appends a page, and both rebind
 * every row. A click passes the adapter's list and the row position to the listener that was in
 * place when that row was created.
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
import com.bratavio.renhe.model.home.bean.HangyeBean;
import com.bratavio.renhe.view.MyRoundCornersTransformation;

import java.util.ArrayList;
import java.util.List;

public class HnagyezixunAdapter extends RecyclerView.Adapter<HnagyezixunAdapter.ViewHolder> {
    private List<HangyeBean.DataBean.ListBean> list = new ArrayList<>();
    private Context context;
    /**
     * Read only in onCreateViewHolder, so set it before rows are built. Holders created earlier
     * keep the old value, which may be null.
     */
    private HnagyezixunAdapter.myitemclicklistener mitemclicklistener;

    public HnagyezixunAdapter(Context context) {
        this.context = context;
    }

    public void setonitemclicklistener(HnagyezixunAdapter.myitemclicklistener mitemclicklistener) {
        this.mitemclicklistener = mitemclicklistener;
    }

    @Override
    public HnagyezixunAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_jiaodianzixun, parent, false);
        HnagyezixunAdapter.ViewHolder holder = new HnagyezixunAdapter.ViewHolder(view, mitemclicklistener);

        // Views are looked up once per holder here, not in the holder constructor, so
        // onBindViewHolder can use these fields directly.
        holder.img = view.findViewById(R.id.img);
        holder.text1 = view.findViewById(R.id.text1);
        holder.text2 = view.findViewById(R.id.text2);
        return holder;
    }

    @Override
    public void onBindViewHolder(HnagyezixunAdapter.ViewHolder holder, int position) {
        holder.text1.setText(list.get(position).getTitle());
        // Keeps only the text before the first space of the release date. A null date throws.
        holder.text2.setText(list.get(position).getReleaseDate().split(" ")[0]);
        // A null or empty cover path skips the load and clears a recycled holder's previous
        // cover.
        if (!TextUtils.isEmpty(list.get(position).getCovePicturePath())) {
            // The value 10 and CornerType.ALL go to MyRoundCornersTransformation, so every corner
            // of the cover gets the same rounding.
            Glide.with(context)
                    .load(list.get(position).getCovePicturePath())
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
    public void setdata(List<HangyeBean.DataBean.ListBean> list) {
        if (this.list != null) {
            this.list.clear();
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Adds the new page after the current items, then notifyDataSetChanged rebinds every row, old
     * and new.
     */
    public void loadmore(List<HangyeBean.DataBean.ListBean> list) {
        if (this.list != null) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private HnagyezixunAdapter.myitemclicklistener mlistener;
        ImageView img;
        TextView text1, text2;

        public ViewHolder(View itemView, HnagyezixunAdapter.myitemclicklistener listener) {
            super(itemView);
            this.mlistener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mlistener != null) {
                // The position may be NO_POSITION while an adapter update is pending.
                mlistener.onitemclick(list, getAdapterPosition());
            }
        }
    }

    public interface myitemclicklistener {
        void onitemclick(List<HangyeBean.DataBean.ListBean> list, int position);
    }
}
