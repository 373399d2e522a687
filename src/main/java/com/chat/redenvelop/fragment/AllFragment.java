/*
 * Lists all bills with paging: the RecyclerView is built in code, one item_record layout draws
 * both bill rows and period header rows, and one AllFragmentCallback takes page results and
 * load-more requests. The first page, type 0 and page 1, is requested as the view is created, and
 * taps on bill rows open the detail through the callback.
 */
package com.chat.redenvelop.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.i_2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.redenvelop.R;
import com.chat.redenvelop.model.BillMultiItem;
import com.chat.redenvelop.view.LoadMoreFooterView;

import java.util.List;

import app.bill.BillRepositoryHolder;
import app.sync.RobotSyncCallback;
import app.velmetix.callback.AllFragmentCallback;

public class AllFragment extends Fragment {

    public List bills;
    public int page;
    public final i_2 adapter = new i_2(R.layout.item_record) {
        @Override
        protected void convert(BaseViewHolder holder, Object item) {
            boolean header = item instanceof String; // a period
            // Headers get an empty Record, so time is null and setText shows empty text.
            BillMultiItem.Record bill = header ? new BillMultiItem.Record() : (BillMultiItem.Record) item;
            holder.setText(R.id.titleTv, header ? (String) item : bill.title).setText(R.id.timeTv, bill.time)
                    .setText(R.id.amountTv, header ? "" : RobotSyncCallback.format(bill.amount));
            // Set both ways because recycled rows switch between header and bill.
            holder.itemView.setBackgroundColor(header ? 0xFFE0E0E0 : 0xFFFFFFFF);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        AllFragmentCallback callback = new AllFragmentCallback(this);
        adapter.setOnItemClickListener((a, v, i) -> {
            // String entries are headers and open nothing; any other entry is cast to Record.
            if (!(adapter.b.get(i) instanceof String)) callback.openBillDetail((BillMultiItem.Record) adapter.b.get(i));
        });
        adapter.p().setLoadMoreView(new LoadMoreFooterView());
        adapter.p().setLoadMoreListener(callback);
        // Paging restarts at 1 each time the view is recreated.
        page = 1;
        BillRepositoryHolder.instance.loadBills(0, page, callback);
        return list;
    }
}
