package com.norrifen.caldanix.goods;

import static com.norrifen.caldanix.goods.PublishGoodsTest.findText;
import static com.norrifen.caldanix.goods.PublishGoodsTest.rowOf;
import static com.norrifen.caldanix.goods.PublishGoodsTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.AddAddressActivity;
import com.norrifen.caldanix.activity.AddOftenAddressActivity;
import com.norrifen.caldanix.activity.AddOftenRouteActivity;
import com.norrifen.caldanix.activity.ChooseCarierActivity;
import com.norrifen.caldanix.activity.MapPointActivity;
import com.norrifen.caldanix.activity.OftenAddressActivity;
import com.norrifen.caldanix.activity.OftenAddressListActivity;
import com.norrifen.caldanix.activity.OftenRouteActivity;
import com.norrifen.caldanix.activity.SendGoodsActivity;
import com.norrifen.caldanix.support.AppTest;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The goods form's helpers: frequent addresses (with the road distance the server computes),
 * shipper / consignee contacts, frequent routes, the carriers invited to bid, the map point.
 */
@Config(qualifiers = "h2000dp")   // tall enough that every list row is laid out
public class AddressesAndCarriersTest extends AppTest {

    @Test
    public void frequentAddressesFillTheFormAndTheServerGivesTheDistance() {
        signIn(SHIPPER);
        SendGoodsActivity form = launch(SendGoodsActivity.class);
        pick(form, R.id.tv_always_address, "工业园区一号货场");
        pick(form, R.id.tv_always_address1, "建材市场东门");
        TextView miles = form.findViewById(R.id.et_trandprot_miles);
        waitFor(() -> miles.getText().length() > 0);
        assertEquals("213", miles.getText().toString());   // 178 km great-circle × 1.2
        assertEquals("河北省/石家庄市/长安区", ((TextView) form.findViewById(R.id.tv_end_address)).getText().toString());

        click(form, R.id.rl_start_loaction);                 // an area is chosen: the map opens
        MapPointActivity map = next(form, MapPointActivity.class);
        click(map, R.id.btn_confirm);
        assertEquals("请先在地图上选择位置", latestToast());
    }

    @Test
    public void addedAddressShowsInTheFrequentAddressList() {
        signIn(SHIPPER);
        OftenAddressListActivity list = launch(OftenAddressListActivity.class);
        click(list, R.id.btn_add_address);
        AddAddressActivity add = next(list, AddAddressActivity.class);
        click(add, R.id.btn_confirm);
        assertEquals("请输入省市区", latestToast());
        ((TextView) add.findViewById(R.id.et_province)).setText("山西省");
        ((TextView) add.findViewById(R.id.et_city)).setText("太原市");
        ((TextView) add.findViewById(R.id.et_area)).setText("小店区");
        click(add, R.id.btn_confirm);
        assertEquals("请输入详细地址", latestToast());
        click(add, R.id.tv_map_point);                              // the point on the map
        Intent map = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(MapPointActivity.class.getName(), map.getComponent().getClassName());
        shadowOf(add).receiveResult(map, Activity.RESULT_OK, new Intent().putExtra("location_detail", "长风街88号")
                .putExtra("latitude", "37.85").putExtra("longtitude", "112.55"));
        click(add, R.id.btn_confirm);
        waitFor(add::isFinishing);
        OftenAddressListActivity again = launch(OftenAddressListActivity.class);
        waitFor(() -> findText(again.getWindow().getDecorView(), "长风街88号") != null);

        SendGoodsActivity form = launch(SendGoodsActivity.class);   // its coordinates give the distance
        pick(form, R.id.tv_always_address, "长风街88号");
        pick(form, R.id.tv_always_address1, "建材市场东门");
        TextView miles = form.findViewById(R.id.et_trandprot_miles);
        waitFor(() -> miles.getText().length() > 0);
    }

    @Test
    public void senderAddedFromTheFormIsPickedIntoIt() {
        signIn(SHIPPER);
        SendGoodsActivity form = launch(SendGoodsActivity.class);
        click(form, R.id.iv_send_person_info);
        Intent open = shadowOf(form).getNextStartedActivityForResult().intent;
        OftenAddressActivity list = launch(OftenAddressActivity.class, open);
        shadowOf(form).clearNextStartedActivities();
        click(list, R.id.btn_add_address);
        AddOftenAddressActivity add = next(list, AddOftenAddressActivity.class);
        ((TextView) add.findViewById(R.id.et_name)).setText("王发货");
        ((TextView) add.findViewById(R.id.et_phone)).setText("1390000");
        click(add, R.id.btn_confirm);
        assertEquals("请输入正确的手机号", latestToast());
        ((TextView) add.findViewById(R.id.et_phone)).setText("13900000099");
        click(add, R.id.btn_confirm);
        waitFor(add::isFinishing);

        OftenAddressActivity again = launch(OftenAddressActivity.class, open);
        waitFor(() -> findText(again.getWindow().getDecorView(), "王发货") != null);
        rowOf(findText(again.getWindow().getDecorView(), "王发货")).performClick();
        waitFor(again::isFinishing);
        shadowOf(form).receiveResult(open, Activity.RESULT_OK, shadowOf(again).getResultIntent());
        assertEquals("王发货", ((TextView) form.findViewById(R.id.et_send_goods_name)).getText().toString());
        assertEquals("13900000099", ((TextView) form.findViewById(R.id.et_send_goods_phone)).getText().toString());
    }

