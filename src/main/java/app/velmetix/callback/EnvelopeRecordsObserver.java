/*
 * Receives the result of an RxJava Single for the envelope records fragment. On success the items
 * are added to the adapter, replacing the old ones when page is 1. The adapter's item count is
 * then compared with fragment.total to choose which load-more call to make. On error the page
 * counter is lowered by one.
 */
package app.velmetix.callback;

import android.util.Log;

import com.chad.library.adapter.base.i_2;
import com.chat.redenvelop.fragment.EnvelopeRecordsFragment;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public final class EnvelopeRecordsObserver implements SingleObserver {

    public final EnvelopeRecordsFragment fragment;

    public EnvelopeRecordsObserver(final EnvelopeRecordsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSubscribe(Disposable d) {

    }

    @Override
    public final void onSuccess(Object t) {
        // The value is cast to a raw List; any other type throws ClassCastException here.
        List response = (List)t;
        Log.d("EnvelopeRecordsFragment", "onSuccess: "+response);
        Log.d("EnvelopeRecordsFragment", "onSuccess: page==="+fragment.page);
        i_2 adapter = fragment.adapter;
        if(adapter!=null){//下拉刷新/上拉加载，追加数据
            if(fragment.page == 1){//刷新清空列表
                adapter.b.clear();
            }
            fragment.adapter.e(response);
         }
        i_2 currentAdapter = fragment.adapter;
        // With total 20, 20 loaded items take the first branch and 15 take the second; a null
        // adapter counts as 0 items.
        if(((currentAdapter != null) ? currentAdapter.b.size() : 0) >= fragment.total){
            Log.d("EnvelopeRecordsFragment", "onSuccess: nomo-FINAL--------------");
            fragment.adapter.p().g(false); // 明确停止
        } else {
            Log.d("EnvelopeRecordsFragment", "onSuccess: finishLoadMore-CONTINUE--------------");
            fragment.adapter.p().e(); // 完成当前加载，允许下一次
        }
    }


    @Override
    public final void onError(Throwable e) {
        Log.e("RxTask", "Task failed: " + e.getMessage(), e);
        // page is rolled back, so a retry loads the failed page again.
        fragment.page--;
        fragment.adapter.p().f(); // 显示加载失败
    }
}
