/*
 * Lists received red envelopes, paging through redpacket/records. onCreateView builds the list,
 * installs the footer and an EnvelopeLoadMoreCallback, then loads page 1; loadRecords fetches the
 * current page on an io thread and hands its records to EnvelopeRecordsObserver on the main
 * thread, after storing the reply's total.
 */
package com.chat.redenvelop.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.i_2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.base.base.WKBaseModel;
import com.chat.redenvelop.R;
import com.chat.redenvelop.view.LoadMoreFooterView;

import java.util.List;

import app.sync.RobotSyncCallback;
import app.velmetix.callback.EnvelopeLoadMoreCallback;
import app.velmetix.callback.EnvelopeRecordsObserver;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class EnvelopeRecordsFragment extends Fragment {

    public int page;
    public int total;
    public final i_2 adapter = new i_2(R.layout.item_record) {
        @Override
        protected void convert(BaseViewHolder holder, Object item) {
            // The cast assumes only Record items are added to this adapter.
            Record record = (Record) item;
            holder.setText(R.id.titleTv, record.name).setText(R.id.timeTv, record.time)
                    .setText(R.id.amountTv, RobotSyncCallback.format(record.amount));
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        adapter.p().setLoadMoreView(new LoadMoreFooterView());
        adapter.p().setLoadMoreListener(new EnvelopeLoadMoreCallback(this, 0));
        page = 1;
        loadRecords();
        return list;
    }

    /** On main, total is set from the page's reply and the observer gets its records. */
    public void loadRecords() {
        // A new Retrofit service is built per call, with the request run on an io thread.
        WKBaseModel.createService(RecordService.class).records(page).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from(ContextCompat.getMainExecutor(requireContext())))
                .map(reply -> {
                    total = reply.total;
                    // A reply without list makes map return null, which RxJava turns into an error
                    // for the observer.
                    return reply.list;
                })
                .subscribe(new EnvelopeRecordsObserver(this));
    }

    public interface RecordService {
        @GET("redpacket/records")
        Single<RecordPage> records(@Query("page") int page);
    }

    /**
     * The reply as Gson fills it: the total and one page of records.
     */
    public static class RecordPage {
        public int total;
        public List<Record> list;
    }

    /** A red envelope received. */
    public static class Record {
        public String name, time;
        public double amount;
    }
}
