package com.norrifen.caldanix.driver;

import static com.norrifen.caldanix.driver.DriverWaybillTest.DRIVER_E;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.MainActivity;
import com.norrifen.caldanix.activity.driver.DriverOrderActivity;
import com.norrifen.caldanix.activity.loot.LootOrderDetailActivity;
import com.norrifen.caldanix.activity.pdf.ShipperPublishShowPdfActivity;
import com.norrifen.caldanix.bean.GoodsBean;
import com.norrifen.caldanix.fragment.loot.LootListFragment;
import com.norrifen.caldanix.support.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/** A driver grabs a car of a 抢单 goods order from his 待抢单 tab. */
public class LootTest extends AppTest {

    @Test
    public void driverGrabsALootOrderFromHisListAfterSigningItsContract() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = next(login(DRIVER_E, PASSWORD), MainActivity.class);
        click(main, R.id.rl_order_manage);
        DriverOrderActivity orders = next(main, DriverOrderActivity.class);
        ViewPager pager = orders.findViewById(R.id.vp_order);
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        LootListFragment loot = (LootListFragment) orders.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_order + ":1");
        RecyclerView rv = loot.getView().findViewById(R.id.rv);
        waitFor(() -> loot.orderAdapter != null && loot.orderAdapter.getItemCount() > 0);
        List<GoodsBean> rows = loot.orderAdapter.getData();
        int row = 0;
        while (!"2001".equals(rows.get(row).id)) {
            if (++row == rows.size()) {                 // other tests' goods come first: load the next page
                assertTrue(loot.onBGARefreshLayoutBeginLoadingMore(loot.getView().findViewById(R.id.rl_refresh)));
                int shown = row;
                waitFor(() -> loot.orderAdapter.getData().size() > shown);
                rows = loot.orderAdapter.getData();
            }
        }
        rv.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (GoodsBean g : rows) {
            assertEquals("抢单", g.fbmsmc);                  // bidding goods stay out of the tab
        }
        TextView state = rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_order_status);
        assertTrue(state.getText().toString(), state.getText().toString().startsWith("距结束"));   // not grabbed yet
        rv.findViewHolderForAdapterPosition(row).itemView.performClick();

        LootOrderDetailActivity detail = next(orders, LootOrderDetailActivity.class);
        TextView number = detail.findViewById(R.id.tv_order_id);
        waitFor(() -> "HY202501001".equals(number.getText().toString()));
        assertEquals("立即抢单", ((TextView) detail.findViewById(R.id.btn_bottom)).getText().toString());
        click(detail, R.id.btn_bottom);

        ShipperPublishShowPdfActivity sign = next(detail, ShipperPublishShowPdfActivity.class);
        View button = sign.findViewById(lib.business.app.R.id.btnPdfSign);
        waitFor(button::hasOnClickListeners);            // the grab contract was fetched and shown
        button.performClick();
        waitFor(sign::isFinishing);
        assertEquals(666666, shadowOf(sign).getResultCode());
        shadowOf(detail).receiveResult(new Intent(detail, ShipperPublishShowPdfActivity.class), 666666, null);
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("抢单成功，请去装车!", ((TextView) done.findViewById(android.R.id.message)).getText().toString());

        LootOrderDetailActivity again = launch(LootOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LootOrderDetailActivity.class).putExtra("id", "2001"));
        TextView status = again.findViewById(R.id.tv_order_status);
        waitFor(() -> "已抢单".equals(status.getText().toString()));
    }

    @Test
    public void grabListRowsBindAgainWhileThePullToRefreshLoads() {
        MainActivity main = next(login(DRIVER_E, PASSWORD), MainActivity.class);
        click(main, R.id.rl_order_manage);
        DriverOrderActivity orders = next(main, DriverOrderActivity.class);
        ((ViewPager) orders.findViewById(R.id.vp_order)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        LootListFragment loot = (LootListFragment) orders.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_order + ":1");
        waitFor(() -> loot.orderAdapter != null && loot.orderAdapter.getItemCount() > 0);
        RecyclerView rv = loot.getView().findViewById(R.id.rv);
        loot.onBGARefreshLayoutBeginRefreshing(loot.getView().findViewById(R.id.rl_refresh));  // stops the shown list's countdown
        rv.getAdapter().notifyDataSetChanged();             // the shown rows bind again before the reply
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        assertTrue(rv.getChildCount() > 0);
        RecyclerView.Adapter<?> shown = rv.getAdapter();
        waitFor(() -> rv.getAdapter() != shown);             // the refreshed page has come in
    }
}
