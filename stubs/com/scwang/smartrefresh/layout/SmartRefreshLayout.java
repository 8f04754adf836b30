// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), written for this project:
// only the members this app calls, built on android.view.ViewGroup.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Wraps one content view (declared inside it in the layout). Dragging the content down while it
 * is at its top starts a refresh, dragging it up while it is at its bottom starts a load-more:
 * once the pull passes the trigger distance and the finger lifts, the listener is told and the
 * content stays moved aside, with a spinner in the gap, until finishRefresh/finishLoadMore.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int STATE_IDLE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;
    /** The content follows the finger at half its speed. */
    private static final float DRAG_RATE = 0.5f;

    private final int mTouchSlop;
    /** Pull distance that triggers, and the gap kept open while working. */
    private final int mTriggerHeight;
    private final ProgressBar mHeader;
    private final ProgressBar mFooter;
    private View mContent;

    private boolean mEnableRefresh = true;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private int mState = STATE_IDLE;
    private float mOffset;
    private ValueAnimator mAnimator;

    private float mDragStartY;
    /** 1 while pulling down for a refresh, -1 while pulling up for a load-more, else 0. */
    private int mDragDirection;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerHeight = (int) (60 * getResources().getDisplayMetrics().density);
        mHeader = new ProgressBar(context);
        mFooter = new ProgressBar(context);
        mHeader.setVisibility(GONE);
        mFooter.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            mContent = getChildAt(0);
        }
        addView(mHeader);
        addView(mFooter);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        if (mContent != null && mContent.getVisibility() != GONE) {
            measureChild(mContent, widthMeasureSpec, heightMeasureSpec);
            width = mContent.getMeasuredWidth();
            height = mContent.getMeasuredHeight();
        }
        int spinnerSpec = MeasureSpec.makeMeasureSpec(mTriggerHeight / 2, MeasureSpec.EXACTLY);
        mHeader.measure(spinnerSpec, spinnerSpec);
        mFooter.measure(spinnerSpec, spinnerSpec);
        setMeasuredDimension(
                resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mContent != null) {
            int left = getPaddingLeft();
            int top = getPaddingTop();
            mContent.layout(left, top, left + mContent.getMeasuredWidth(), top + mContent.getMeasuredHeight());
        }
        // The spinners wait just outside the visible area (which clips them) and come into the
        // gap that the moved content leaves.
        int size = mHeader.getMeasuredHeight();
        int x = (r - l - size) / 2;
        int gap = (mTriggerHeight - size) / 2;
        mHeader.layout(x, gap - mTriggerHeight, x + size, gap - mTriggerHeight + size);
        mFooter.layout(x, b - t + gap, x + size, b - t + gap + size);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDragStartY = ev.getY();
                mDragDirection = 0;
                super.dispatchTouchEvent(ev);
                // Kept even when no child takes the touch, so the later moves still arrive.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection == 0 && mState == STATE_IDLE && mContent != null) {
                    float dy = ev.getY() - mDragStartY;
                    if (dy > mTouchSlop && canRefresh() && !mContent.canScrollVertically(-1)) {
                        mDragDirection = 1;
                    } else if (dy < -mTouchSlop && mLoadMoreListener != null && !mContent.canScrollVertically(1)) {
                        mDragDirection = -1;
                    }
                    if (mDragDirection != 0) {
                        // From here the pull is ours: the content stops handling this gesture.
                        mDragStartY = ev.getY();
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (mDragDirection != 0) {
                    float pull = (ev.getY() - mDragStartY) * DRAG_RATE;
                    setOffset(mDragDirection > 0 ? Math.max(0, pull) : Math.min(0, pull));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragDirection != 0) {
                    mDragDirection = 0;
                    release(ev.getActionMasked() == MotionEvent.ACTION_UP);
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean canRefresh() {
        return mEnableRefresh && mRefreshListener != null;
    }

    /** The finger is up: start the work if the pull went far enough, else spring back. */
    private void release(boolean lifted) {
        if (lifted && mOffset >= mTriggerHeight) {
            mState = STATE_REFRESHING;
            animateTo(mTriggerHeight);
            mRefreshListener.onRefresh(this);
        } else if (lifted && mOffset <= -mTriggerHeight) {
            mState = STATE_LOADING;
            animateTo(-mTriggerHeight);
            mLoadMoreListener.onLoadMore(this);
        } else {
            animateTo(0);
        }
    }

    private void setOffset(float offset) {
        mOffset = offset;
        if (mContent != null) {
            mContent.setTranslationY(offset);
        }
        mHeader.setTranslationY(offset);
        mFooter.setTranslationY(offset);
        mHeader.setVisibility(offset > 0 ? VISIBLE : GONE);
        mFooter.setVisibility(offset < 0 ? VISIBLE : GONE);
    }

    private void animateTo(float target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (mOffset == target) {
            return;
        }
        mAnimator = ValueAnimator.ofFloat(mOffset, target);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    /** Returns to rest if the layout is still in the given state, now or after delayed ms. */
    private void finish(final int state, int delayed) {
        Runnable end = new Runnable() {
            @Override
            public void run() {
                if (mState == state) {
                    mState = STATE_IDLE;
                    animateTo(0);
                }
            }
        };
        if (delayed > 0) {
            postDelayed(end, delayed);
        } else {
            end.run();
        }
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        finish(STATE_REFRESHING, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        finish(STATE_LOADING, delayed);
        return this;
    }

    /** Turns the pull-down refresh on or off (on by default, once a refresh listener is set). */
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    /** Sets the load-more listener; load-more is possible once one is set. */
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    /** Sets one listener for both the refresh and the load-more. */
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }
}
