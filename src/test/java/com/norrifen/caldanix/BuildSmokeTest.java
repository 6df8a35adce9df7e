package com.norrifen.caldanix;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.norrifen.caldanix.bean.OrderItemBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The build's first run: the app's resources load and a paged list answer fills its bean. */
@RunWith(RobolectricTestRunner.class)
public class BuildSmokeTest {

    @Test
    public void pagedListAnswerFillsOrderItemBean() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("Caldanix", app.getString(R.string.app_name));

        OrderItemBean bean = new Gson().fromJson("{\"objs\":[{\"ccyq\":\"1\",\"ccyqmc\":\"9.6m\"}],"
                + "\"page\":{\"allPageNum\":3,\"allRowNum\":21,\"curPageNum\":1,\"rowOfPage\":10}}", OrderItemBean.class);
        assertEquals(3, bean.getPage().allPageNum);
        assertEquals("9.6m", bean.getObjs().get(0).ccyqmc);
    }
}
