/*
 * Builds the home feed from one list of mixed rows, where each item's itemType chooses the row: 0
 * is a plain news row, 1 is a header over a horizontal list of nested items shown by NewsAdapter,
 * and 2 is a live-stream picture. getItemViewType and onBindViewHolder both read itemType, so the
 * holder cast in each case matches the one onCreateViewHolder built. Clicks open WebviewActivity
 * with a title and URL, start ActiveActivity, or post an EventBusUtil event. The web URLs take
 * name, phone and token from MainActivity's static fields at the moment of the click. The casts of
 * context to Activity require the adapter to be built with an Activity.
 */
package com.bratavio.renhe.model.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bratavio.renhe.R;
import com.bratavio.renhe.active.ActiveActivity;
import com.bratavio.renhe.base.BaseAdapter;
import com.bratavio.renhe.bean.EventBean;
import com.bratavio.renhe.bean.HomeNewsBean;
import com.bratavio.renhe.constant.Const;
import com.bratavio.renhe.html.WebviewActivity;
import com.bratavio.renhe.main.MainActivity;
import com.bratavio.renhe.utils.ActivityUtil;
import com.bratavio.renhe.utils.EventBusUtil;
import com.bratavio.renhe.utils.NotNullUtil;
import com.bratavio.renhe.view.MyRoundCornersTransformation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class JiaodianzixunAdapter extends RecyclerView.Adapter {

    private List<HomeNewsBean> list = new ArrayList<>();
    private Context context;
    /**
     * Only plain rows receive this listener, and each takes it when created, so it must be set
     * before those rows are built.
     */
    private myitemclicklistener mitemclicklistener;

    public JiaodianzixunAdapter(Context context) {
        this.context = context;
    }

    public void setonitemclicklistener(myitemclicklistener mitemclicklistener) {
        this.mitemclicklistener = mitemclicklistener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 1 and 2 get their own layouts, and every other type, 0 included, gets the plain
        // row.
        if (viewType==1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_news, parent, false);
            RecyclerVewViewHolder viewHolder = new RecyclerVewViewHolder(view);
            viewHolder.rvNews = view.findViewById(R.id.rv_news);
            viewHolder.ivTitle = view.findViewById(R.id.iv_news_title);
            viewHolder.tvMore = view.findViewById(R.id.tv_more);
            return viewHolder;
        }else if (viewType==2) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_live, parent, false);
            LiveViewHolder viewHolder = new LiveViewHolder(view);
            viewHolder.ivLive = view.findViewById(R.id.iv_live);
            viewHolder.tvMore = view.findViewById(R.id.tv_more);
            return viewHolder;
        }else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_jiaodianzixun, parent, false);
            NomalViewHolder viewHolder = new NomalViewHolder(view, mitemclicklistener);
            viewHolder.img = view.findViewById(R.id.img);
            viewHolder.text1 = view.findViewById(R.id.text1);
            viewHolder.text2 = view.findViewById(R.id.text2);
            return viewHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A type other than 0, 1 or 2 gets a plain row from onCreateViewHolder, but no case here
        // binds it, so its views keep their layout or recycled contents.
        switch (list.get(position).getItemType()) {
            case 0:
                NomalViewHolder nomalViewHolder = (NomalViewHolder) holder;
                nomalViewHolder.text1.setText(list.get(position).getTitle());
                nomalViewHolder.text2.setText(list.get(position).getPublishTime());
                // An empty or null image path clears the ImageView, so a recycled row does not
                // keep the previous picture.
                if (!TextUtils.isEmpty(list.get(position).getKvImg())) {
                    Glide.with(context)
                            .load(list.get(position).getKvImg())
                            .apply(new RequestOptions().transform(new MyRoundCornersTransformation(context, 10, MyRoundCornersTransformation.CornerType.ALL)))
                            .into(nomalViewHolder.img);
                } else {
                    Glide.with(context).clear(nomalViewHolder.img);
                }
                break;
            case 1:
                RecyclerVewViewHolder recyclerVewViewHolder = (RecyclerVewViewHolder) holder;
                // itemTypeName 1 or 2 sets the header image and the "more" action. With any other
                // value, both stay as the holder's previous row left them, possibly with no click
                // action at all.
                int itemTypeName = list.get(position).getItemTypeName();
                switch (itemTypeName){
                    case 1:
                        recyclerVewViewHolder.ivTitle.setImageResource(R.drawable.icon_home_active);
                        recyclerVewViewHolder.tvMore.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The cast throws ClassCastException unless the adapter was built
                                // with an Activity context.
                                ActivityUtil.startActivity((Activity) context, ActiveActivity.class);
                            }
                        });
                        break;
                    case 2:
                        recyclerVewViewHolder.ivTitle.setImageResource(R.drawable.icon_home_rmsp);
                        recyclerVewViewHolder.tvMore.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Posts the event through EventBusUtil, and this adapter does
                                // nothing further on the click.
                                EventBusUtil.post(new EventBean("event_to_video"));
                            }
                        });
                        break;
                }
                //活动秀视频
                final List<HomeNewsBean> newsList = list.get(position).getNewsList();
                // Each bind builds a new layout manager and a new NewsAdapter over this item's own
                // newsList, so the nested row always shows the entries of the item now bound.
                recyclerVewViewHolder.rvNews.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                NewsAdapter newsAdapter = new NewsAdapter(context, newsList, R.layout.item_active_video);
                // Inside this callback, position indexes newsList, not the outer list.
                // itemTypeName is the value captured at bind time.
                newsAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        HomeNewsBean bean = newsList.get(position);
                        Map<String, Object> map = new ArrayMap<>();
                        switch (itemTypeName){
                            case 1:
                                map.put("web_title", bean.getTittle()); //标题
                                // Read at click time, so the URL carries the values current then,
                                // with an empty string wherever NotNullUtil rejects a value.
                                String name = NotNullUtil.notNull(MainActivity.name) ? MainActivity.name : "";
                                String phone = NotNullUtil.notNull(MainActivity.phone) ? MainActivity.phone : "";
                                String token = NotNullUtil.notNull(MainActivity.token) ? MainActivity.token : "";
                                // The pieces are joined as they are, without encoding. For
                                // example, id 42, an empty name, phone p and token t give HDDETAIL
                                // followed by "42&name=&phone=p&token=t".
                                map.put("web_url", Const.HDDETAIL + bean.getId()+"&name="+name+"&phone="+phone+"&token="+token);
                                // The shared link has the same id but empty name, phone and token,
                                // so no user values go into it.
                                map.put("web_share_url", Const.HDDETAIL + bean.getId()+"&name="+""+"&phone="+""+"&token="+"");
                                map.put("is_show_right_share", true);
                                recyclerVewViewHolder.ivTitle.setImageResource(R.drawable.icon_home_active);
                                break;
                            case 2:
                                map.put("web_title", bean.getVideoTittle()); //标题
                                map.put("web_url", Const.SPHG+bean.getId());
                                recyclerVewViewHolder.ivTitle.setImageResource(R.drawable.icon_home_rmsp);
                                break;
                        }
                        // For an itemTypeName other than 1 or 2 the map is empty, and
                        // WebviewActivity is still started with it.
                        ActivityUtil.startActivity2Object((Activity) context, WebviewActivity.class, map);
                    }
                });
                recyclerVewViewHolder.rvNews.setAdapter(newsAdapter);

                break;
            case 2:
                final LiveViewHolder liveViewHolder = (LiveViewHolder) holder;
                // Declared final so the click listener below uses the item from this bind.
                // Rebinding the holder replaces that listener.
                final HomeNewsBean bean = list.get(position);
                //直播

                if (NotNullUtil.notNull(bean.getPicUrl())) {
                    // The live picture loads without the rounded transform or placeholder that the
                    // plain rows use.
                    Glide.with(context).load(list.get(position).getPicUrl()).into(liveViewHolder.ivLive);
                } else {
                    Glide.with(context).clear(liveViewHolder.ivLive);
                }
                liveViewHolder.ivLive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, Object> map = new ArrayMap<>();
                        map.put("web_title", bean.getTittle());
                        // Read at click time, with an empty string when unset. In the URL below,
                        // only name goes through Uri.encode, while phone and token are inserted as
                        // they are.
                        String name = NotNullUtil.notNull(MainActivity.name) ? MainActivity.name : "";
                        String phone = NotNullUtil.notNull(MainActivity.phone) ? MainActivity.phone : "";
                        String token = NotNullUtil.notNull(MainActivity.token) ? MainActivity.token : "";
                        // The external URL is appended, encoded, as liveUrl. A null value is written
                        // as the text "null".
                        map.put("web_url", Const.LIVE_DETAIL +bean.getId()+"&name="+Uri.encode(name)+"&phone="+phone+"&token="+token+"&liveUrl="+Uri.encode(bean.getExternalUrl()));
                        ActivityUtil.startActivity2Object((Activity) context, WebviewActivity.class, map);
                    }
                });
                liveViewHolder.tvMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Posts the event through EventBusUtil, and this adapter does nothing
                        // further on the click.
                        EventBusUtil.post(new EventBean("event_to_live"));
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's itemType is the view type, which is how onCreateViewHolder knows which layout
        // to build.
        return list.get(position).getItemType();
    }

    /**
     * Replaces all rows, of every type, with the given ones and rebinds them. A null argument
     * throws after the clear.
     */
    public void setdata(List<HomeNewsBean> list) {
        if (this.list != null) {
            this.list.clear();
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends rows after the current ones, then rebinds every row.
     */
    public void loadmore(List<HomeNewsBean> list) {
        if (this.list != null) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    public class NomalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private myitemclicklistener mlistener;
        private ImageView img;
        private TextView text1, text2;

        public NomalViewHolder(View itemView, myitemclicklistener listener) {
            super(itemView);
            this.mlistener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mlistener != null) {
                // The list passed is the full mixed list, so the position indexes rows of every
                // type. It may be NO_POSITION while an update is pending.
                mlistener.onitemclick(list, getAdapterPosition());
            }
        }
    }

    /**
     * Holder for type 1 rows. It has no click listener of its own, because clicks are set on
     * tvMore and on the nested adapter during binding.
     */
    public class RecyclerVewViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView rvNews;
        private ImageView ivTitle;
        private TextView tvMore;

        public RecyclerVewViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for type 2 rows. The picture click and the "more" click are both wired in
     * onBindViewHolder.
     */
    public class LiveViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivLive;
        private TextView tvMore;

        public LiveViewHolder(View itemView) {
            super(itemView);
        }
    }


    public interface myitemclicklistener {
        void onitemclick(List<HomeNewsBean> list, int position);
    }
}
