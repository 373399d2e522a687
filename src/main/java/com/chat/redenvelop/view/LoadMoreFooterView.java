/*
 * Supplies the paging footer: getRootView inflates the list library's load-more layout, each
 * getter returns that layout's child for one state, loading, complete, end or fail, and convert
 * passes the status on to ChatHelper.updateLoadMoreView.
 */
package com.chat.redenvelop.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.R;
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.dns.ChatHelper;

/** The paging lists' footer (the list library's layout): one view per load state. */
public class LoadMoreFooterView extends BaseLoadMoreView {

    @Override
    public View getRootView(ViewGroup parent) {
        // attachToRoot is false: the adapter attaches the view itself, while parent still supplies
        // its layout params.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.brvah_quick_view_load_more, parent, false);
    }

    @Override
    public View getLoadingView(BaseViewHolder h) { return h.getView(R.id.load_more_loading_view); }

    @Override
    public View getLoadComplete(BaseViewHolder h) { return h.getView(R.id.load_more_load_complete_view); }

    @Override
    public View getLoadEndView(BaseViewHolder h) { return h.getView(R.id.load_more_load_end_view); }

    @Override
    public View getLoadFailView(BaseViewHolder h) { return h.getView(R.id.load_more_load_fail_view); }

    @Override
    public void convert(BaseViewHolder h, int position, LoadMoreStatus status) { ChatHelper.updateLoadMoreView(h, status); }
}
