package com.norrifen.caldanix.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.norrifen.caldanix.support.AppTest;
import com.ralmevan.basics.configuration.ProjectBaseUrls;
import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;
import com.ralmevan.basics.okhttp3.listener.RequestCallback;
import com.ralmevan.basics.ui.mvp.model.CommonMvpModel;

import org.junit.Test;

import okhttp3.Call;

/**
 * The MVP model shared by the wallet and list presenters routes each server answer to the
 * presenter's callbacks: a refusal (flag L, not signed in) to interceptor with code 1, an
 * accepted answer to onResponseEntity, each read into the class the presenter registered.
 */
public class SharedBasesTest extends AppTest {

    static class Recorder implements RequestCallback<ResponceJsonEntity> {
        String route;
        int code;
        ResponceJsonEntity entity;

        @Override public void onResponseEntity(ResponceJsonEntity e, int id) { route = "ok"; entity = e; }
        @Override public void analysisEntityError(int id) { route = "parse"; }
        @Override public void noNetworkConnected(int id, Call call, Exception e) { route = "network"; }
        @Override public void requestTimeOutMainThread(int id) { route = "timeout"; }
        @Override public void interceptor(ResponceJsonEntity e, int c, int id) { route = "intercept"; code = c; entity = e; }
    }

    @Test
    public void modelRoutesRefusalToInterceptorAndAnswerToResponse() {
        CommonMvpModel model = new CommonMvpModel();
        // as the presenters do: answers of these types are read into an entity with any data
        model.setInterface(type -> ResponceJsonEntity.class);

        Recorder refused = new Recorder();
        model.toPostJsonService(ProjectBaseUrls.BASE_URL + "app/sourceOfGoods_queryList.do", "", 7, this, false, refused);
        waitFor(() -> refused.route != null);
        assertEquals("intercept", refused.route);
        assertEquals(1, refused.code);
        assertEquals("L", refused.entity.flag);

        Recorder accepted = new Recorder();
        model.toPostJsonService(ProjectBaseUrls.BASE_URL + "app/appConfig_getAllTable.do", "", 8, this, false, accepted);
        waitFor(() -> accepted.route != null);
        assertEquals("ok", accepted.route);
        assertEquals("Y", accepted.entity.flag);
        assertEquals(ResponceJsonEntity.class, accepted.entity.getClass());
    }

    @Test
    public void clearedRequestIsNotDelivered() {
        CommonMvpModel model = new CommonMvpModel();
        Recorder cancelled = new Recorder();
        model.toPostJsonService(ProjectBaseUrls.BASE_URL + "app/appConfig_getAllTable.do", "", 9, this, false, cancelled);
        model.clearData();
        assertEquals(false, model.getRequestTage());
        Recorder next = new Recorder();
        model.toPostJsonService(ProjectBaseUrls.BASE_URL + "app/appConfig_getAllTable.do", "", 10, this, false, next);
        waitFor(() -> next.route != null);
        assertNull(cancelled.route);
    }
}
