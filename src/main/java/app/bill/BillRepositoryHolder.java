/*
 * Fetches a page of wallet bills through the shared request runner and forwards the single outcome
 * to a BillItemListener; a new Retrofit service is built on each call.
 */
package app.bill;

import com.chat.base.base.WKBaseModel;
import com.chat.redenvelop.model.BillMultiItem;

import io.reactivex.rxjava3.core.Single;
import request.RequestResultListener;
import retrofit2.http.GET;
import retrofit2.http.Query;
import user.WKBaseModelHolder;

public final class BillRepositoryHolder {

    public static final BillRepositoryHolder instance = new BillRepositoryHolder();

    /** Page (from 1) of the bills of type (0 = all): onBillResult(200, page) or (code, null), on main. */
    public void loadBills(int type, int page, BillItemListener listener) {
        WKBaseModelHolder.model.request(WKBaseModel.createService(BillService.class).bills(type, page),
                new RequestResultListener() {
                    @Override
                    public void onSuccess(Object result) {
                        // The body comes from bills(), declared to yield BillMultiItem, so the
                        // cast matches it.
                        listener.onBillResult(200, (BillMultiItem) result);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Only the code reaches the listener: -1 when no HTTP reply came, else the
                        // HTTP status.
                        listener.onBillResult(code, null);
                    }
                });
    }

    public interface BillService {
        @GET("wallet/bills")
        Single<BillMultiItem> bills(@Query("type") int type, @Query("page") int page);
    }
}
