/*
 * Model whose response class comes from an optional callback and falls back to ResponceBean when
 * none is set. Callers set the callback with setInterface. clear runs the base clear and drops the
 * callback, after which decoding falls back to ResponceBean again.
 */
package com.ralmevan.basics.ui.mvp.model;

import com.ralmevan.basics.okhttp3.entity.ResponceBean;
import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;

/*
*  新加需要,需要在Model中定义个实例,以便外部Presenter使用
* */
public class CommonMvpModel extends BaseMvpModel<ResponceJsonEntity> {

    private CommonMvpModelInterface mCommonMvpModelInterface;

    @Override
    protected Class<?> setResponClass(int requestType) {
        if (mCommonMvpModelInterface == null) {
            return ResponceBean.class;
        }
        return mCommonMvpModelInterface.getResponClass(requestType);
    }

    public interface CommonMvpModelInterface{
        Class<?> getResponClass(int requestType);
    }

    public void setInterface(CommonMvpModelInterface setInterface) {
        this.mCommonMvpModelInterface = setInterface;
    }

    @Override
    public void clearData() {
        super.clearData();
    }

    /**
     * 外部调用清空其中界面处理的类
     */
    @Override
    public void clear(){
        super.clear();
        mCommonMvpModelInterface = null;
    }
}
