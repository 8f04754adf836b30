/*
 * Shows the products of three categories as a list of sections, and each section holds its own
 * vertical list of product rows. setdata copies the three category lists from a result bean into
 * the adapter's fields and collects them in list, which fixes the section count at three. Each
 * section bind then creates a ListsingleAdapter that keeps its section index and reads the
 * matching category list for its rows. Row labels come from arrays indexed by that section index.
 * A tap on the more button opens the more-products screen for the section's type, and a tap on a
 * row goes to the optional NewsDetailListener with the product's id and name. Until setdata runs,
 * list is empty and no sections appear.
 */
package com.bratavio.renhe.model.touzi.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratavio.renhe.R;
import com.bratavio.renhe.model.touzi.activity.MorechanpinActivity;
import com.bratavio.renhe.model.touzi.bean.GetAllChanpinBean;
import com.bratavio.renhe.view.SpacesItemDecoration;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 精选产品（主页）：里面有recycleview嵌套recycleview
 * 里面包括固收类、二级市场、股权
 */

public class JingxuanchanpinAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Optional receiver of product row taps; while it is null, tapping a row does nothing.
     */
    private NewsDetailListener newsDetailListener;


    public void setNewsDetailListener(NewsDetailListener newsDetailListener) {
        this.newsDetailListener = newsDetailListener;
    }

    /**
     * all_position is always 0, 1 or 2, the section index that chose which category list the id
     * and name came from.
     */
    public interface NewsDetailListener {
        /**
         *
         * @param all_position 子类别
         * @param id 产品id
         * @param name 产品的名字
         */
        void detailClick(int all_position, int id, String name);
    }

    private Context context;
    /**
     * Formats the cumulative increase in section 1 as a percentage. The value is scaled by 100, so
     * 0.25 shows as 25% in an English locale.
     */
    private NumberFormat num = NumberFormat.getPercentInstance();
    /**
     * Titles and the three label arrays below are indexed by section position. Each array must
     * keep one entry per section, in the same order in which setdata fills list.
     */
    private String[] titles = {"固收类", "二级市场", "股权"};
    private String[] s_text1 = {"业绩比较基准", "累计涨幅", "投资方向"};
    private String[] s_text2 = {"投资期限", "单位净值", "投资期限"};
    private String[] s_text3 = {"起售金额", "起售金额", "起售金额"};
    /**
     * Holds the three category lists themselves rather than copies, so its size is the section
     * count and list.get(i).size() follows the current rows of category i.
     */
    private List<List> list = new ArrayList<>();
    private List<GetAllChanpinBean.ResultBodyBean.FixIncomeBean> list_gushou = new ArrayList<>();
    private List<GetAllChanpinBean.ResultBodyBean.SecMarketBean> list_shichang = new ArrayList<>();
    private List<GetAllChanpinBean.ResultBodyBean.StockRightBean> list_guquan = new ArrayList<>();

    /**
     * This context inflates every layout, creates the layout managers and starts the more-products
     * activity.
     */
    public JingxuanchanpinAdapter(Context context) {
        this.context = context;
    }

    /**
     * Every section uses one view type and the item_jingxuanall layout.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChanpinallViewHolder(LayoutInflater.from(context).inflate(R.layout.item_jingxuanall, parent, false));
    }

    /**
     * Binds section position: it sets the title, gives the inner list a new layout manager and a
     * new ListsingleAdapter for that index, hides the section body when its category is empty, and
     * points the more button at the matching type.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChanpinallViewHolder chanpinallViewHolder = (ChanpinallViewHolder) holder;
        chanpinallViewHolder.text.setText(titles[position]);
        RecyclerView recycleview_list = chanpinallViewHolder.recycleview_list;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview_list.setLayoutManager(linearLayoutManager);
        // A recycled section row keeps its decorations, so adding one only when none exist stops
        // the spacing from stacking up on each rebind.
        if (recycleview_list.getItemDecorationCount() == 0) {
            recycleview_list.addItemDecoration(new SpacesItemDecoration(30));
        }
        recycleview_list.setAdapter(new ListsingleAdapter(position));

        // Both branches are needed, because a recycled row may have been hidden for an empty
        // category and must be shown again when its new category has products.
        if (list.get(position).size() == 0) {
            chanpinallViewHolder.linearLayout.setVisibility(View.GONE);
        } else {
            chanpinallViewHolder.linearLayout.setVisibility(View.VISIBLE);
        }
        chanpinallViewHolder.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, MorechanpinActivity.class);
                // The type extra is a one-based string: section 0 sends "1", section 1 sends "2"
                // and section 2 sends "3".
                intent.putExtra("type", String.valueOf(position + 1));
                context.startActivity(intent);//去更多
            }
        });

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Adapter for the rows of one section; all_position picks both the label entries and the
     * category list that supplies the data.
     */
    class ListsingleAdapter extends RecyclerView.Adapter<ListsingleAdapter.ListsingleViewHolder> {
        int all_position; //判断是否三类listview的哪一个

        public ListsingleAdapter(int all_position) {
            this.all_position = all_position;
        }

        @NonNull
        @Override
        public ListsingleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ListsingleViewHolder(LayoutInflater.from(context).inflate(R.layout.item_listsingle, parent, false));
        }

        /**
         * Fills the section's fixed labels, then the name and three values of the product at
         * position in that section's list.
         */
        @Override
        public void onBindViewHolder(@NonNull ListsingleViewHolder holder, int position) {
            holder.text1.setText(s_text1[all_position]);
            holder.text2.setText(s_text2[all_position]);
            holder.text3.setText(s_text3[all_position]);
            if (all_position == 0) {
                holder.name.setText(list_gushou.get(position).getName());
                holder.text4.setText(list_gushou.get(position).getInterestRate());
                holder.text5.setText(list_gushou.get(position).getInvestPeriod());
                // The amount and currency are joined with no space, so an amount of 100 with
                // currency text C reads 100C.
                holder.text6.setText(String.valueOf(list_gushou.get(position).getMinAmount()) + list_gushou.get(position).getCurrency());
                // Visibility is set in both branches because a recycled row may still show the
                // previous product's highlight block.
                if (list_gushou.get(position).getInvestmentBrightPoint() != null) {
                    holder.touziliangdian.setVisibility(View.VISIBLE);
                    holder.text7.setText(list_gushou.get(position).getInvestmentBrightPoint().toString());
                } else {
                    holder.touziliangdian.setVisibility(View.GONE);
                }
            } else if (all_position == 1) {
                holder.name.setText(list_shichang.get(position).getName());
                if (!TextUtils.isEmpty(String.valueOf(list_shichang.get(position).getCumulativeIncrease()))) {
                    // Only section 1 passes its first value through the percent formatter; the
                    // other sections show their text as it is.
                    holder.text4.setText(num.format(list_shichang.get(position).getCumulativeIncrease()));
                } else {
                    holder.text4.setText("");
                }
                holder.text5.setText(String.valueOf(list_shichang.get(position).getNetValue()));
                holder.text6.setText(String.valueOf(list_shichang.get(position).getMinAmount()) + list_shichang.get(position).getCurrency());
                if (list_shichang.get(position).getInvestmentBrightPoint() != null) {
                    holder.touziliangdian.setVisibility(View.VISIBLE);
                    holder.text7.setText(list_shichang.get(position).getInvestmentBrightPoint().toString());
                } else {
                    holder.touziliangdian.setVisibility(View.GONE);
                }
            } else if (all_position == 2) {
                holder.name.setText(list_guquan.get(position).getName());
                holder.text4.setText(list_guquan.get(position).getInvestDirection());
                holder.text5.setText(list_guquan.get(position).getInvestPeriod());
                //起售金额
                holder.text6.setText(String.valueOf(list_guquan.get(position).getMinAmount()) + list_guquan.get(position).getCurrency());
                if (list_guquan.get(position).getInvestmentBrightPoint() != null) {
                    holder.touziliangdian.setVisibility(View.VISIBLE);
                    holder.text7.setText(list_guquan.get(position).getInvestmentBrightPoint().toString());
                } else {
                    holder.touziliangdian.setVisibility(View.GONE);
                }
            }

            //跳转到详情
            holder.ly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so a listener set after binding still
                    // receives taps. The position captured at bind chooses the product whose id
                    // and name are passed on.
                    if (newsDetailListener != null) {
                        if (all_position == 0) {
                            newsDetailListener.detailClick(all_position, list_gushou.get(position).getId(), list_gushou.get(position).getName());
                        } else if (all_position == 1) {
                            newsDetailListener.detailClick(all_position, list_shichang.get(position).getId(), list_shichang.get(position).getName());

                        } else if (all_position == 2) {
                            newsDetailListener.detailClick(all_position, list_guquan.get(position).getId(), list_guquan.get(position).getName());

                        }
                    }
                }
            });


        }

        /**
         * The row count follows the section's category list; any index outside 0 to 2 gives no
         * rows.
         */
        @Override
        public int getItemCount() {
            if (all_position == 0) {
                return list_gushou.size();
            } else if (all_position == 1) {
                return list_shichang.size();
            } else if (all_position == 2) {
                return list_guquan.size();
            } else return 0;
        }

        /**
         * Holder for one product row; ButterKnife fills its fields from the inflated
         * item_listsingle view when it is constructed.
         */
        class ListsingleViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.touziliangdian)//投资亮点
                    LinearLayout touziliangdian;
            @BindView(R.id.linearlayout)
            LinearLayout ly;
            @BindView(R.id.name)
            TextView name;
            @BindView(R.id.text1)
            TextView text1;
            @BindView(R.id.text4)
            TextView text4;
            @BindView(R.id.text2)
            TextView text2;
            @BindView(R.id.text5)
            TextView text5;
            @BindView(R.id.text3)
            TextView text3;
            @BindView(R.id.text6)
            TextView text6;
            @BindView(R.id.text7)
            TextView text7;

            ListsingleViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Holder for one section; its linearLayout is the part hidden when the section has no
     * products.
     */
    class ChanpinallViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycleview_list)
        RecyclerView recycleview_list;
        @BindView(R.id.text)
        TextView text;
        @BindView(R.id.more)
        ImageView more;
        @BindView(R.id.linearlayout)
        LinearLayout linearLayout;

        ChanpinallViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces all data: it clears the three lists, refills them from bean, adds them to list in
     * the order that titles and the label arrays expect, and then refreshes every view. A null
     * bean or a null category list throws NullPointerException partway through, after the old data
     * has already been cleared.
     */
    public void setdata(GetAllChanpinBean.ResultBodyBean bean) {
        list.clear();
        list_gushou.clear();
        list_guquan.clear();
        list_shichang.clear();
        list_gushou.addAll(bean.getFixIncome());
        list_shichang.addAll(bean.getSecMarket());
        list_guquan.addAll(bean.getStockRight());
        list.add(list_gushou);
        list.add(list_shichang);
        list.add(list_guquan);
        notifyDataSetChanged();
    }

}
