package com.norrifen.caldanix.cars;

import static com.norrifen.caldanix.cars.CarsTest.pickPhoto;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.baidu.ocr.sdk.OCR;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.authentication.vehicle.CarAuthenticationActivity;
import com.norrifen.caldanix.activity.authentication.vehicle.CarsManageActivity;
import com.norrifen.caldanix.support.AppTest;

import org.junit.Test;

/**
 * 19.2 + 19.3: carrier 测试物流壬, whose OCR config reads the road transport certificate on the
 * device, adds a car; the SDK's text lines are parsed into the certificate's numbers.
 */
public class OcrOnDeviceTest extends AppTest {

    @Test
    public void roadTransportCertificateIsReadOnTheDevice() {
        login("13900000037", PASSWORD);
        CarsManageActivity list = launch(CarsManageActivity.class);
        click(list, R.id.btn_add_cars);
        CarAuthenticationActivity add = next(list, CarAuthenticationActivity.class);
        CarsTest.waitForOcrConfig();

        OCR.getInstance(add).answerNext("{\"log_id\":1,\"words_result_num\":6,\"words_result\":["
                + "{\"words\":\"道路运输证\"},{\"words\":\"冀交运管字 130100000037号\"},"
                + "{\"words\":\"业户名称 测试物流壬\"},{\"words\":\"经营许可证号 130100000038\"},"
                + "{\"words\":\"车辆号牌 冀A37037\"},{\"words\":\"核发机关 测试市道路运输管理局\"}]}");
        pickPhoto(add, R.id.ll_road_trans);
        EditText road = add.findViewById(R.id.et_road_transport_num);
        waitFor(() -> "130100000037".equals(road.getText().toString()));
        assertEquals("130100000038", ((EditText) add.findViewById(R.id.et_jyxkzh_num)).getText().toString());
    }
}
