/*
 * Shows a list of other services in a RecyclerView, each row with a name, remark, kind and a
 * rounded image loaded by Glide. setdata replaces the adapter's own list and redraws every row;
 * onCreateViewHolder inflates a row with the current click listener, onBindViewHolder fills it
 * from the entry at that position, and a click passes the whole list and the position to the
 * listener.
 */
package com.bratavio.renhe.model.touzi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.bratavio.renhe.R;
import com.bratavio.renhe.model.touzi.bean.GetQitafuwuBean;
import com.bratavio.renhe.view.MyRoundCornersTransformation;

import java.util.ArrayList;
import java.util.List;

public class QitafuwuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<GetQitafuwuBean.ResultBodyBean> list = new ArrayList<>();
    /**
     * Given to each holder when it is created, so later changes reach only new holders.
     */
    private myitemclicklistener mitemclicklistener;


    public void setonitemclicklistener(myitemclicklistener mitemclicklistener) {
        this.mitemclicklistener = mitemclicklistener;
    }

    public QitafuwuAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChanpinallViewHolder(LayoutInflater.from(context).inflate(R.layout.item_qitafuwu, parent, false), mitemclicklistener);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ChanpinallViewHolder) holder).text1.setText(list.get(position).getName());
        ((ChanpinallViewHolder) holder).text2.setText(list.get(position).getRemark());
        ((ChanpinallViewHolder) holder).type.setText(list.get(position).getKind());
        // With a null or empty path no request is made, and the row's earlier image or load is
        // cleared, so a recycled row does not show the previous row's image.
        if (!TextUtils.isEmpty(list.get(position).getImgPath())) {
            // The image request carries a fixed referer header along with the URL.
            GlideUrl glideUrl = new GlideUrl(list.get(position).getImgPath(), new LazyHeaders.Builder()
                    .addHeader("referer", "https://servicewechat.com/")
                    .build());

            // Glide.with(context) ties the load to that context's lifecycle; the image is
            // transformed with MyRoundCornersTransformation for all corners before it goes into
            // the row.
            Glide.with(context).load(glideUrl).apply((new RequestOptions().transform(new MyRoundCornersTransformation(context, 10, MyRoundCornersTransformation.CornerType.ALL)))).into(((ChanpinallViewHolder) holder).img);
        } else {
            Glide.with(context).clear(((ChanpinallViewHolder) holder).img);
        }

    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Inner so onClick can hand over the adapter's current list.
     */
    public class ChanpinallViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.text1)
        TextView text1;
        @BindView(R.id.text2)
        TextView text2;
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.type)
        TextView type;
        private myitemclicklistener mlistener;


        ChanpinallViewHolder(View itemView, myitemclicklistener mlistener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mlistener = mlistener;

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            if (mlistener != null) {
                // The position is RecyclerView.NO_POSITION (-1) if the row is no longer bound, so
                // listeners must check it.
                mlistener.onitemclick(list, getAdapterPosition());
            }
        }
    }

    /**
     * Copies the given elements into the adapter's own list, so the caller's list can change
     * afterwards without affecting the rows; a null argument makes addAll throw.
     */
    public void setdata(List<GetQitafuwuBean.ResultBodyBean> list) {
        if (this.list != null) {
            this.list.clear();
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    public interface myitemclicklistener {
        void onitemclick(List<GetQitafuwuBean.ResultBodyBean> list, int i);
    }
}
