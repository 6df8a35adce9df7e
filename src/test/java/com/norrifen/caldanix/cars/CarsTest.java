package com.norrifen.caldanix.cars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.AddMyDriverActivity;
import com.norrifen.caldanix.activity.AddRegisteredDriversActivity;
import com.norrifen.caldanix.activity.DriversManageActivity;
import com.norrifen.caldanix.activity.authentication.vehicle.CarAuthenticationActivity;
import com.norrifen.caldanix.activity.authentication.vehicle.CarsManageActivity;
import com.norrifen.caldanix.support.AppTest;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A carrier's vehicles and drivers (issue 13) through the app's screens against the stand-in server.
 */
public class CarsTest extends AppTest {

    @Before
    public void signInAsCarrier() {
        login(CARRIER, PASSWORD);
    }

    @Test
    public void carrierAddsAVehicleWithLicencePhotoAndSeesItListed() throws Exception {
        CarsManageActivity list = Robolectric.buildActivity(CarsManageActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_cars_manage_list);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        int before = rows.getAdapter().getItemCount();

        list.findViewById(R.id.btn_add_cars).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(CarAuthenticationActivity.class.getName(), next.getComponent().getClassName());
        CarAuthenticationActivity add = Robolectric.buildActivity(CarAuthenticationActivity.class, next).setup().get();
        ((EditText) add.findViewById(R.id.et_car_plate)).setText("冀A66666");
        add.findViewById(R.id.ll_car_type).performClick();
        pickFromList("厢式货车");
        add.findViewById(R.id.ll_car_length).performClick();
        pickFromList("9.6米");
        ((EditText) add.findViewById(R.id.et_weight_num)).setText("18");
        ((EditText) add.findViewById(R.id.et_driving_lisence_num)).setText("XS0001");
        add.findViewById(R.id.ll_drive_front).performClick();
        pickPhoto();
        add.findViewById(R.id.btn_add_car).performClick();
        waitFor(add::isFinishing);

        CarsManageActivity again = Robolectric.buildActivity(CarsManageActivity.class).setup().get();
        RecyclerView rowsNow = again.findViewById(R.id.rv_cars_manage_list);
        waitFor(() -> rowsNow.getAdapter() != null && rowsNow.getAdapter().getItemCount() == before + 1);
        // the newest car comes first, with its type and state from the server
        RecyclerView.ViewHolder first = rowsNow.findViewHolderForAdapterPosition(0);
        assertEquals("冀A66666", ((TextView) first.itemView.findViewById(R.id.tv_car_plate)).getText().toString());
        assertEquals("厢式货车", ((TextView) first.itemView.findViewById(R.id.tv_car_type)).getText().toString());
        assertEquals("待审核", ((TextView) first.itemView.findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void vehicleFormRulesAndServerRefusal() {
        CarAuthenticationActivity add = Robolectric.buildActivity(CarAuthenticationActivity.class).setup().get();
        add.findViewById(R.id.btn_add_car).performClick();
        assertEquals("请输入车牌号", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_car_plate)).setText("冀A10001");   // a seeded car of this carrier
        add.findViewById(R.id.btn_add_car).performClick();
        assertEquals("请选择车辆类型", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.ll_car_type).performClick();
        pickFromList("粉罐车");
        add.findViewById(R.id.ll_car_length).performClick();
        pickFromList("13米");
        ((EditText) add.findViewById(R.id.et_weight_num)).setText("33");
        ((EditText) add.findViewById(R.id.et_driving_lisence_num)).setText("XS0002");
        add.findViewById(R.id.btn_add_car).performClick();
        assertEquals("请上传行驶证正本照片", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.ll_drive_front).performClick();
        pickPhoto();
        add.findViewById(R.id.btn_add_car).performClick();
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("已存在"));
        assertFalse(add.isFinishing());
    }

    @Test
    public void carrierLinksARegisteredDriverAndAddsOneByHand() {
        DriversManageActivity drivers = Robolectric.buildActivity(DriversManageActivity.class).setup().get();
        RecyclerView rows = drivers.findViewById(R.id.rv_cars_manage_list);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);

        drivers.findViewById(R.id.btn_add_driver).performClick();
        Intent next = shadowOf(drivers).getNextStartedActivity();
        AddRegisteredDriversActivity search = Robolectric.buildActivity(AddRegisteredDriversActivity.class, next).setup().get();
        RecyclerView found = search.findViewById(R.id.rv_cars_manage_list);
        waitFor(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 1);   // only 测试司机丙 is not mine
        found.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(search::isFinishing);

        drivers.findViewById(R.id.btn_add_cars).performClick();
        next = shadowOf(drivers).getNextStartedActivity();
        assertEquals(AddMyDriverActivity.class.getName(), next.getComponent().getClassName());
        AddMyDriverActivity byHand = Robolectric.buildActivity(AddMyDriverActivity.class, next).setup().get();
        ((EditText) byHand.findViewById(R.id.et_driver_name)).setText("手工司机");
        ((EditText) byHand.findViewById(R.id.et_driver_phone)).setText("1390000");
        byHand.findViewById(R.id.btn_commit).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) byHand.findViewById(R.id.et_driver_phone)).setText("13900000099");
        byHand.findViewById(R.id.btn_commit).performClick();
        waitFor(byHand::isFinishing);

        DriversManageActivity again = Robolectric.buildActivity(DriversManageActivity.class).setup().get();
        RecyclerView rowsNow = again.findViewById(R.id.rv_cars_manage_list);
        waitFor(() -> rowsNow.getAdapter() != null && rowsNow.getAdapter().getItemCount() == 4);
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

    /** Answers the gallery the screen opened with one picture, as the user picking it would. */
    private static void pickPhoto() {
        try {
            File photo = File.createTempFile("licence", ".jpg");
            Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
            LocalMedia media = LocalMedia.generateLocalMedia(photo.getAbsolutePath(), "image/jpeg");
            ArrayList<LocalMedia> picked = new ArrayList<>();
            picked.add(media);
            SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
            shadowOf(Looper.getMainLooper()).idle();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