    @Test
    public void addedRouteShowsInTheRouteList() {
        signIn(SHIPPER);
        OftenRouteActivity routes = launch(OftenRouteActivity.class);
        click(routes, R.id.rl_title_right);
        AddOftenRouteActivity add = next(routes, AddOftenRouteActivity.class);
        click(add, R.id.btn_confirm);
        assertEquals("请选择起始地", latestToast());
        pickFirst(add, R.id.ll_start_address);                     // the first of each wheel
        click(add, R.id.btn_confirm);
        assertEquals("请选择目的地", latestToast());
        pickFirst(add, R.id.ll_end_address);
        click(add, R.id.btn_confirm);
        waitFor(add::isFinishing);
        assertEquals("新增路线成功", latestToast());
        OftenRouteActivity again = launch(OftenRouteActivity.class);
        waitFor(() -> findText(again.getWindow().getDecorView(), "北京市/北京市/东城区") != null);
        View row = rowOf(findText(again.getWindow().getDecorView(), "北京市/北京市/东城区"));
        row.findViewById(R.id.tv_edit).performClick();
        AddOftenRouteActivity edit = next(again, AddOftenRouteActivity.class);
        assertEquals("修改常跑路线", ((TextView) edit.findViewById(R.id.tv_title)).getText().toString());
        click(edit, R.id.btn_confirm);
        waitFor(() -> "修改路线成功".equals(latestToast()));
        row.findViewById(R.id.tv_delete).performClick();
        PublishGoodsTest.confirm();                                 // 确定删除该路线吗？
        waitFor(() -> findText(again.getWindow().getDecorView(), "北京市/北京市/东城区") == null);
    }

    @Test
    public void carriersChosenForBiddingComeBackToTheForm() {
        signIn(SHIPPER);
        SendGoodsActivity form = launch(SendGoodsActivity.class);
        click(form, R.id.ll_send_type);
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "竞价") != null);
        rowOf(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "竞价")).performClick();
        click(form, R.id.ll_choose_company);
        Intent open = shadowOf(form).getNextStartedActivityForResult().intent;
        ChooseCarierActivity choose = next(form, ChooseCarierActivity.class);
        click(choose, R.id.btn_add_confirm);
        assertEquals("您还未选择承运商", latestToast());
        ((TextView) choose.findViewById(R.id.et_search)).setText("物流乙");
        click(choose, R.id.rl_search);
        waitFor(() -> findText(choose.getWindow().getDecorView(), "测试物流甲") == null);   // searched
        waitFor(() -> findText(choose.getWindow().getDecorView(), "测试物流乙") != null);
        rowOf(findText(choose.getWindow().getDecorView(), "测试物流乙")).performClick();
        click(choose, R.id.btn_add_confirm);
        waitFor(choose::isFinishing);
        shadowOf(form).receiveResult(open, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        assertEquals("测试物流乙", ((TextView) form.findViewById(R.id.tv_choose_company)).getText().toString());
        assertEquals("1006", shadowOf(choose).getResultIntent().getStringExtra("code"));
    }

    /** Opens the frequent address list from the form and brings back the row with this address. */
    private static void pick(SendGoodsActivity form, int button, String address) {
        click(form, button);
        Intent open = shadowOf(form).getNextStartedActivityForResult().intent;
        OftenAddressListActivity list = next(form, OftenAddressListActivity.class);
        waitFor(() -> findText(list.getWindow().getDecorView(), address) != null);
        rowOf(findText(list.getWindow().getDecorView(), address)).findViewById(R.id.ll_item).performClick();
        waitFor(list::isFinishing);
        shadowOf(form).receiveResult(open, Activity.RESULT_OK, shadowOf(list).getResultIntent());
    }

    /** Opens the region picker (once its data is there, not a loading dialog) and confirms its first choice. */
    private static void pickFirst(Activity screen, int field) {
        waitFor(() -> {
            click(screen, field);
            Dialog picker = ShadowDialog.getLatestDialog();
            return picker != null && picker.isShowing() && findText(picker.getWindow().getDecorView(), "确定") != null;
        });
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
    }
}
