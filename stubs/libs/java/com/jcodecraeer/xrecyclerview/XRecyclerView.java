// Stand-in for the library com.jcodecraeer:xrecyclerview (XRecyclerView), written from the app's calls.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A RecyclerView whose adapter gets one header row at position 0 and one footer row at the end
 * (both empty), so a data row's adapter position is its index + 1. With loading-more enabled,
 * scrolling until the last row shows calls {@link LoadingListener#onLoadMore()} once, and again
 * only after {@link #loadMoreComplete()}.
 */
public class XRecyclerView extends RecyclerView {
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    private boolean mLoadingMoreEnabled = true;
    private boolean mIsLoadingData;
    private boolean mCheckAfterLayout;
    private LoadingListener mLoadingListener;
    private WrapAdapter mWrapAdapter;

    private final Runnable mCheckLoadMore = new Runnable() {
        @Override
        public void run() {
            checkLoadMore();
        }
    };

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Pull-to-refresh is not part of this stand-in: every screen of the app turns it off. */
    public void setPullRefreshEnabled(boolean enabled) {
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        mLoadingMoreEnabled = enabled;
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    /** Ends a load-more, so reaching the last row calls onLoadMore again. */
    public void loadMoreComplete() {
        mIsLoadingData = false;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mWrapAdapter != null) {
            mWrapAdapter.detach();
            mWrapAdapter = null;
        }
        if (adapter != null) {
            mWrapAdapter = new WrapAdapter(adapter);
        }
        super.setAdapter(mWrapAdapter);
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        // The scroll happens in the next layout; check the last row after it.
        mCheckAfterLayout = true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mCheckAfterLayout) {
            mCheckAfterLayout = false;
            postCheckLoadMore();
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // A layout reports (0, 0); it counts only when the list is already scrolled away from its
        // start, so a first page that fits on the screen does not load the next one by itself.
        if (dx != 0 || dy != 0 || isAwayFromStart()) {
            postCheckLoadMore();
        }
    }

    /** True when the header row is no longer at the start, i.e. the list has been scrolled. */
    private boolean isAwayFromStart() {
        if (getChildCount() == 0) {
            return false;
        }
        View first = getChildAt(0);
        return getChildAdapterPosition(first) > 0
                || first.getTop() < getPaddingTop() || first.getLeft() < getPaddingLeft();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            postCheckLoadMore();
        }
    }

    /** Checks after the current layout or scroll step, so onLoadMore never runs inside one. */
    private void postCheckLoadMore() {
        removeCallbacks(mCheckLoadMore);
        post(mCheckLoadMore);
    }

    private void checkLoadMore() {
        if (!mLoadingMoreEnabled || mLoadingListener == null || mIsLoadingData
                || mWrapAdapter == null || mWrapAdapter.mInner.getItemCount() == 0) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null || layoutManager.getChildCount() == 0) {
            return;
        }
        int lastVisible;
        if (layoutManager instanceof LinearLayoutManager) {
            lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else {
            lastVisible = getChildAdapterPosition(layoutManager.getChildAt(layoutManager.getChildCount() - 1));
        }
        // The last data row is just above the footer.
        if (lastVisible != NO_POSITION && lastVisible >= mWrapAdapter.getItemCount() - 2) {
            mIsLoadingData = true;
            mLoadingListener.onLoadMore();
        }
    }

    private static class SimpleViewHolder extends ViewHolder {
        SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The given adapter with a header row before it and a footer row after it. Changes the given
     * adapter notifies are passed on with positions moved by one.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter mInner;
        private final AdapterDataObserver mObserver = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + 1, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + 1, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + 1, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + 1, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                if (itemCount == 1) {
                    notifyItemMoved(fromPosition + 1, toPosition + 1);
                } else {
                    notifyDataSetChanged();
                }
            }
        };

        WrapAdapter(Adapter inner) {
            mInner = inner;
            mInner.registerAdapterDataObserver(mObserver);
        }

        void detach() {
            mInner.unregisterAdapterDataObserver(mObserver);
        }

        @Override
        public int getItemCount() {
            return mInner.getItemCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_HEADER;
            }
            if (position == getItemCount() - 1) {
                return TYPE_FOOTER;
            }
            return mInner.getItemViewType(position - 1);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
                View view = new View(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
                return new SimpleViewHolder(view);
            }
            return mInner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (holder instanceof SimpleViewHolder) {
                return;
            }
            mInner.onBindViewHolder(holder, position - 1);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (holder instanceof SimpleViewHolder) {
                return;
            }
            mInner.onBindViewHolder(holder, position - 1, payloads);
        }
    }
}
