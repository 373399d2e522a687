/*
 * Listens for bill clicks and load-more requests on the all-bills fragment. onLoadMore raises
 * fragment.page and asks the shared bill repository for that page, passing 0 and a new callback on
 * the same fragment. onBillResult then merges the returned groups into fragment.bills with
 * BillSync.merge and gives the merged list to the adapter. Clicking a bill opens
 * BillDetailActivity.
 */
package app.velmetix.callback;

import android.content.Intent;
import android.util.Log;

import app.bill.BillItemListener;
import app.bill.BillRepositoryHolder;
import app.list.ScrollListener;
import app.sync.BillSync;
import app.widget.LoadMoreListener;

import com.chat.redenvelop.BillDetailActivity;
import com.chat.redenvelop.fragment.AllFragment;
import com.chat.redenvelop.model.BillMultiItem;

public final class AllFragmentCallback implements BillItemListener, LoadMoreListener, ScrollListener {

    public final AllFragment fragment;

    public AllFragmentCallback(final AllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void openBillDetail(BillMultiItem.Record bill) {
        final Intent intent = new Intent(fragment.getActivity(), BillDetailActivity.class);
        // The record is passed under the key "bill".
        intent.putExtra("bill", bill);
        fragment.startActivity(intent);
    }

    @Override
    public void onBillResult(int code, BillMultiItem result) {
        Log.d("AllFragment", "onResult: " + result);
        // A reply counts only with code 200 and non-null result and groups; an empty groups list
        // still merges, but sets hasMore to false.
        if(code == 200 && result != null && result.groups != null){
            fragment.bills = BillSync.merge(fragment.bills, result.groups);
            fragment.adapter.p().e();
            fragment.adapter.A(fragment.bills);
            final boolean hasMore = !result.groups.isEmpty();
            fragment.adapter.p().g(hasMore);
        } else if(fragment.page > 1){
            fragment.adapter.p().g(false);
        } else {
            fragment.adapter.A(null);
        }
    }

    @Override
    public void onLoadMore() {
        fragment.page++;
        BillRepositoryHolder.instance.loadBills(0, fragment.page, new AllFragmentCallback(fragment));
    }
}
