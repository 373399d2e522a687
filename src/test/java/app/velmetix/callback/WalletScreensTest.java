/*
 * Robolectric tests cover the wallet screen's bill list, its red-envelope records and its number
 * pad against a local chat server. Before each test the server is started, the wallet is opened
 * and the bills fragment's adapter is kept. The helpers scroll to an adapter's last position to
 * trigger the next page, then wait for a row count or for load-more to turn off. A failure is
 * forced by pointing the base URL at an unserved path; each later request uses whatever base URL
 * is current when it is sent.
 */
package app.velmetix.callback;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import app.sync.RobotSyncCallback;
import chatserver.ChatServer;
import com.chad.library.adapter.base.i_2;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chat.base.base.WKBaseModel;
import com.chat.redenvelop.BillDetailActivity;
import com.chat.redenvelop.R;
import com.chat.redenvelop.WalletActivity;
import com.chat.redenvelop.fragment.AllFragment;
import com.chat.redenvelop.fragment.EnvelopeRecordsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static app.friend.callback.FriendRequestTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WalletScreensTest {

    /**
     * The root server URL is kept so tests can break the base URL and restore it afterwards.
     */
    private String url;
    private WalletActivity wallet;
    private i_2 bills;

    @Before
    public void start() throws Exception {
        url = WKBaseModel.baseUrl = ChatServer.start();
        wallet = Robolectric.setupActivity(WalletActivity.class);
        bills = bills(wallet);
    }

    private static i_2 bills(WalletActivity wallet) {
        // The bills fragment is found by its container id.
        return ((AllFragment) wallet.getSupportFragmentManager().findFragmentById(R.id.bills)).adapter;
    }

    /** Scrolls to the footer, which asks for the next page; then rows are shown. */
    private static void scrollToEnd(i_2 adapter, int rows) throws Exception {
        // Scrolling to the last position brings the footer into view, and that is what fires the
        // next-page request.
        adapter.getRecyclerView().scrollToPosition(adapter.getItemCount() - 1);
        await(() -> adapter.b.size() == rows);
        assertEquals(rows, adapter.b.size());
    }

    private static void awaitEnd(i_2 adapter) throws Exception {
        // Load-more switching off marks that the last page has been reached.
        await(() -> !adapter.p().isEnableLoadMore());
        assertFalse(adapter.p().isEnableLoadMore());
    }

    @Test
    public void billsPageToTheEndOneHeaderAPeriod() throws Exception {
        scrollToEnd(bills, 12); // 05 + 8 bills, 04 + 2
        scrollToEnd(bills, 12 + 10 + 1); // 04 + 6 (no header), 03 + 4
        scrollToEnd(bills, 23 + 5 + 1);
        scrollToEnd(bills, 29); // page 4 is empty: the end
        awaitEnd(bills);
    }

    @Test
    public void failedBillPageStopsLoadingPastPageOneOnly() throws Exception {
        scrollToEnd(bills, 12);
        // From here page 2 fails, so the count stays at 12 and load-more ends.
        WKBaseModel.baseUrl = url + "old/";
        scrollToEnd(bills, 12);
        awaitEnd(bills);
        assertEquals(12, bills.b.size());

        ShadowLog.clear();
        // A new wallet opened while the URL is still broken fails on page 1. That failure is
        // logged under AllFragment but leaves load-more enabled.
        i_2 failed = bills(Robolectric.setupActivity(WalletActivity.class));
        await(() -> !ShadowLog.getLogsForTag("AllFragment").isEmpty()); // page 1 failed
        assertTrue(failed.p().isEnableLoadMore());
    }

    @Test
    public void tappedBillOpensItsDetail() throws Exception {
        scrollToEnd(bills, 12);
        // Position 1 is the first bill after its header row; the started intent carries that same
        // object.
        bills.getRecyclerView().findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(wallet).getNextStartedActivity();
        assertSame(bills.b.get(1), intent.getSerializableExtra("bill"));
        BillDetailActivity detail = Robolectric.buildActivity(BillDetailActivity.class, intent).setup().get();
        assertEquals("Sent red envelope", ((TextView) detail.findViewById(R.id.titleTv)).getText().toString());
        assertEquals("1.00", ((TextView) detail.findViewById(R.id.amountTv)).getText().toString());
        // format keeps two decimals: 3.14159 gives 3.14, and 0.125 gives 0.12, not 0.13.
        assertEquals("3.14 0.12", RobotSyncCallback.format(3.14159) + " " + RobotSyncCallback.format(0.125));
    }

    @Test
    public void recordsPageToTheTotalRetryingAFailedPage() throws Exception {
        i_2 records = ((EnvelopeRecordsFragment) wallet.getSupportFragmentManager().findFragmentById(R.id.records)).adapter;
        scrollToEnd(records, 20);
        WKBaseModel.baseUrl = url + "old/";
        scrollToEnd(records, 20);
        await(() -> records.p().getLoadMoreStatus() == LoadMoreStatus.Fail);
        // Records come 20 per page, so position 20 is the footer, which shows the fail view after
        // page 2 fails.
        View footer = records.getRecyclerView().findViewHolderForAdapterPosition(20).itemView;
        assertEquals(View.VISIBLE, footer.findViewById(R.id.load_more_load_fail_view).getVisibility());
        assertEquals(View.GONE, footer.findViewById(R.id.load_more_loading_view).getVisibility());
        WKBaseModel.baseUrl = url;
        // With the URL restored, tapping the failed footer retries page 2, bringing the total to
        // 40; the next scroll reaches the final 45.
        records.getRecyclerView().findViewHolderForAdapterPosition(20).itemView.performClick(); // retry
        await(() -> records.b.size() > 20);
        assertEquals(40, records.b.size());
        scrollToEnd(records, 45);
        awaitEnd(records);
    }

    @Test
    public void numberPadTypesTheAmount() {
        GridView keys = wallet.findViewById(R.id.gv_keyboard);
        assertEquals(12, keys.getChildCount());
        // Each tap passes the key's position as both the position and the id; these five positions
        // together type "10.".
        for (int key : new int[] {0, 10, 9, 4, 11}) keys.performItemClick(null, key, key);
        assertEquals("10.", ((TextView) wallet.findViewById(R.id.inputTv)).getText().toString());
    }
}
