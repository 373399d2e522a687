/*
 * Moves the envelope records fragment to its next page on each load-more event and calls
 * loadRecords. Both switch branches run the same steps, so kind does not change what happens.
 */
package app.velmetix.callback;

import android.util.Log;

import com.chat.redenvelop.fragment.EnvelopeRecordsFragment;

import app.widget.LoadMoreListener;

public final class EnvelopeLoadMoreCallback implements LoadMoreListener {

    public final int kind;
    public final EnvelopeRecordsFragment fragment;

    public EnvelopeLoadMoreCallback(final EnvelopeRecordsFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore() {
        switch (kind) {
            case 0 -> {
                // page is raised before loadRecords runs; EnvelopeRecordsObserver lowers it again
                // if that load fails.
                fragment.page++;
                Log.d("EnvelopeRecordsFragment", "onLoadMore: ====触发loadmore======"+fragment.page);
                fragment.loadRecords();
            }
            default -> {
                fragment.page++;
                Log.d("EnvelopeRecordsFragment", "onLoadMore: ====触发loadmore======"+fragment.page);
                fragment.loadRecords();
            }
        }
    }
}
