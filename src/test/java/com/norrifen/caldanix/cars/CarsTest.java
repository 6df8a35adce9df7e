package com.norrifen.caldanix.cars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.AddEmptyCarActivity;
import com.norrifen.caldanix.activity.AddMyDriverActivity;
import com.norrifen.caldanix.activity.AddRegisteredDriversActivity;
import com.norrifen.caldanix.activity.DriversManageActivity;
import com.norrifen.caldanix.activity.EmptyCarActivity;
import com.norrifen.caldanix.activity.LoginActivity;
import com.norrifen.caldanix.activity.MainActivity;
import com.norrifen.caldanix.activity.authentication.vehicle.CarAuthenticationActivity;
import com.norrifen.caldanix.activity.authentication.vehicle.CarsManageActivity;
import com.norrifen.caldanix.support.AppTest;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Vehicles, drivers and empty cars of carrier 测试物流戊 through the app's
 * screens against the stand-in server; it starts with car 冀A11001 and driver 测试司机甲.
 */
public class CarsTest extends AppTest {

    private static final String OWN_CARRIER = "13900000011";

    private LoginActivity signedIn;

    @Before
    public void signIn() {
        signedIn = login(OWN_CARRIER, PASSWORD);
    }

    /** 7.1 + 7.2: a car added with its licence photo is listed for review, then deleted in edit mode. */
    @Test
    public void carrierAddsAVehicleSeesItListedAndDeletesIt() {
        CarsManageActivity list = launch(CarsManageActivity.class);
        int before = rows(list).getAdapter().getItemCount();

        click(list, R.id.btn_add_cars);
        CarAuthenticationActivity add = next(list, CarAuthenticationActivity.class);
        waitForOcrConfig();
        pickPhoto(add, R.id.ll_drive_front);   // the server's OCR reads the licence into the form
        EditText plate = add.findViewById(R.id.et_car_plate);
        waitFor(() -> "冀A66666".equals(plate.getText().toString()));
        assertEquals("LVSHCAMB1CE000001", ((EditText) add.findViewById(R.id.etClsbh)).getText().toString());
        pickPhoto(add, R.id.ll_road_trans);
        EditText road = add.findViewById(R.id.et_road_transport_num);
        waitFor(() -> "130100000001".equals(road.getText().toString()));
        click(add, R.id.ll_car_type);
        pickFromList("厢式货车");
        click(add, R.id.ll_car_length);
        pickFromList("9.6米");
        ((EditText) add.findViewById(R.id.et_weight_num)).setText("18");
        ((EditText) add.findViewById(R.id.et_driving_lisence_num)).setText("XS0001");
        click(add, R.id.btn_add_car);
        waitFor(add::isFinishing);
        assertEquals("提交成功", latestToast());

        RecyclerView now = rows(launch(CarsManageActivity.class));
        waitFor(() -> now.getAdapter().getItemCount() == before + 1);
        View first = now.findViewHolderForAdapterPosition(0).itemView;   // newest first, as the server keeps it
        assertEquals("冀A66666", ((TextView) first.findViewById(R.id.tv_car_plate)).getText().toString());
        assertEquals("厢式货车", ((TextView) first.findViewById(R.id.tv_car_type)).getText().toString());
        assertEquals("待审核", ((TextView) first.findViewById(R.id.tv_status)).getText().toString());
        now.measure(0, 0);
        now.layout(0, 0, 1080, 20000);                                        // room for every row
        View seeded = now.findViewHolderForAdapterPosition(before).itemView;   // 冀A11001, reviewed
        assertEquals("已认证", ((TextView) seeded.findViewById(R.id.tv_status)).getText().toString());

        CarsManageActivity plain = launch(CarsManageActivity.class);
        rows(plain);
        click(plain, R.id.rl_title_right);
        CarsManageActivity edit = next(plain, CarsManageActivity.class);
        RecyclerView editRows = rows(edit);
        editRows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> rows(edit).getAdapter().getItemCount() == before);
    }

    /** 7.2 rules: the form asks for what is missing; the server refuses a plate already mine. */
    @Test
    public void vehicleFormRulesAndServerRefusal() {
        CarAuthenticationActivity add = launch(CarAuthenticationActivity.class);
        click(add, R.id.btn_add_car);
        assertEquals("请输入车牌号", latestToast());
        ((EditText) add.findViewById(R.id.et_car_plate)).setText("冀A11001");
        click(add, R.id.btn_add_car);
        assertEquals("请选择车辆类型", latestToast());
        click(add, R.id.ll_car_type);
        pickFromList("粉罐车");
        click(add, R.id.ll_car_length);
        pickFromList("13米");
        ((EditText) add.findViewById(R.id.et_weight_num)).setText("33");
        ((EditText) add.findViewById(R.id.et_driving_lisence_num)).setText("XS0002");
        click(add, R.id.btn_add_car);
        assertEquals("请上传行驶证正本照片", latestToast());
        waitForOcrConfig();
        pickPhoto(add, R.id.ll_drive_front);
        EditText plate = add.findViewById(R.id.et_car_plate);
        waitFor(() -> "冀A66666".equals(plate.getText().toString()));   // as read from the licence
        plate.setText("冀A11001");
        click(add, R.id.btn_add_car);
        waitFor(() -> String.valueOf(latestToast()).contains("已存在"));
        assertFalse(add.isFinishing());
    }

    /** 7.3 + 7.4 + 7.5: a registered driver found by name is linked, another is added by hand. */
    @Test
    public void carrierLinksARegisteredDriverAndAddsOneByHand() {
        DriversManageActivity drivers = launch(DriversManageActivity.class);
        assertEquals(1, rows(drivers).getAdapter().getItemCount());

        click(drivers, R.id.btn_add_driver);
        AddRegisteredDriversActivity search = next(drivers, AddRegisteredDriversActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("测试司机丙");
        click(search, R.id.rl_search);
        RecyclerView found = rows(search);
        assertEquals(1, found.getAdapter().getItemCount());
        found.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(search::isFinishing);

        click(drivers, R.id.btn_add_cars);
        AddMyDriverActivity byHand = next(drivers, AddMyDriverActivity.class);
        ((EditText) byHand.findViewById(R.id.et_driver_name)).setText("手工司机");
        ((EditText) byHand.findViewById(R.id.et_driver_phone)).setText("1390000");
        click(byHand, R.id.btn_commit);
        assertEquals("请输入正确的手机号", latestToast());
        ((EditText) byHand.findViewById(R.id.et_driver_phone)).setText("13900000003");   // already my driver
        click(byHand, R.id.btn_commit);
        waitFor(() -> "该司机已添加".equals(latestToast()));
        ((EditText) byHand.findViewById(R.id.et_driver_phone)).setText("13900000098");
        click(byHand, R.id.btn_commit);
        waitFor(byHand::isFinishing);

        RecyclerView now = rows(launch(DriversManageActivity.class));
        waitFor(() -> now.getAdapter().getItemCount() == 3);
    }

    /** 7.6 + 7.7: an empty-car notice for one of my cars is published, listed and opened. */
    @Test
    public void emptyCarNoticeIsPublishedListedAndShown() {
        MainActivity home = next(signedIn, MainActivity.class);
        click(home, R.id.rl_empty_car);
        EmptyCarActivity list = next(home, EmptyCarActivity.class);   // this carrier has published none yet
        click(list, R.id.rl_title_right);
        AddEmptyCarActivity add = next(list, AddEmptyCarActivity.class);
        click(add, R.id.btn_commit);
        assertEquals("请选择车辆！", latestToast());

        click(add, R.id.ll_choose_car);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rv_item) != null);
        RecyclerView cars = ShadowDialog.getLatestDialog().findViewById(R.id.rv_item);
        waitFor(() -> cars.findViewHolderForAdapterPosition(0) != null);
        cars.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("冀A11001", ((TextView) add.findViewById(R.id.tv_car_plate)).getText().toString());
        for (int row : new int[]{R.id.ll_start_time, R.id.ll_end_time, R.id.ll_start_address, R.id.ll_end_address}) {
            Dialog shown = ShadowDialog.getLatestDialog();
            waitFor(() -> {
                click(add, row);
                return ShadowDialog.getLatestDialog() != shown;   // the address rows wait for the province data
            });
            submitPicker();
        }
        click(add, R.id.btn_commit);
        waitFor(add::isFinishing);

        EmptyCarActivity again = launch(EmptyCarActivity.class);
        assertEquals(1, rows(again).getAdapter().getItemCount());
        rows(again).findViewHolderForAdapterPosition(0).itemView.performClick();
        AddEmptyCarActivity detail = next(again, AddEmptyCarActivity.class);
        TextView plate = detail.findViewById(R.id.tv_car_plate);
        waitFor(() -> "冀A11001".equals(plate.getText().toString()));
        assertEquals(View.GONE, detail.findViewById(R.id.btn_commit).getVisibility());
    }

    /** Lets the OCR config request, sent when the form opens, answer (the form shows nothing of it). */
    static void waitForOcrConfig() {
        long until = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > until);
    }

    /** The screen's list once its first page has arrived. */
    private static RecyclerView rows(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.rv_cars_manage_list);
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    /** Taps the entry with that text in the list dialog shown last. */
    private static void pickFromList(String text) {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null);
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(items.getAdapter().getItem(i)))) {
                items.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no entry " + text);
    }

    /** Presses submit on the picker shown last, taking the choice it opened with. */
    static void submitPicker() {
        ViewGroup root = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view, and answers the gallery it opened with one picture, as the user picking it would. */
    static void pickPhoto(Activity screen, int id) {
        try {
            // the picker ignores a tap within 600 ms of its last one, by a clock each test starts anew
            java.lang.reflect.Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, SystemClock.elapsedRealtime() - 1000);
            click(screen, id);
            RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES).mkdirs();
            File photo = File.createTempFile("licence", ".jpg");
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", photo);
            ArrayList<LocalMedia> picked = new ArrayList<>();
            picked.add(LocalMedia.generateLocalMedia(photo.getAbsolutePath(), "image/jpeg"));
            SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
            shadowOf(Looper.getMainLooper()).idle();
        } catch (java.io.IOException | ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
