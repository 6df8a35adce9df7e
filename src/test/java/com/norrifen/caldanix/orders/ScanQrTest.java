package com.norrifen.caldanix.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.MainActivity;
import com.norrifen.caldanix.activity.driver.CarOrderDetailThreeActivity;
import com.norrifen.caldanix.activity.pdf.ShipperPublishShowPdfActivity;
import com.norrifen.caldanix.activity.zxing.ScanQRCodeActivity;
import com.norrifen.caldanix.fragment.HomeFragment;
import com.norrifen.caldanix.support.AppTest;
import com.ralmevan.basics.ui.dialog.templet.ThreeButtonDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * 12.2: driver 测试司机丁 scans the dispatch code of transport order YS202502101 (the text the
 * carrier's QR screen encodes) and takes his waiting waybill, which opens its work screen.
 */
public class ScanQrTest extends AppTest {

    private static final String DRIVER_D = "13900000052";

    @Test
    public void driverTakesHisWaybillByScanningTheDispatchCode() {
        MainActivity main = next(login(DRIVER_D, PASSWORD), MainActivity.class);
        DispatchTest.tap(DispatchTest.fragmentView(main, HomeFragment.class).findViewById(R.id.iv_scanner));
        ScanQRCodeActivity scan = next(main, ScanQRCodeActivity.class);
        scan.onScanResult("CALDANIX56:Y:3101,,石灰石,,P2502-11");
        ThreeButtonDialog ask = (ThreeButtonDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.getContentView().getText().toString().contains("货物名称：石灰石"));
        ask.getConfirmButton().performClick();   // 接单
        waitFor(scan::isFinishing);
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(CarOrderDetailThreeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("id").matches("\\d+"));
    }

    /** 测试司机辛 (13900000061, car 冀A30061) scans the shipper's code of 抢单 goods order HY202501001. */
    @Test
    public void driverSignsForOneCarOfAGoodsOrderByScanningTheShippersCode() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        login("13900000061", PASSWORD);
        ScanQRCodeActivity scan = launch(ScanQRCodeActivity.class);
        scan.onScanResult("CALDANIX56:H:2001,,原煤,,P2501-01");
        ((ThreeButtonDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
        ShipperPublishShowPdfActivity sign = next(scan, ShipperPublishShowPdfActivity.class);
        View button = sign.findViewById(lib.business.app.R.id.btnPdfSign);
        waitFor(button::hasOnClickListeners);            // the contract was fetched and shown
        button.performClick();
        waitFor(sign::isFinishing);
        shadowOf(scan).receiveResult(new Intent(scan, ShipperPublishShowPdfActivity.class),
                shadowOf(sign).getResultCode(), shadowOf(sign).getResultIntent());
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(CarOrderDetailThreeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("id").matches("\\d+"));
    }

    @Test
    public void foreignAndUnknownCodesAreRefused() {
        login(DRIVER_D, PASSWORD);
        ScanQRCodeActivity scan = launch(ScanQRCodeActivity.class);
        scan.onScanResult("https://example.org");
        assertEquals("请扫描有效码", latestToast());

        ScanQRCodeActivity again = launch(ScanQRCodeActivity.class);
        again.onScanResult("CALDANIX56:Y:9999,,砂石,,X");
        ((ThreeButtonDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
        waitFor(again::isFinishing);
        assertEquals("无效的二维码", shadowOf(again).getResultIntent().getStringExtra("showText"));
    }
}
