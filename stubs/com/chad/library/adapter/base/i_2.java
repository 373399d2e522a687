// Stand-in for the list library's shrunk quick adapter (no served class has this name): the real
// BaseQuickAdapter over one row layout, with the real load-more module.
package com.chad.library.adapter.base;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.widget.LoadMoreListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class i_2 extends BaseQuickAdapter<Object, BaseViewHolder> implements LoadMoreModule {

    /** The adapter's own list (getData()); A keeps it. */
    public final List b;

    public i_2(int layoutResId) {
        super(layoutResId, new ArrayList<>());
        b = getData();
    }

    /** Shows these rows, none for null. */
    public void A(Collection rows) {
        setList(rows);
    }

    /** Appends rows and redraws the whole list. */
    public void e(Collection rows) {
        b.addAll(rows);
        notifyDataSetChanged();
    }

    public LoadMore p() {
        return (LoadMore) getLoadMoreModule();
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> adapter) {
        return new LoadMore(adapter);
    }

    /** e = page loaded, f = page failed (footer offers a retry), g = loading more on or off. */
    public static class LoadMore extends BaseLoadMoreModule {
        LoadMore(BaseQuickAdapter<?, ?> adapter) {
            super(adapter);
        }

        public void e() {
            loadMoreComplete();
        }

        public void f() {
            loadMoreFail();
        }

        public void g(boolean enable) {
            setEnableLoadMore(enable);
        }

        public void setLoadMoreListener(LoadMoreListener listener) {
            setOnLoadMoreListener(listener::onLoadMore);
        }
    }
}
