/*
 * Generic RecyclerView adapter that inflates one item layout per data row, plus an optional header
 * layout at position 0, and passes each row's holder and list item to the subclass's convert. When
 * a header is set, adapter positions are one ahead of list indexes, and binding subtracts that
 * offset. Click, long-click and per-child click listeners are attached when a holder is created,
 * so they only reach holders created after they were registered. BaseViewHolder caches child views
 * by id, so repeated binds skip findViewById.
 */
package com.bratavio.renhe.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 万能的RecyclerView.Adapter
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter.BaseViewHolder> {
    /**
     * Context handed to each data-row holder, where setImageUrl uses it for Glide.
     */
    public Context mContext;
    /**
     * Backing list, replaced wholesale by updateData; a null or empty list makes the adapter
     * report no rows.
     */
    private List<T> mData;
    private int mLayoutResId;
    /**
     * Zero means no header; any nonzero layout id turns position 0 into the header row and shifts
     * data by one.
     */
    private int mHeaderResId;
    /**
     * View type of the header row, which is always at position 0.
     */
    public static final int TYPE_HEADER = 0;
    /**
     * View type of every row that shows a list item.
     */
    public static final int TYPE_NORMAL = 1;

    public BaseAdapter(Context context, List<T> data, int layoutResId) {
        this.mContext = context;
        this.mData = data;
        this.mLayoutResId = layoutResId;
    }

    public BaseAdapter(Context context, List<T> data, int layoutResId, int headerResId) {
        this.mContext = context;
        this.mData = data;
        this.mLayoutResId = layoutResId;
        this.mHeaderResId = headerResId;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header holders use the single-argument constructor, so they get no view cache and no
        // listeners.
        if (mHeaderResId != 0 && viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(mHeaderResId, parent, false);
            return new BaseViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false);
            // The final holder is captured so that callbacks read its layout position at click
            // time, not at creation time.
            final BaseViewHolder holder = new BaseViewHolder(mContext, view);
            if (mOnItemClickListener != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The reported position counts the header row, so with a header the list
                        // index is position - 1.
                        mOnItemClickListener.onItemClick(v, holder.getLayoutPosition());
                    }
                });
            }
            if (mOnItemLongClickListener != null) {
                view.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        mOnItemLongClickListener.onItemLongClick(v, holder.getLayoutPosition());
                        // Returning true consumes the long press, so no click is delivered after
                        // it.
                        return true;
                    }
                });
            }
            // Every registered child id gets its own listener: keyAt(i) gives the view id, and
            // finalI is the index used to fetch the listener when clicked.
            if (mOnViewClickListener.size() != 0) {
                for (int i = 0; i < mOnViewClickListener.size(); i++) {
                    final View childView = view.findViewById(mOnViewClickListener.keyAt(i));
                    final int finalI = i;
                    childView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener is read from the SparseArray at click time by index,
                            // not captured when the holder was created.
                            OnViewClickListener valueAt = mOnViewClickListener.valueAt(finalI);
                            valueAt.onViewClick(childView, holder.getLayoutPosition());
                        }
                    });
                }
            }
            return holder;
        }
    }

    /**
     * 增加view点击事件
     */
    private SparseArray<OnViewClickListener> mOnViewClickListener = new SparseArray<>();

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        //有header时，数据下标需要减1才能匹配上
        //这个函数在处理header时没有数据，所以直接return
        int viewType = getItemViewType(position);
        // Offset between adapter position and list index: 0 without a header and 1 with one, so
        // with a header, position 3 binds mData.get(2).
        int headerPos = mHeaderResId == 0 ? 0 : 1;
        if (viewType == TYPE_HEADER) {
            return;
        }
        // This overload passes a null payload list, so convert must accept null payloads.
        convert(holder, mData.get(position - headerPos), null);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        int viewType = getItemViewType(position);
        int headerPos = mHeaderResId == 0 ? 0 : 1;
        if (viewType == TYPE_HEADER) {
            return;
        }
        convert(holder, mData.get(position - headerPos), payloads);
    }

    @Override
    public int getItemViewType(int position) {
        // Without a header, every row is a data row; with one, only position 0 is the header.
        if (mHeaderResId == 0) {
            return TYPE_NORMAL;
        } else if (position == 0) {
            return TYPE_HEADER;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public int getItemCount() {
        // With no data the count is 0 even when a header is set, so the header is hidden too.
        if (mData == null || mData.size() == 0) {
            return 0;
        } else {
            // For example, 5 items with a header give 6 rows; without one they give 5.
            return mHeaderResId == 0 ? mData.size() : mData.size() + 1;
        }
    }

    /**
     * Update data.
     *
     * @param data The data
     */
    public void updateData(List<T> data) {
        this.mData = data;
        // Replaces the list reference and rebinds every row, with no diffing.
        notifyDataSetChanged();
    }

    /**
     * Row holder whose setters return this, so calls can be chained inside convert.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        private Context context;
        private SparseArray<View> views;
        private View convertView;

        /**
         * Header holders leave context, views and convertView null, so the setters and getView
         * must not be used on them.
         */
        BaseViewHolder(View view) {
            super(view);
        }

        BaseViewHolder(Context context, View view) {
            super(view);
            this.context = context;
            this.views = new SparseArray<>();
            this.convertView = view;
        }

        /**
         * Sets text.
         *
         * @param viewId The view id
         * @param value  The value
         * @return the text
         */
        public BaseViewHolder setText(int viewId, CharSequence value) {
            TextView textView = retrieveView(viewId);
            textView.setText(value);
            return this;
        }

        /**
         * Sets image resource.
         *
         * @param viewId     The view id
         * @param resourceId The resource id
         * @return the image resource
         */
        public BaseViewHolder setImageResource(int viewId, int resourceId) {
            ImageView imageView = retrieveView(viewId);
            imageView.setImageResource(resourceId);
            return this;
        }

        /**
         * Sets image url.
         *
         * @param viewId The view id
         * @param url    The url
         * @return the image url
         */
        public BaseViewHolder setImageUrl(int viewId, String url) {
            ImageView imageView = retrieveView(viewId);
            // Glide loads the URL asynchronously into the ImageView, using the context passed at
            // construction.
            Glide.with(context).load(url).into(imageView);
            return this;
        }

        /**
         * Sets background resource.
         *
         * @param viewId     The view id
         * @param resourceId The resource id
         * @return the background resource
         */
        public BaseViewHolder setBackgroundResource(int viewId, int resourceId) {
            View view = retrieveView(viewId);
            view.setBackgroundResource(resourceId);
            return this;
        }

        /**
        * Sets visiable.
        * @param viewId The view id
        * @param visiable The view visiable
        * @return the sets the visiable
        */
        public BaseViewHolder setVisiable(int viewId, boolean visiable) {
            View view = retrieveView(viewId);
            // false maps to GONE, which also removes the view from layout, rather than INVISIBLE.
            view.setVisibility(visiable ? View.VISIBLE : View.GONE);
            return this;
        }

        /**
         * Retrieve view t.
         *
         * @param viewId the view id
         * @param <T>    the type parameter
         * @return the t
         */
        private <T extends View> T retrieveView(int viewId) {
            // A cached view is reused; on a miss, findViewById runs once and the result is stored
            // for later binds.
            View v = views.get(viewId);
            if (v == null) {
                v = convertView.findViewById(viewId);
                views.put(viewId, v);
            }
            // Unchecked cast: the caller's target type must match the real view class, or
            // assigning the result throws ClassCastException.
            return (T) v;
        }

        /**
         * Reads the cache but does not add to it, so each miss repeats findViewById.
         */
        public View getView(int viewId) {
            View v = views.get(viewId);
            if (v == null) {
                v = convertView.findViewById(viewId);
            }
            return v;
        }
    }

    /**
     * 绑定条目数据.
     *
     * @param helper  the helper
     * @param t       the data
     * @param payload the payloads
     */
    protected abstract void convert(BaseViewHolder helper, T t, List<Object> payload);


    //============================ItemClick相关====================================
    public interface OnItemClickListener {
        /**
         * On item click.
         *
         * @param view     The view
         * @param position The position
         */
        void onItemClick(View view, int position);
    }

    /**
     * Fired by a long press on a whole data row; the press is always consumed.
     */
    public interface OnItemLongClickListener {
        /**
         * On item long click.
         *
         * @param view     The view
         * @param position The position
         */
        void onItemLongClick(View view, int position);
    }

    /**
     * Read in onCreateViewHolder, so it must be set before rows are created to reach them.
     */
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.mOnItemLongClickListener = listener;
    }


    //================================ViewItemClick相关==================================

    public interface OnViewClickListener {
        /**
         * On view click.
         *
         * @param view     The view
         * @param position The position
         */
        void onViewClick(View view, int position);
    }

    /**
     * Keyed by child view id; registering the same id again replaces its listener. It must be
     * called before holders are created.
     */
    public void setOnViewClickListener(int viewId, OnViewClickListener listener) {
        mOnViewClickListener.put(viewId, listener);
    }
}
