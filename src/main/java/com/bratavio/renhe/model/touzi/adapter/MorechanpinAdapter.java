/*
 * Shows a list of products in a RecyclerView, with row labels and figures chosen by a type string
 * fixed at construction. Callers fill the adapter's own list through setdata, which replaces its
 * contents, or loadmore, which appends; both then redraw every row. onCreateViewHolder inflates a
 * row and hands it the current click listener, onBindViewHolder fills it from the list entry at
 * that position, and a click passes the whole list and the row's position to the listener.
 */
package com.bratavio.renhe.model.touzi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratavio.renhe.R;
import com.bratavio.renhe.model.touzi.bean.GetTypeChanpinBean;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class MorechanpinAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<GetTypeChanpinBean.ResultBodyBean> list = new ArrayList<>();
    private Context context;
    /**
     * Read only when a holder is created, so it must be set before rows appear; holders made
     * earlier keep the listener they got.
     */
    private myitemclicklistener mitemclicklistener;

    public void setonitemclicklistener(myitemclicklistener mitemclicklistener) {
        this.mitemclicklistener = mitemclicklistener;
    }

    private String type;

    /**
     * Percent format in the default locale: a value of 0.25 is shown as 25%.
     */
    NumberFormat num=NumberFormat.getPercentInstance();


    public MorechanpinAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChanpinallViewHolder(LayoutInflater.from(context).inflate(R.layout.item_jingxuantype, parent, false), mitemclicklistener);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Types "1", "2" and "3" choose the three labels and what text4 and text5 show; any other
        // type leaves text1 to text5 untouched here.
        if ("1".equals(type)) {
            ((ChanpinallViewHolder) holder).text1.setText("业绩比较基准");
            ((ChanpinallViewHolder) holder).text2.setText("投资期限");
            ((ChanpinallViewHolder) holder).text3.setText("起售金额");

            ((ChanpinallViewHolder) holder).text4.setText(list.get(position).getInterestRate());
            ((ChanpinallViewHolder) holder).text5.setText(list.get(position).getInvestPeriod());
        } else if ("2".equals(type)) {
            ((ChanpinallViewHolder) holder).text1.setText("累计涨幅");
            ((ChanpinallViewHolder) holder).text2.setText("单位净值");
            ((ChanpinallViewHolder) holder).text3.setText("起售金额");

            if (!TextUtils.isEmpty(String.valueOf(list.get(position).getCumulativeIncrease()))) {
                ((ChanpinallViewHolder) holder).text4.setText(num.format(list.get(position).getCumulativeIncrease()));
            } else {
                ((ChanpinallViewHolder) holder).text4.setText("");
            }
            ((ChanpinallViewHolder) holder).text5.setText(String.valueOf(list.get(position).getNetValue()));
        } else if ("3".equals(type)) {
            ((ChanpinallViewHolder) holder).text1.setText("投资方向");
            ((ChanpinallViewHolder) holder).text2.setText("投资期限");
            ((ChanpinallViewHolder) holder).text3.setText("起售金额");
            ((ChanpinallViewHolder) holder).text4.setText(list.get(position).getInvestDirection());
            ((ChanpinallViewHolder) holder).text5.setText(list.get(position).getInvestPeriod());
        }
        ((ChanpinallViewHolder) holder).name.setText(list.get(position).getName());
        ((ChanpinallViewHolder) holder).text6.setText(list.get(position).getMinAmount() + list.get(position).getCurrency());

        // Both branches set visibility because rows are reused: without GONE, a row with no bright
        // point would keep an earlier row's block visible.
        if (list.get(position).getInvestmentBrightPoint() != null) {
            ((ChanpinallViewHolder) holder).touziliangdian.setVisibility(View.VISIBLE);
            ((ChanpinallViewHolder) holder).text7.setText(list.get(position).getInvestmentBrightPoint().toString());
        } else {
            ((ChanpinallViewHolder) holder).touziliangdian.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Inner rather than static so onClick can reach the adapter's current list.
     */
    class ChanpinallViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.text4)
        TextView text4;
        @BindView(R.id.text5)
        TextView text5;
        @BindView(R.id.text6)
        TextView text6;
        @BindView(R.id.text1)
        TextView text1;
        @BindView(R.id.text2)
        TextView text2;
        @BindView(R.id.text3)
        TextView text3;
        @BindView(R.id.text7)
        TextView text7;
        @BindView(R.id.touziliangdian)
        LinearLayout touziliangdian;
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
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row is no
                // longer bound to an item, so listeners must check it before indexing.
                mlistener.onitemclick(list, getAdapterPosition());
            }
        }
    }

    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * don't show until setdata is called again; a null argument makes addAll throw.
     */
    public void setdata(List<GetTypeChanpinBean.ResultBodyBean> list) {
        if (this.list != null) {
            this.list.clear();
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends a page after the existing rows; the whole list is redrawn, not only the new rows.
     */
    public void loadmore(List<GetTypeChanpinBean.ResultBodyBean> list) {
        if (this.list != null) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    public interface myitemclicklistener {
        void onitemclick(List<GetTypeChanpinBean.ResultBodyBean> list, int i);
    }

}
