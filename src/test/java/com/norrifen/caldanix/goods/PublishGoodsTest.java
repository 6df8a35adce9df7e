package com.norrifen.caldanix.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.base.core.cache.UserCache;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.SendGoodsActivity;
import com.norrifen.caldanix.activity.TempListActivity;
import com.cretin.tools.cityselect.model.CityModel;
import com.norrifen.caldanix.activity.other.SearchTextActivity;
import com.norrifen.caldanix.activity.other.search.SearchCarTextActivity;
import com.norrifen.caldanix.activity.owner.SendMessageActivity;
import com.norrifen.caldanix.activity.owner.SendMessageTwoActivity;
import com.norrifen.caldanix.bean.SendGoodsDropBean;
import com.norrifen.caldanix.activity.pdf.ShipperPublishShowPdfActivity;
import com.norrifen.caldanix.support.AppTest;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Publishing goods: the save-then-sign form (SendGoodsActivity), the sign-first form
 * (SendMessageActivity), both filled from a saved template; saving a template; the form's checks.
 */
@Config(qualifiers = "h2000dp")   // tall enough that every list row is laid out
public class PublishGoodsTest extends AppTest {

    @Test
    public void savedThenSignedGoodsArePublishedWithTheirFreight() throws Exception {
        signIn(SHIPPER);
        SendGoodsActivity form = launch(SendGoodsActivity.class);
        fillFromTemplate(form);
        pickDate(form, R.id.ll_send_goods_time);
        pickDate(form, R.id.ll_get_goods_time);
        ((TextView) form.findViewById(R.id.et_goods_pch)).setText("P-SEND-A");
        click(form, R.id.btn_send_goods);
        confirm();                                                // 确定发布货源吗？
        signContract(form);
        assertEquals("发布成功", latestToast());
        JsonObject goods = published("P-SEND-A");
        assertEquals("模板石膏粉", goods.get("hwmc").getAsString());
        assertEquals(12000.0, goods.get("fyze").getAsDouble(), 0.001);   // 60 元/吨 × 200 吨
    }

