package app.bill;

import com.chat.redenvelop.model.BillMultiItem;

/** A tapped bill; a page of bills: (200, page) or (code, null). */
public interface BillItemListener {
    void openBillDetail(BillMultiItem.Record bill);

    void onBillResult(int code, BillMultiItem result);
}
