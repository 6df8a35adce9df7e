package com.ralmevan.basics.ui.mvc.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralmevan.basics.okhttp3.entity.ResponceBean;
import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;
import com.ralmevan.basics.okhttp3.listener.RequestCallback;
import com.ralmevan.basics.ui.mvp.model.CommonMvpModel;

import okhttp3.Call;

/**
 * Fragment that posts its requests itself: {@link #sendRequest} posts the JSON tag to the key
 * (the URL) and routes the answer by request type: an accepted answer to onDataResponse, a
 * refused one to onUnhandledResponse, an unreadable one to onFirstPageLoad, no network or a
 * timeout to onRefreshPage. The first page (type 1001) is asked for once the view is created.
 */
public abstract class MvcRequestFragment extends BaseFragment implements ListRequestProvider {

    /** The host screen, in which the loading dialog of a first load is shown (set on attach). */
    protected Context view;
    /** When false the fragment skips answers while it is hidden and leaves the list as it is. */
    protected boolean useCache = true;
    /** True from sending a request until its answer is handled. */
    protected boolean isDataInitiated;
    /** Server time of the last non-empty page. */
    protected long nowDate;

    private final CommonMvpModel model = new CommonMvpModel();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        view = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = createView(inflater);
        initData(root, savedInstanceState);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        model.setInterface(this::getResponseClass);
        onViewCreated(view);
        sendRequest(getRequestKey(1001), getRequestTag(1001), 1001);
    }

    protected void onViewCreated(View view) {
    }

    /** The class the answer of a request type is read into; a list answer needs one whose data is a list entity. */
    protected Class<?> getResponseClass(int refreshType) {
        return ResponceBean.class;
    }

    /** While a tap is filtered as a double tap, or a request is still out, clicks do nothing. */
    protected boolean isClickDisabled() {
        return isFastClick() || isDataInitiated;
    }

    public void sendRequest(String url, String json, final int refreshType) {
        isDataInitiated = true;
        dispatchAction(refreshType);
        model.toPostJsonService(url, json, refreshType, this, false, new RequestCallback<ResponceJsonEntity>() {
            @Override
            public void onResponseEntity(ResponceJsonEntity entity, int id) {
                isDataInitiated = false;
                onDataResponse(entity, id);
            }

            @Override
            public void analysisEntityError(int id) {
                isDataInitiated = false;
                onFirstPageLoad(id);
            }

            @Override
            public void noNetworkConnected(int id, Call call, Exception e) {
                isDataInitiated = false;
                onRefreshPage(id);
            }

            @Override
            public void requestTimeOutMainThread(int id) {
                isDataInitiated = false;
                onRefreshPage(id);
            }

            @Override
            public void interceptor(ResponceJsonEntity entity, int code, int id) {
                isDataInitiated = false;
                onUnhandledResponse(entity, id);
            }
        });
    }

    @Override
    public void onDestroy() {
        model.clear();
        super.onDestroy();
    }

    protected abstract void onRefreshPage(int refreshType);

    protected abstract void onFirstPageLoad(int refreshType);

    protected abstract void onDataResponse(Object object, int refreshType);

    protected abstract void dispatchAction(int type);

    protected abstract void initData(View view, Bundle savedInstanceState);

    protected abstract void onUnhandledResponse(Object object, int refreshType);
}
