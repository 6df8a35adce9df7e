package app.ui.mvp.presenter;

import app.common.core.net.request.task.RequestTask;

import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;

/**
 * P层基类：绑定视图时创建请求任务，然后开始加载。
 * <p>
 * 子类用以下任一写法提供请求任务：{@link #createTask()}、{@link #createModel()}、{@link #createRequestTask()}；
 * 用以下任一写法开始加载：{@link #initialize()}、{@link #onStart()}、{@link #loadData()}、{@link #onInit()}。
 * {@link #task} 与 {@link #model} 是同一个请求任务。
 *
 * @param <T> 视图
 */
public abstract class BasePresenter<T> implements Presenter<T> {

    protected T view;
    @SuppressWarnings("rawtypes")
    protected RequestTask task;
    @SuppressWarnings("rawtypes")
    protected RequestTask model;

    @Override
    public void attachView(T view) {
        this.view = view;
        onCreate();
        task = createTask();
        model = task;
        initialize();
    }

    @Override
    public void detachView() {
        if (task != null) {
            task.clearRequest();
        }
        view = null;
    }

    /**
     * 视图已绑定、请求任务创建之前调用
     */
    public void onCreate() {
    }

    /**
     * 请求任务；默认取 {@link #createModel()}
     */
    public RequestTask<? extends ResponceJsonEntity<?>> createTask() {
        return createModel();
    }

    /**
     * 请求任务；默认取 {@link #createRequestTask()}
     */
    public RequestTask<? extends ResponceJsonEntity<?>> createModel() {
        return createRequestTask();
    }

    /**
     * 请求任务；默认没有（不发请求的 P 层）
     */
    public RequestTask<? extends ResponceJsonEntity<?>> createRequestTask() {
        return null;
    }

    /**
     * 请求任务创建后开始加载；默认转 {@link #onStart()}
     */
    public void initialize() {
        onStart();
    }

    /**
     * 默认转 {@link #loadData()}
     */
    public void onStart() {
        loadData();
    }

    /**
     * 默认转 {@link #onInit()}
     */
    public void loadData() {
        onInit();
    }

    /**
     * 默认没有需要首先加载的数据
     */
    public void onInit() {
    }

    /**
     * 视图状态变化（type 为状态）时由视图调用；默认不处理
     */
    public void onStateChanged(int type) {
    }
}