    @Test
    public void contractFirstFormPublishesOnSigning() throws Exception {
        signIn(SHIPPER);
        SendMessageActivity form = launch(SendMessageActivity.class);
        fillFromTemplate(form);
        pickDate(form, R.id.ll_send_goods_time);
        pickDate(form, R.id.ll_get_goods_time);
        ((TextView) form.findViewById(R.id.et_goods_pch)).setText("P-SEND-B");
        click(form, R.id.btn_send_goods);
        assertEquals("请选择运输类型", latestToast());           // the template has none
        click(form, R.id.ll_carriage_type);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "整车") != null);
        rowOf(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "整车")).performClick();
        assertEquals("整车", ((TextView) form.findViewById(R.id.tv_carriage_type)).getText().toString());
        click(form, R.id.btn_send_goods);
        signContract(form);
        assertEquals("发布成功", latestToast());
        assertTrue(form.isFinishing());
        assertEquals("1", published("P-SEND-B").get("yslx").getAsString());
    }

    @Test
    public void templateSavedFromTheFormIsOfferedAndCanBeDeleted() {
        signIn(SHIPPER);
        SendGoodsActivity form = launch(SendGoodsActivity.class);
        click(form, R.id.tv_save_temp);
        assertEquals("装货地不能为空", latestToast());
        fillFromTemplate(form);
        saveAsTemplate(form, "新模板甲");
        waitFor(() -> "操作成功！".equals(latestToast()));

        click(form, R.id.rl_title_right);
        TempListActivity temps = next(form, TempListActivity.class);
        waitFor(() -> findText(temps.getWindow().getDecorView(), "新模板甲") != null);
        click(temps, R.id.rl_title_right);                        // manage mode
        TempListActivity manage = next(temps, TempListActivity.class);
        waitFor(() -> findText(manage.getWindow().getDecorView(), "新模板甲") != null);
        rowOf(findText(manage.getWindow().getDecorView(), "新模板甲")).findViewById(R.id.tv_delete).performClick();
        confirm();                                                // 确定删除该模板吗？
        waitFor(() -> "删除成功".equals(latestToast()));
        waitFor(() -> findText(manage.getWindow().getDecorView(), "新模板甲") == null);
    }

    @Test
    public void templateNameRefusedForEmojiLeavesTheNextSubmitAPublish() throws Exception {
        signIn(SHIPPER);
        SendGoodsActivity form = launch(SendGoodsActivity.class);
        fillFromTemplate(form);
        saveAsTemplate(form, "模板\uD83D\uDE00");
        waitFor(() -> "请不要输入表情符号".equals(latestToast()));
        pickDate(form, R.id.ll_send_goods_time);
        pickDate(form, R.id.ll_get_goods_time);
        ((TextView) form.findViewById(R.id.et_goods_pch)).setText("P-SEND-E");
        click(form, R.id.btn_send_goods);
        confirm();                                                // 确定发布货源吗？
        signContract(form);                                       // a publish, not a template save
        assertEquals("发布成功", latestToast());
        assertEquals("模板石膏粉", published("P-SEND-E").get("hwmc").getAsString());
    }

    /** Saves the form as a template under the name typed into the name dialog. */
    private static void saveAsTemplate(SendGoodsActivity form, String name) {
        click(form, R.id.tv_save_temp);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.et_temp_name)).setText(name);
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void carTypesArePickedFromTheCategoryListAndTheSearchablePicker() {
        signIn(SHIPPER);
        SendMessageActivity form = launch(SendMessageActivity.class);
        TextView carType = form.findViewById(R.id.tv_cars_type);
        click(form, R.id.ll_cars_type);
        waitFor(() -> shadowOf(form).peekNextStartedActivityForResult() != null);
        Intent open = shadowOf(form).getNextStartedActivityForResult().intent;
        SearchCarTextActivity categories = next(form, SearchCarTextActivity.class);
        View type = findText(categories.getWindow().getDecorView(), "重型自卸车");
        while (!type.hasOnClickListeners()) {
            type = (View) type.getParent();
        }
        type.performClick();
        shadowOf(form).receiveResult(open, Activity.RESULT_OK, shadowOf(categories).getResultIntent());
        assertEquals("重型自卸车", carType.getText().toString());

        ArrayList<CityModel> items = new ArrayList<>();
        for (String[] entry : new String[][]{{"C1", "粉罐车"}, {"C2", "液罐车"}}) {
            SendGoodsDropBean.Objs objs = new SendGoodsDropBean.Objs();
            objs.code = entry[0];
            objs.name = entry[1];
            CityModel item = new CityModel();
            item.setCityName(objs.name);
            item.setExtra(objs);
            items.add(item);
        }
        SearchTextActivity.startForResult(form, items, SendMessageActivity.REQUEST_IMAGE_1);
        open = shadowOf(form).getNextStartedActivityForResult().intent;
        SearchTextActivity search = next(form, SearchTextActivity.class);
        ViewGroup list = search.findViewById(R.id.city_view);
        assertNotNull(findText(list, "粉罐车"));
        findEdit(list).setText("液罐");                              // the search narrows the list
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // a frame: the list lays out
        assertNull(findText(list, "粉罐车"));
        View row = rowOf(findText(list, "液罐车"), ListView.class);
        ListView rows = (ListView) row.getParent();
        rows.performItemClick(row, rows.getPositionForView(row), 0);
        waitFor(search::isFinishing);
        shadowOf(form).receiveResult(open, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        assertEquals("液罐车", carType.getText().toString());
    }

    @Test
    public void deprecatedThreePartFormOpens() {
        signIn(SHIPPER);
        SendMessageTwoActivity form = launch(SendMessageTwoActivity.class);
        assertEquals("发布货源", ((TextView) form.findViewById(R.id.toolbar_centre_title_right_button_title)).getText().toString());
    }

    @Test
    public void formsRefuseToPublishWithoutAddresses() {
        signIn(SHIPPER);
        SendGoodsActivity form = launch(SendGoodsActivity.class);
        click(form, R.id.btn_send_goods);
        assertEquals("装货地不能为空", latestToast());
        SendMessageActivity other = launch(SendMessageActivity.class);
        click(other, R.id.btn_send_goods);
        assertEquals("装货地不能为空", latestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    // ---------------------------------------------------------------- helpers

    /** Signs in and forgets the screens the login started. */
    static void signIn(String phone) {
        login(phone, PASSWORD);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** "选择模板" in the title bar, the seeded template, and back to the form with it. */
    static void fillFromTemplate(Activity form) {
        click(form, R.id.rl_title_right);
        Intent open = shadowOf(form).peekNextStartedActivityForResult().intent;
        TempListActivity temps = next(form, TempListActivity.class);
        waitFor(() -> findText(temps.getWindow().getDecorView(), "太原到石家庄石膏粉") != null);
        rowOf(findText(temps.getWindow().getDecorView(), "太原到石家庄石膏粉")).findViewById(R.id.ll_item).performClick();
        waitFor(temps::isFinishing);
        shadowOf(form).getNextStartedActivityForResult();
        shadowOf(form).receiveResult(open, Activity.RESULT_OK, shadowOf(temps).getResultIntent());
    }

    /** The contract preview the form opened: waits for the PDF, signs, hands the answer back. */
    static void signContract(Activity form) {
        waitFor(() -> shadowOf(form).peekNextStartedActivityForResult() != null);
        Intent open = shadowOf(form).getNextStartedActivityForResult().intent;
        ShipperPublishShowPdfActivity contract = next(form, ShipperPublishShowPdfActivity.class);
        View sign = contract.findViewById(R.id.btnPdfSign);
        waitFor(sign::hasOnClickListeners);
        sign.performClick();
        waitFor(contract::isFinishing);
        assertEquals(666666, shadowOf(contract).getResultCode());
        shadowOf(form).receiveResult(open, 666666, shadowOf(contract).getResultIntent());
    }

    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    static void pickDate(Activity form, int row) {
        click(form, row);
        Dialog picker = ShadowDialog.getLatestDialog();
        assertNotNull(picker);
        findText(picker.getWindow().getDecorView(), "确定").performClick();
    }

    /** The signed-in shipper's published goods of this batch number, as the server lists them. */
    static JsonObject published(String batch) throws Exception {
        FormBody body = new FormBody.Builder().add("params", "{\"keywords\":\"" + batch + "\",\"flag\":\"3\"}").build();
        String text = new OkHttpClient().newCall(new Request.Builder()
                .url(server().baseUrl() + "/freight/app/sourceOfGoods_queryList.do")
                .header("Authorization", "Bearer " + UserCache.getInstance().getToken())
                .post(body).build()).execute().body().string();
        JsonArray objs = JsonParser.parseString(text).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("objs");
        assertEquals(1, objs.size());
        return objs.get(0).getAsJsonObject();
    }

    /** The clickable row (a RecyclerView child) holding the view. */
    static View rowOf(View v) {
        return rowOf(v, RecyclerView.class);
    }

    static View rowOf(View v, Class<? extends ViewGroup> list) {
        while (!list.isInstance(v.getParent())) {
            v = (View) v.getParent();
        }
        return v;
    }

    static EditText findEdit(ViewGroup root) {   // the CitySelectView's search box, the first EditText
        for (int i = 0; i < root.getChildCount(); i++) {
            View v = root.getChildAt(i);
            EditText found = v instanceof EditText ? (EditText) v : v instanceof ViewGroup ? findEdit((ViewGroup) v) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static View findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())
                && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
