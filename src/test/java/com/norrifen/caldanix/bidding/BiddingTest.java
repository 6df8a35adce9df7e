package com.norrifen.caldanix.bidding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.PopupWindow;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.bidding.*;
import com.norrifen.caldanix.activity.group.GroupFragmentActivity;
import com.norrifen.caldanix.adapter.bidding.BiddingOrderTwoAdapter;
import com.norrifen.caldanix.activity.LoginActivity;
import com.norrifen.caldanix.bean.bidding.BiddingGoodsEntity;
import com.norrifen.caldanix.bean.bidding.BiddingGoodsTwoEntity;
import com.norrifen.caldanix.bean.bidding.ItemCargoDetailsEntity;
import com.norrifen.caldanix.support.AppTest;
import com.norrifen.caldanix.views.dialog.BiddingBuildingOfferDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.base.core.cache.UserCache;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Bidding: the hall lists open bidding orders and filters them, a carrier
 * quotes on the generic detail and on the per-material details, and the stand-in keeps the bids and
 * refuses bad ones; the history search, list and item show the closed biddings one took part in.
 */
public class BiddingTest extends AppTest {

    /** Opens the hall row of the goods order with that id and returns the detail screen it started. */
    private static <T extends Activity> T openFromHall(String goodsId, Class<T> detail) {
        BiddingListGroupActivity hall = launch(BiddingListGroupActivity.class);
        RecyclerView rv = hall.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        BiddingOrderTwoAdapter adapter = (BiddingOrderTwoAdapter) rv.getAdapter();
        int row = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            BiddingGoodsTwoEntity e = adapter.getItem(i);
            if (goodsId.equals(e.id)) {
                row = i;
            }
        }
        assertTrue("goods " + goodsId + " not in the hall", row >= 0);
        layout(rv);
        rv.findViewHolderForAdapterPosition(row).itemView.performClick();
        return next(hall, detail);
    }

    /** The dialog's buttons answer through the main looper. */
    private static void press(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void carrierQuotesOnAGenericBiddingOrder() {
        login(CARRIER, PASSWORD);
        BiddingOrderDetailActivity detail = openFromHall("2002", BiddingOrderDetailActivity.class);
        waitFor(() -> detail.findViewById(R.id.tv_order_status) != null);
        TextView status = detail.findViewById(R.id.tv_order_status);
        waitFor(() -> "待竞价".contentEquals(status.getText()) && detail.btnBottom.getVisibility() == View.VISIBLE);

        detail.btnBottom.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_my_price)).setText("200");     // the owner asks 150
        EditText cars = dialog.findViewById(R.id.et_my_car_num);
        for (int key : new int[]{KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_PERIOD}) {
            cars.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        }
        assertEquals("2", cars.getText().toString());                         // a car count takes digits only
        press(dialog);
        assertEquals("填报单价必须等于或小于货主发布的单价！", latestToast());

        ((EditText) dialog.findViewById(R.id.et_my_price)).setText("");
        press(dialog);
        assertEquals("请填写报价金额！", latestToast());

        ((EditText) dialog.findViewById(R.id.et_my_price)).setText("140");
        press(dialog);
        waitFor(detail::isFinishing);
        assertEquals("竞价填报成功", latestToast());

        BiddingOrderDetailActivity again = launch(BiddingOrderDetailActivity.class,
                new Intent().setClass(detail, BiddingOrderDetailActivity.class).putExtra("id", "2002"));
        waitFor(() -> again.findViewById(R.id.tv_my_price) != null);
        TextView myPrice = again.findViewById(R.id.tv_my_price);
        waitFor(() -> myPrice.getText().toString().startsWith("140"));
        assertEquals("待筛选", ((TextView) again.findViewById(R.id.tv_order_status)).getText().toString());
    }

    @Test
    public void perMaterialQuoteIsKeptAndAPriceAboveTheOwnersIsRefused() {
        login(DRIVER, PASSWORD);
        BiddingBuildingBlocksDetailActivity detail = openFromHall("2004", BiddingBuildingBlocksDetailActivity.class);
        TextView status = detail.findViewById(R.id.tv_order_status);
        waitFor(() -> "待竞价".contentEquals(status.getText()));

        detail.findViewById(R.id.btn_bottom).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_my_price)).setText("75");      // the owner asks 60
        dialog.findViewById(R.id.dialog_hint_two_btn_templet_confirm).performClick();
        waitFor(() -> "报价不得高于货主发布的单价".equals(latestToast()));
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.et_my_price)).setText("55");
        dialog.findViewById(R.id.dialog_hint_two_btn_templet_confirm).performClick();
        waitFor(() -> "待筛选".contentEquals(status.getText()));
        assertEquals("55元/方", ((TextView) detail.findViewById(R.id.tv_my_price)).getText().toString());
    }

    @Test
    public void closedBiddingGoesToTheWinnerAndStaysOutOfTheOpenTab() {
        login(CARRIER, PASSWORD);
        BiddingListGroupActivity hall = launch(BiddingListGroupActivity.class);
        RecyclerView open = hall.findViewById(R.id.rv);
        waitFor(() -> open.getAdapter() != null && open.getAdapter().getItemCount() > 0);
        for (int i = 0; i < open.getAdapter().getItemCount(); i++) {
            assertTrue(!"2005".equals(((BiddingOrderTwoAdapter) open.getAdapter()).getItem(i).id));
        }
        ((androidx.viewpager.widget.ViewPager) hall.findViewById(R.id.vp_order)).setCurrentItem(1);
        RecyclerView won = hall.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rv);
        waitFor(() -> won.getAdapter() != null && won.getAdapter().getItemCount() == 1);
        BiddingGoodsTwoEntity row = ((BiddingOrderTwoAdapter) won.getAdapter()).getItem(0);
        assertEquals("2005", row.id);
        assertEquals("已中标", row.jJZT);
    }

    @Test
    public void multiCargoQuoteChecksEachQuantityAndShowsTheQuoteAfterwards() {
        login("13900000010", PASSWORD);
        BiddingOrderDetailActivity detail = openFromHall("2007", BiddingOrderDetailActivity.class);
        waitFor(() -> detail.findViewById(R.id.tv_order_status) != null);
        TextView status = detail.findViewById(R.id.tv_order_status);
        waitFor(() -> "待竞价".contentEquals(status.getText()) && detail.btnBottom.getVisibility() == View.VISIBLE);
        detail.btnBottom.performClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        ((EditText) offer.findViewById(R.id.et_my_price)).setText("80");
        ViewGroup rows = offer.findViewById(R.id.ll_model_group);
        ((EditText) rows.getChildAt(0).findViewById(R.id.et_num)).setText("31");   // 30 t of 砌块 to carry
        offer.findViewById(R.id.dialog_hint_two_btn_templet_confirm).performClick();
        assertTrue(offer.isShowing());                      // more than the goods hold: nothing is sent
        for (JsonObject bid : server().records("bid")) {
            assertTrue(!"2007".equals(bid.get("ydid").getAsString()));
        }
        ((EditText) rows.getChildAt(0).findViewById(R.id.et_num)).setText("12");
        offer.findViewById(R.id.dialog_hint_two_btn_templet_confirm).performClick();
        waitFor(detail::isFinishing);

        BiddingOrderDetailActivity again = launch(BiddingOrderDetailActivity.class,
                new Intent().setClass(detail, BiddingOrderDetailActivity.class).putExtra("id", "2007"));
        waitFor(() -> again.findViewById(R.id.tv_order_status) != null
                && "待筛选".contentEquals(((TextView) again.findViewById(R.id.tv_order_status)).getText()));
        again.btnBottom.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != offer && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_my_price) != null);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals("80", ((EditText) shown.findViewById(R.id.et_my_price)).getText().toString());
        ViewGroup kept = shown.findViewById(R.id.ll_model_group);
        assertEquals("12", ((EditText) kept.getChildAt(0).findViewById(R.id.et_num)).getText().toString());
    }

    @Test
    public void buildingQuoteWithOneRowAboveItsTotalSendsNothing() {
        java.util.List<String> sent = new java.util.ArrayList<>();
        BiddingBuildingOfferDialog offer = new BiddingBuildingOfferDialog(launch(LoginActivity.class)) {
            @Override
            public void sourceOfGoodsAddBidPriceForCPXYHBJC(String submit) {
                sent.add(submit);
            }
        };
        BiddingGoodsEntity goods = new BiddingGoodsEntity();
        goods.id = "2004";
        goods.fhzlLxmc = "方";
        goods.cargoDetails = new java.util.ArrayList<>();
        for (String name : new String[]{"砌块", "砂浆"}) {
            ItemCargoDetailsEntity cargo = new ItemCargoDetailsEntity();
            cargo.goodsTypeName = name;
            cargo.goodsDeliverTotal = 30;
            goods.cargoDetails.add(cargo);
        }
        offer.updateView(null, goods);
        ((EditText) offer.findViewById(R.id.et_my_price)).setText("50");
        ViewGroup rows = offer.findViewById(R.id.ll_model_group);
        ((EditText) rows.getChildAt(0).findViewById(R.id.et_num)).setText("10");
        ((EditText) rows.getChildAt(1).findViewById(R.id.et_num)).setText("31");   // more than 30
        offer.findViewById(R.id.dialog_hint_two_btn_templet_confirm).performClick();
        assertTrue(sent.isEmpty());
    }

    @Test
    public void plasterboardQuoteNeedsAPriceAndShowsAsMine() {
        login(DRIVER, PASSWORD);
        BiddingPlasterboardDetailActivity detail = openFromHall("2006", BiddingPlasterboardDetailActivity.class);
        TextView status = detail.findViewById(R.id.tv_order_status);
        waitFor(() -> "待竞价".contentEquals(status.getText()));

        detail.findViewById(R.id.btn_bottom).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("元/张", ((TextView) dialog.findViewById(R.id.tv_price_unit)).getText().toString());
        dialog.findViewById(R.id.dialog_hint_two_btn_templet_confirm).performClick();
        assertEquals("请输入承运价格", latestToast());
        ((EditText) dialog.findViewById(R.id.et_my_price)).setText("2.5");
        dialog.findViewById(R.id.dialog_hint_two_btn_templet_confirm).performClick();
        waitFor(() -> "待筛选".contentEquals(status.getText()));
        assertEquals("2.5元/张", ((TextView) detail.findViewById(R.id.tv_my_price)).getText().toString());
    }

    @Test
    public void filterPopupNarrowsTheHallToTheGoodsNamed() {
        login(CARRIER, PASSWORD);
        BiddingListGroupActivity hall = launch(BiddingListGroupActivity.class);
        RecyclerView rv = hall.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 1);
        TextView filter = hall.findViewById(R.id.tv_filter_text);
        filter.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.edt_hwmc)).setText("加气");
        popup.getContentView().findViewById(R.id.btn_next).performClick();
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("2004", ((BiddingOrderTwoAdapter) rv.getAdapter()).getItem(0).id);
        assertEquals("加气", filter.getText().toString());
    }

    @Test
    public void historySearchListsMyClosedBiddingsAndAnItemShowsMyBids() {
        login(CARRIER, PASSWORD);
        BiddingListGroupActivity hall = launch(BiddingListGroupActivity.class);
        hall.findViewById(R.id.tv_title_right).performClick();
        BiddingListSearchActivity search = next(hall, BiddingListSearchActivity.class);
        waitFor(() -> search.findViewById(R.id.ll_goods_name_group).getVisibility() == View.VISIBLE);
        search.findViewById(R.id.btn_next).performClick();
        assertEquals("货物名称不能为空", latestToast());

        search.findViewById(R.id.ll_goods_name_group).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        findText(picker.getWindow().getDecorView(), "确定").performClick();
        assertEquals("螺纹钢", ((TextView) search.findViewById(R.id.tv_goods_name)).getText().toString());
        search.findViewById(R.id.btn_next).performClick();

        GroupFragmentActivity list = next(search, GroupFragmentActivity.class);
        assertEquals("历史竞价记录", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        tapRow(rows, 0);
        assertEquals("货物名称：螺纹钢", ((TextView) rows.getChildAt(0).findViewById(R.id.item_hwmc_text)).getText().toString());

        HistoryBiddingInfoActivity info = next(list, HistoryBiddingInfoActivity.class);
        RecyclerView bids = info.findViewById(R.id.rv);
        waitFor(() -> bids.getAdapter() != null && bids.getAdapter().getItemCount() == 1);
        layout(bids);
        assertEquals("已中标", ((TextView) bids.getChildAt(0).findViewById(R.id.tv_bid_state)).getText().toString());

        // 筛选 on the list: the search screen comes back with the filter, and the list asks again
        list.findViewById(R.id.tv_title_right).performClick();
        Intent asked = shadowOf(list).peekNextStartedActivityForResult().intent;
        BiddingListSearchActivity filter = next(list, BiddingListSearchActivity.class);
        TextView goodsName = filter.findViewById(R.id.tv_goods_name);
        waitFor(() -> "螺纹钢".contentEquals(goodsName.getText()));
        ((EditText) filter.findViewById(R.id.edt_xhqy)).setText("北京");
        filter.findViewById(R.id.btn_next).performClick();
        assertTrue(filter.isFinishing());
        shadowOf(list).receiveResult(asked, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        View empty = list.findViewById(R.id.empty_layout);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    public void everyMaterialDetailOpensFromTheHallAndTakesAQuote() throws Exception {
        Object[][] kinds = {{"3", BiddingLandPlasterDetailActivity.class}, {"4", BiddingAutoclavedBrickDetailActivity.class},
                {"6", BiddingFlyashDetailActivity.class}, {"7", BiddingZYJQHNTBDetailActivity.class},
                {"8", BiddingGypsumMortarDetailActivity.class}, {"9", BiddingHydratedLimeDetailActivity.class},
                {"10", BiddingCoalAshDetailActivity.class}, {"11", BiddingCarbideSlagDetailActivity.class},
                {"12", BiddingLightgageSteelJoistDetailActivity.class}, {"13", BiddingDesulfurizationGypsumDetailActivity.class},
                {"14", BiddingDrySlagDetailActivity.class}};
        login("13900000007", PASSWORD);
        for (Object[] kind : kinds) {
            // a bidding goods order of this material, open until the quote is in, then closed again
            JsonObject goods = ask("sourceOfGoods_add", "{\"hwmc\":\"物料" + kind[0] + "\",\"businessType\":\"" + kind[0]
                    + "\",\"fbms\":\"1\",\"flag\":\"4\",\"ysdj\":\"100\",\"fhzlLxmc\":\"吨\",\"mlevel\":\"1\","
                    + "\"qdkssj\":\"1735603200000\",\"qdjzsj\":\"1893456000000\"}").getAsJsonObject("obj");
            String id = goods.get("id").getAsString();
            Activity detail = openFromHall(id, (Class<? extends Activity>) kind[1]);
            TextView status = detail.findViewById(R.id.tv_order_status);
            waitFor(() -> "待竞价".contentEquals(status.getText()));
            detail.findViewById(R.id.btn_bottom).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            EditText price = dialog.findViewById(R.id.et_my_price);
            ((EditText) (price != null ? price : dialog.findViewById(R.id.et_my_price_tp))).setText("90");
            dialog.findViewById(R.id.dialog_hint_two_btn_templet_confirm).performClick();
            waitFor(() -> "待筛选".contentEquals(status.getText()));
            ask("sourceOfGoods_update", "{\"id\":\"" + id + "\",\"qdjzsj\":\"" + System.currentTimeMillis() + "\"}");
        }
    }

    /** A goods order not open to bidding: the server refuses the detail and the screen stays as it was. */
    @Test
    public void desulfurizationDetailOfAnOrderNotInBiddingDoesNotCrash() {
        login("13900000007", PASSWORD);
        BiddingDesulfurizationGypsumDetailActivity detail = launch(BiddingDesulfurizationGypsumDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BiddingDesulfurizationGypsumDetailActivity.class)
                        .putExtra("id", "2001"));
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());                   // the refusal (没有此竞价) has been handled
        assertTrue(!detail.isFinishing());
    }

    /** data of a call to the stand-in server with the signed-in user's token. */
    private static JsonObject ask(String verb, String params) throws Exception {
        FormBody body = new FormBody.Builder().add("params", params).build();
        String text = new OkHttpClient().newCall(new Request.Builder()
                .url(server().baseUrl() + "/freight/app/" + verb + ".do")
                .header("Authorization", "Bearer " + UserCache.getInstance().getToken())
                .post(body).build()).execute().body().string();
        return JsonParser.parseString(text).getAsJsonObject().getAsJsonObject("data");
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
    }

    /** A tap on the row, as touch events: these lists find the tapped row from the touch. */
    private static void tapRow(RecyclerView rv, int row) {
        layout(rv);
        View child = rv.findViewHolderForAdapterPosition(row).itemView;
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
