package com.norrifen.caldanix.orders;

import static com.norrifen.caldanix.orders.DispatchTest.fragmentView;
import static com.norrifen.caldanix.orders.DispatchTest.item;
import static com.norrifen.caldanix.orders.DispatchTest.rows;
import static com.norrifen.caldanix.orders.DispatchTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanix.businessassemblylib.pdf.act.PdfInfoActivity;
import com.caldanix.businessassemblylib.pdf.act.PdfRequestListInfoActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.ChooseCompanyActivity;
import com.norrifen.caldanix.activity.EvaluateActivity;
import com.norrifen.caldanix.activity.LogisticsDetailActivity;
import com.norrifen.caldanix.activity.MainActivity;
import com.norrifen.caldanix.activity.OrderActivity;
import com.norrifen.caldanix.activity.TransprotDetailActivity;
import com.norrifen.caldanix.activity.bidding.BiddingOrderDetailActivity;
import com.norrifen.caldanix.activity.driver.DetailInfoActivity;
import com.norrifen.caldanix.activity.driver.DriverListSearchActivity;
import com.norrifen.caldanix.activity.driver.OwnerOrderActivity;
import com.norrifen.caldanix.activity.zxing.DispatchQRCodeActivity;
import com.norrifen.caldanix.bean.bidding.BiddingGoodsEntity;
import com.norrifen.caldanix.fragment.HomeFragment;
import com.norrifen.caldanix.fragment.OrderDetailListFragment;
import com.norrifen.caldanix.fragment.OwnerOrderListFragment;
import com.norrifen.caldanix.fragment.owner.OwnerLogisticsDetailNewFragment;
import com.norrifen.caldanix.support.AppTest;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;

import java.io.File;
import java.io.IOException;

/**
 * Shipper 测试货主丁 (seeded for these tests) with a closed bidding order HY202502111 (one bid, by
 * 测试物流己) and a finished order HY202502112 carried as YS202502111 / CL202502111, with a contract.
 */
public class OwnerOrdersTest extends AppTest {

    private static final String SHIPPER_D = "13900000053";

