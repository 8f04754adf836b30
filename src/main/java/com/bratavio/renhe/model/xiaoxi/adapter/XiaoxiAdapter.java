/*
 * Feeds message beans to a two-level RecyclerView. The outer adapter holds the shared list, and
 * each bound row gets a fresh inner adapter that remembers the row's position and reads the same
 * list back when it binds. setdata replaces the list contents and loadmore appends to them, and
 * both then refresh every row. A tap on a message's layout passes the bean's id, parsed as an
 * integer, to the listener given to setNewsDetailListener, and that listener has to be set before
 * any tap.
 */
package com.bratavio.renhe.model.xiaoxi.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratavio.renhe.R;
import com.bratavio.renhe.model.xiaoxi.bean.GetXiaoxiBean;
import com.bratavio.renhe.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * List of messages, one message per row. Each row shows its date and hosts its own nested
 * RecyclerView, built in onBindViewHolder, which shows that message.
 */
public class XiaoxiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * This is the single list owned by the adapter. The inner adapters read from it by position,
     * so it is changed in place and never replaced.
     */
    List<GetXiaoxiBean.ResultBodyBean> list = new ArrayList<>();
    Context context;
    private NewsDetailListener newsDetailListener;

    public XiaoxiAdapter(Context context) {
        this.context = context;
    }
    /**
     * Receives the id of a tapped message, converted from the bean's string id.
     */
    public interface  NewsDetailListener{
        public void detailClick(int id);
}

    public void setNewsDetailListener(NewsDetailListener newsDetailListener) {
        this.newsDetailListener = newsDetailListener;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new XiaoxioutViewHolder(LayoutInflater.from(context).inflate(R.layout.item_xiaoxiout,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        XiaoxioutViewHolder viewHolder = (XiaoxioutViewHolder) holder;
        RecyclerView recycleview_list = viewHolder.recycleview_list;
        // The nested list gets a new vertical layout manager on each bind, which replaces whatever
        // the recycled row view held before.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(linearLayoutManager.VERTICAL);
        recycleview_list.setLayoutManager(linearLayoutManager);
        // Added once per row view, so a rebind does not widen the gap.
        if (recycleview_list.getItemDecorationCount() == 0) recycleview_list.addItemDecoration(new SpacesItemDecoration(30));
        // A new inner adapter is made on each bind and captures this position. The inner adapter
        // reads list.get(position), so the nested list always shows the message at this index.
        recycleview_list.setAdapter(new ListsingleAdapter(position));
        viewHolder.data.setText(list.get(position).getReleaseDate());
    }

    @Override
    public int getItemCount() {
        return  list.size();
    }
    /**
     * Copies the given list into the held one and does not keep the argument, so later changes to
     * the argument do not reach the adapter. A null argument makes addAll throw.
     */
    public void setdata(List<GetXiaoxiBean.ResultBodyBean> list){
        if(this.list != null){
            this.list.clear();
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }
    /**
     * Appends a further page to the held list. notifyDataSetChanged gives no range, so every row
     * is redrawn.
     */
    public void loadmore(List<GetXiaoxiBean.ResultBodyBean> list){
        if(this.list != null){
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

      class XiaoxioutViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.recycleview_list)
        RecyclerView recycleview_list;
        @BindView(R.id.data)
        TextView data;

        XiaoxioutViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
      class ListsingleAdapter extends RecyclerView.Adapter<ListsingleAdapter.ListsingleViewHolder>{
        /**
         * Index into the outer list of the message this nested list shows. It is fixed at
         * construction, which is why the outer bind builds a new inner adapter each time.
         */
        int all_position;

        public ListsingleAdapter(int position) {
            all_position = position;
        }

        @Override
        @NonNull
        public ListsingleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ListsingleViewHolder(LayoutInflater.from(context).inflate(R.layout.item_listsingle_xiaoxi, parent,false));
        }

        /**
         * Each row of the outer list is one message, so its nested list shows that one item.
         */
        @Override
        public int getItemCount() {
            return 1;
        }

        class ListsingleViewHolder extends RecyclerView.ViewHolder{
            @BindView(R.id.view)
            View view;
            @BindView(R.id.text1)
            TextView text1;
            @BindView(R.id.text2)
            TextView text2;
            @BindView(R.id.linearlayout)
            LinearLayout ly;

            ListsingleViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
        @Override
        public void onBindViewHolder(@NonNull ListsingleViewHolder holder, final int position) {
            // The inner position is always 0 here because getItemCount returns 1, so the bean is
            // taken from the outer index instead.
            final GetXiaoxiBean.ResultBodyBean bean = list.get(all_position);
            holder.text1.setText(bean.getTitle());
            holder.text2.setText(bean.getContent());
            // A messageStatus of 0 shows the marker view. Any other value hides it but keeps its
            // space, because it uses INVISIBLE and not GONE.
            holder.view.setVisibility(bean.getMessageStatus() == 0 ? View.VISIBLE : View.INVISIBLE);
            holder.ly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Integer.parseInt throws NumberFormatException if the id string is null or
                    // not a whole number.
                    newsDetailListener.detailClick(Integer.parseInt(bean.getId()));
                }
            });
        }
    }

    /**
     * Returns res with every occurrence of oldchar removed and the other characters kept in order.
     * For example, deleteString("a-b-c", '-') gives "abc". An empty res gives an empty result, and
     * a null res throws.
     */
    public static String deleteString(String res, char oldchar) {
        String result = "";
        for (int i = 0; i < res.length(); i++)
            if (res.charAt(i) == oldchar)
                continue;
            else
                result = result + res.charAt(i);
        return result;
    }
}
