/*
 * Type resolver for JsonRequestTask that maps every response type to ResponceTwoBean.
 */
package app.withdraw;

import com.ralmevan.basics.okhttp3.entity.ResponceTwoBean;

import app.common.core.net.request.task.JsonRequestTask;

import org.jetbrains.annotations.NotNull;

/**
 * 所有类型的响应都按ResponceTwoBean解析
 */
public final class ResponseTypeResolver implements JsonRequestTask.TypeResolver {
    /**
     * The constructor is package-private, so only classes in app.withdraw, such as
     * AddBankPresenter, can create it.
     */
    ResponseTypeResolver() {
    }

    @NotNull
    @Override
    public Class<?> resolve(int type) {
        // The type argument is ignored, so any value, including zero or a negative one, resolves
        // to the same class.
        return ResponceTwoBean.class;
    }
}
