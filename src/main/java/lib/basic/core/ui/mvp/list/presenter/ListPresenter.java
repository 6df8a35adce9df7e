package lib.basic.core.ui.mvp.list.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.ralmevan.basics.okhttp3.entity.InfomationResponceListEntity;
import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;
import com.ralmevan.basics.ui.mvp.list.view.BaseListSmartLayoutFragment;

import java.util.ArrayList;
import java.util.List;

import app.App;
import app.common.core.net.request.task.RequestTask;
import app.lib.core.callback.GlobalResponseCallback;
import app.lib.core.http.callback.ResponseCallback;
import app.ui.mvp.presenter.Presenter;
import okhttp3.Call;
import okhttp3.RequestBody;

/**
 * 分页列表的 P 层。请求类型：1001 首次加载，1002 下拉刷新，1003 加载更多。
 * 请求发到 {@link #getRequestKey(int)}，请求体由 {@link #createRequest(int)} 给出（其中按类型设置 {@link #pageNum}）；
 * 响应的 data 为分页列表（objs、page.allPageNum），objs 的每项按 {@link #getItemClass(int)} 解析后交给视图：
 * 有数据 onDataLoaded，没有数据 onRequestEnd + onStateChanged，失败 onLoadResult（加载更多失败时页码退回）。
 *
 * @param <D> 列表项
 */
public abstract class ListPresenter<D> implements Presenter<BaseListSmartLayoutFragment>,
        ResponseCallback<ResponceJsonEntity<?>> {

    public int pageNum = 1;
    public int pageSize = 10;
    protected BaseListSmartLayoutFragment view;

    private final Gson gson = new Gson();
    private final RequestTask<ResponceJsonEntity<?>> task = new RequestTask<ResponceJsonEntity<?>>() {
        @Override
        protected Class<?> getResponseClass(int requestType) {
            return ListPresenter.this.getResponseClass(requestType);
        }
    };

    /**
     * 分页列表响应，列表项先保留为 JSON
     */
    static class PageResponse extends ResponceJsonEntity<InfomationResponceListEntity<JsonElement>> {
    }

    protected abstract Class<?> getItemClass(int type);

    /**
     * 响应实体类，默认为列表项保留为 JSON 的分页响应；返回项已带类型的实体时，各项原样交给视图
     */
    protected Class<?> getResponseClass(int type) {
        return PageResponse.class;
    }

    protected abstract RequestBody createRequest(int type);

    protected abstract String getRequestKey(int type);

    @Override
    public void attachView(BaseListSmartLayoutFragment view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        task.clearRequest();
        view = null;
    }

    /**
     * 按类型请求：1003 加载更多，其余刷新
     */
    public void requestData(int type) {
        if (type == 1003) {
            loadMore(type);
        } else {
            refresh(type);
        }
    }

    public void refresh(int requestType) {
        send(requestType);
    }

    public void loadMore(int requestType) {
        send(requestType);
    }

    /**
     * 加载更多失败后退回到上一页
     */
    public void resetPaging() {
        if (--pageNum < 1) {
            pageNum = 1;
        }
    }

    private void send(int type) {
        if (view != null) {
            view.onRequestStart(type, "加载中...");
        }
        task.execute(getRequestKey(type), createRequest(type), type, this, false, this);
    }

    /**
     * 把一页数据交给视图；entity 为 null 按失败处理
     */
    public void deliverData(ResponceJsonEntity entity, int type) {
        if (view == null) {
            return;
        }
        if (entity == null || !(entity.data instanceof InfomationResponceListEntity)) {
            onLoadFailed(type);
            return;
        }
        InfomationResponceListEntity<?> page = (InfomationResponceListEntity<?>) entity.data;
        List<Object> items = new ArrayList<>();
        if (page.getObjs() != null) {
            for (Object obj : page.getObjs()) {
                items.add(obj instanceof JsonElement ? gson.fromJson((JsonElement) obj, getItemClass(type)) : obj);
            }
        }
        if (items.isEmpty()) {
            if (type == 1003) {
                resetPaging();
            }
            view.onRequestEnd(type, true);
            view.onStateChanged(type);
            return;
        }
        int pages = page.getPage() == null ? pageNum : page.getPage().getAllPageNum();
        view.onDataLoaded(items, pages, type);
    }

    private void onLoadFailed(int type) {
        if (type == 1003) {
            resetPaging();
        }
        if (view != null) {
            view.onLoadResult(type);
        }
    }

    @Override
    public void onFailure(int requestType, Call call, Exception e) {
        onLoadFailed(requestType);
    }

    @Override
    public void onTimeout(int requestType) {
        onLoadFailed(requestType);
    }

    @Override
    public void onParseError(int requestType) {
        onLoadFailed(requestType);
    }

    /**
     * 服务端拦截（登录失效、需要认证）：按失败处理，并交给全局回调
     */
    @Override
    public void onIntercept(ResponceJsonEntity<?> entity, int interceptor, int requestType) {
        onLoadFailed(requestType);
        GlobalResponseCallback callback = App.getInstance().getResponseCallback();
        if (callback != null) {
            callback.onResponse(entity, interceptor, requestType);
        }
    }

    @Override
    public void onSuccess(ResponceJsonEntity<?> entity, int requestType) {
        deliverData(entity, requestType);
    }
}