    /** 4.1: waybill management from home; the order's row, by its id. */
    @SuppressWarnings("unchecked")
    private static View ownerRow(OwnerOrderActivity orders, String id) {
        RecyclerView list = rows(fragmentView(orders, OwnerOrderListFragment.class), R.id.rv);
        BaseQuickAdapter<BiddingGoodsEntity, ?> adapter = (BaseQuickAdapter<BiddingGoodsEntity, ?>) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (id.equals(adapter.getItem(i).id)) {
                return item(list, i);
            }
        }
        throw new AssertionError("no order " + id);
    }

    private static OwnerOrderActivity waybills() {
        MainActivity main = next(login(SHIPPER_D, PASSWORD), MainActivity.class);
        tap(fragmentView(main, HomeFragment.class).findViewById(R.id.rl_order_manage));
        return next(main, OwnerOrderActivity.class);
    }

    /** 4.1, 4.3, 4.4, 4.2, 13.3, 13.2: list, logistics detail, its waybills, order detail, contract. */
    @Test
    public void finishedOrderShowsItsTransportWaybillsAndContract() throws IOException {
        OwnerOrderActivity orders = waybills();
        assertEquals("HY202502112", ((TextView) ownerRow(orders, "2112").findViewById(R.id.tv_order_id)).getText().toString());
        tap(ownerRow(orders, "2112"));
        LogisticsDetailActivity logistics = next(orders, LogisticsDetailActivity.class);
        RecyclerView transports = rows(logistics.getWindow().getDecorView(), R.id.rv);
        View row = item(transports, 0);
        assertEquals("测试物流己", ((TextView) row.findViewById(R.id.tv_cys_mc)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_carorder_finish_num)).getText().toString());

        tap(row);
        OrderActivity cars = next(logistics, OrderActivity.class);
        RecyclerView waybills = rows(fragmentView(cars, OrderDetailListFragment.class), R.id.rv);
        assertEquals(1, waybills.getAdapter().getItemCount());

        click(logistics, R.id.ll_to_order_detail);
        DetailInfoActivity detail = next(logistics, DetailInfoActivity.class);
        TextView contract = detail.findViewById(R.id.tv_title_right);
        waitFor(() -> "查看合同".equals(contract.getText().toString()));
        tap(contract);
        PdfRequestListInfoActivity list = next(detail, PdfRequestListInfoActivity.class);
        RecyclerView contracts = rows(list.getWindow().getDecorView(), R.id.rv_list);
        tap(item(contracts, 0));
        PdfInfoActivity pdf = next(list, PdfInfoActivity.class);
        assertEquals("货物运输合同（HY202502112）", pdf.titleView.getText().toString());
        waitFor(() -> pdf.pdfView.getPageCount() == 1);                  // the contract's page is drawn
        try (PDDocument shown = Loader.loadPDF(new File(pdf.entity.getPdfPath()))) {
            PDResources res = shown.getPage(0).getResources();         // its Chinese in a font it carries
            assertTrue(res.getFont(res.getFontNames().iterator().next()).isEmbedded());
            assertTrue(new PDFTextStripper().getText(shown).contains("货源单号：HY202502112"));
        }
    }

    /** A waybill row tapped while a pull-to-refresh reloads the list still opens its cars. */
    @Test
    public void waybillRowTappedWhileTheListReloadsOpensItsCars() {
        OwnerOrderActivity orders = waybills();
        tap(ownerRow(orders, "2112"));
        LogisticsDetailActivity logistics = next(orders, LogisticsDetailActivity.class);
        View row = item(rows(logistics.getWindow().getDecorView(), R.id.rv), 0);
        for (androidx.fragment.app.Fragment f : logistics.getSupportFragmentManager().getFragments()) {
            if (f instanceof OwnerLogisticsDetailNewFragment) {
                ((OwnerLogisticsDetailNewFragment) f).onBGARefreshLayoutBeginRefreshing(null);
            }
        }
        row.performClick();                                             // before the reload answers
        Intent cars = shadowOf(logistics).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), cars.getComponent().getClassName());
    }

    /** 4.1 filter: the keywords of the search screen narrow the list. */
    @Test
    public void filterNarrowsTheOrderList() {
        OwnerOrderActivity orders = waybills();
        ownerRow(orders, "2111");
        ((Toolbar) orders.findViewById(R.id.my_toolbar)).getMenu().performIdentifierAction(R.id.item_menu, 0);
        DriverListSearchActivity search = next(orders, DriverListSearchActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("冷轧");
        click(search, R.id.btn_search);
        shadowOf(orders).receiveResult(new Intent(orders, DriverListSearchActivity.class),
                shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        RecyclerView list = fragmentView(orders, OwnerOrderListFragment.class).findViewById(R.id.rv);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        ownerRow(orders, "2112");
    }

    /** 4.6 / 12.1: the goods order's QR code from its row. */
    @Test
    public void orderRowShowsTheGoodsQrCode() {
        OwnerOrderActivity orders = waybills();
        tap(ownerRow(orders, "2112").findViewById(R.id.tv_qr));
        DispatchQRCodeActivity qr = next(orders, DispatchQRCodeActivity.class);
        ImageView code = qr.findViewById(R.id.iv_ewm);
        waitFor(() -> code.getDrawable() != null);
        assertEquals("货物名称：冷轧钢板", ((TextView) qr.findViewById(R.id.tv_hwmc)).getText().toString());
    }

    /** 4.5: the bidders of a closed bidding order; a winner needs a share before committing. */
    @Test
    public void shipperChoosesTheWinningBidder() {
        OwnerOrderActivity orders = waybills();
        assertEquals("待筛选", ((TextView) ownerRow(orders, "2111").findViewById(R.id.tv_order_status)).getText().toString());
        tap(ownerRow(orders, "2111"));
        BiddingOrderDetailActivity detail = next(orders, BiddingOrderDetailActivity.class);
        waitFor(() -> detail.findViewById(R.id.tv_order_status) != null        // bids in, no winner yet
                && "待筛选".contentEquals(((TextView) detail.findViewById(R.id.tv_order_status)).getText()));
        tap(ownerRow(orders, "2111").findViewById(R.id.tv_order_status));
        ChooseCompanyActivity choose = next(orders, ChooseCompanyActivity.class);
        RecyclerView companies = rows(choose.getWindow().getDecorView(), R.id.rv_company);
        View company = item(companies, 0);
        assertEquals("测试物流己", ((TextView) company.findViewById(R.id.tv_cys)).getText().toString());
        assertEquals("2辆", ((TextView) company.findViewById(R.id.tv_cys_car_nums)).getText().toString());   // cars bid
        assertEquals("60吨", ((TextView) choose.findViewById(R.id.tv_goods_total_weight)).getText().toString());
        assertEquals("2辆", ((TextView) choose.findViewById(R.id.tv_car_total_nums)).getText().toString());

        click(choose, R.id.btn_bottom);
        assertEquals("请至少选择一个承运商", latestToast());
        tap(company.findViewById(R.id.cb_item));
        click(choose, R.id.btn_bottom);
        assertEquals("请为测试物流己分配货物数量和车辆数", latestToast());
        assertEquals(View.VISIBLE, item(companies, 0).findViewById(R.id.tv_edit).getVisibility());

        for (String goods : new String[]{"70", "60"}) {                        // 70 t is more than the 60 t order
            tap(item(companies, 0).findViewById(R.id.tv_edit));
            AlertDialog share = DispatchTest.alert();
            ViewGroup form = (ViewGroup) ((ViewGroup) share.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
            ((EditText) form.getChildAt(0)).setText(goods);
            ((EditText) form.getChildAt(1)).setText("2");
            tap(share.getButton(AlertDialog.BUTTON_POSITIVE));
            click(choose, R.id.btn_bottom);
            assertTrue(goods.equals("60") || "分配的货物数量超过了发货数量".equals(latestToast()));
        }
        waitFor(choose::isFinishing);
        assertEquals("筛选成功", latestToast());
        tap(ownerRow(orders, "2111"));
        BiddingOrderDetailActivity chosen = next(orders, BiddingOrderDetailActivity.class);
        waitFor(() -> chosen.findViewById(R.id.tv_order_status) != null        // the winner is stored
                && "竞价成功".contentEquals(((TextView) chosen.findViewById(R.id.tv_order_status)).getText()));
    }

    /** 4.8: the old transport-order detail (no caller in the app) with its waybills and rating. */
    @Test
    public void oldTransportDetailShowsTheOrderAndOpensTheRating() {
        login(DispatchTest.CARRIER_F, PASSWORD);
        TransprotDetailActivity detail = launch(TransprotDetailActivity.class,
                new Intent().putExtra("id", "3111"));
        TextView number = detail.findViewById(R.id.tv_transport_id);
        waitFor(() -> "YS202502111".equals(number.getText().toString()));
        assertEquals("测试货主丁", ((TextView) detail.findViewById(R.id.tv_company_name)).getText().toString());
        rows(detail.getWindow().getDecorView(), R.id.rv_car_order);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_evalute_company).getVisibility());
        click(detail, R.id.tv_evalute_company);
        Intent rate = shadowOf(detail).getNextStartedActivity();
        assertEquals(EvaluateActivity.class.getName(), rate.getComponent().getClassName());
        assertEquals("3111", rate.getStringExtra("transport_id"));
        assertTrue(rate.hasExtra("type"));
    }
}
