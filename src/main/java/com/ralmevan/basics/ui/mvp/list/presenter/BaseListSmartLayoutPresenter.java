/*
 * Base presenter for a paged list fragment that sends requests through a model and passes each
 * outcome back to the fragment view. toService shows a loading animation and then either shows a
 * toast while a request is pending or posts the subclass's URL and body. The inner model decodes
 * responses into the class that getClazz gives for each request type. On no network or a timeout,
 * the animation is hidden, the view is set to no response and a string resource is shown;
 * subclasses may override those strings. The public page counter drops by one on a no-network
 * failure, but on a timeout only for type 1003.
 */
package com.ralmevan.basics.ui.mvp.list.presenter;

import com.ralmevan.basics.R;
import com.ralmevan.basics.okhttp3.entity.InfomationResponceListEntity;
import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;
import com.ralmevan.basics.okhttp3.listener.RequestCallback;
import com.ralmevan.basics.ui.mvp.list.view.BaseListSmartLayoutFragment;
import com.ralmevan.basics.ui.mvp.model.BaseMvpModel;
import com.ralmevan.basics.ui.mvp.model.ModelInterface;
import com.ralmevan.basics.ui.mvp.presenter.BaseFrgPresenter;
import app.util.toolkit.ToastUtil;

import okhttp3.Call;
import okhttp3.RequestBody;

public abstract class BaseListSmartLayoutPresenter<F> extends BaseFrgPresenter<BaseListSmartLayoutFragment>implements
        RequestCallback<ResponceJsonEntity> {

    public int page=1; //第几页
    public int onePageItemSize =10;

    @Override
    public void initView() {

    }

    @Override
    public ModelInterface getModel() {
        // Builds a new inner model on each call, so the response class always comes from this
        // presenter's getClazz.
        MvpModel mvpModel=new MvpModel();
        return mvpModel;
    }

    /**
     * A non-static inner class, so setResponClass can reach the enclosing presenter's abstract
     * getClazz.
     */
    class MvpModel extends BaseMvpModel {

        @Override
        protected Class<?> setResponClass(int requestType) {
            return getClazz(requestType);
        }
    }

    protected abstract Class<?> getClazz(int requestType);

    protected abstract String getUrl(int requestType);

    protected abstract RequestBody getRequestBody(int requestType);

    public void toService(int requestType) {
        // The animation is shown before the pending check, so it appears even when no new request
        // is posted.
        view.showUplodingAnim(requestType, "请求数据中");
        if (model.getRequestTage()) {
            ToastUtil.showText("正在等待响应，请稍后");
        }else {
            // The URL and body are read from the subclass for this request type, and this
            // presenter is passed as the callback.
            model.toPostBodyService(getUrl(requestType), getRequestBody(requestType), requestType, this,false,this);
        }
    }

    /**
     * 默认返回网络为首
     * @return 要显示的提示字符串的参数
     */
    protected int getRealizeShowNoNetwork(int requestType){return R.string.please_test_the_network;}

    /**
     * 默认返回流量为首
     * @return 要显示的提示字符串的参数
     */
    protected int getRealizeShowLoserPage(int requestType){return R.string.network_traffic;}

    /**
     * Skipped entirely when pageExist is false. Example: if page is 3 with type 1002,
     * restorePageNum makes it 2 and deleteLoadingAnim leaves it alone. With type 1003, only
     * deleteLoadingAnim lowers it to 2.
     */
    @Override
    public void noNetworkConnected(int requestType, Call call, Exception e) {
        if (pageExist) {
            // The page number is lowered here for other types; deleteLoadingAnim lowers it for
            // type 1003, so each type drops one page.
            if (requestType != 1003) {
                restorePageNum();
            }
            deleteLoadingAnim(requestType,false);
            if (view!=null){
                view.setNoResponse(requestType);
            }
            ToastUtil.showSystemMessage(getRealizeShowNoNetwork(requestType));
        }
    }

    @Override
    public void interceptor(ResponceJsonEntity jsonBean, int interceptor, int requestType) {

    }

    /**
     * Unlike noNetworkConnected, this lowers page only for type 1003, through deleteLoadingAnim.
     * Pages for all other types stay as they are.
     */
    @Override
    public void requestTimeOutMainThread(int requestType) {
        if (pageExist) {
            deleteLoadingAnim(requestType,false);
            if (view!=null){
                view.setNoResponse(requestType);
            }
            ToastUtil.showSystemMessage(getRealizeShowLoserPage(requestType));
        }
    }

    /**
     * Shows the empty-data state without checking pageExist or hiding the loading animation.
     */
    @Override
    public void analysisEntityError(int requestType) {
        if (view!=null){
            view.setServiceNoData(requestType);
        }
    }

    /**
     * data must be an InfomationResponceListEntity, or the cast throws ClassCastException. If data
     * is null, or objs is null or empty, the view shows the empty-data state. Otherwise the items
     * and the total page count go to setListData.
     */
    @Override
    public void onResponseEntity(ResponceJsonEntity jsonBean, int requestType) {
        InfomationResponceListEntity getData = null;
        if (jsonBean.data!=null) {
            getData = (InfomationResponceListEntity) jsonBean.data;
        }
        if (getData == null) {
            if (view!=null){
                view.setServiceNoData(requestType);
            }
        }else {
            if (getData.getObjs()==null||getData.getObjs().size()<1){
                if (view!=null){
                    view.setServiceNoData(requestType);
                }
            }else {
                if (view!=null){
                    view.setListData(getData.getObjs(),getData.getPage().getAllPageNum(),requestType);
                }
            }
        }
    }



    /**
     * b is passed on as the cancel flag of hintUplodingAnim, and both callers here pass false.
     */
    private void deleteLoadingAnim(int requestType, boolean b) {
        // 1003: request type whose failure rolls back the page number
        if (requestType == 1003) {
            restorePageNum();
        }
        if (view!=null){
            view.hintUplodingAnim(requestType,b);
        }
    }

    /**
     * Lowers page by one but never below 1. For example, 2 becomes 1, while 1 becomes 0 and is
     * then reset to 1.
     */
    public void restorePageNum() {
        page--;
        if (page<1) {
            page=1;
        }
    }
}
