package app.common.core.net.request.task;

import com.ralmevan.basics.okhttp3.entity.ResponceBean;
import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;

/**
 * 按请求类型选择响应实体的请求任务；未设置 TypeResolver 时都按 ResponceBean 解析。
 */
public class JsonRequestTask<D extends ResponceJsonEntity<?>> extends RequestTask<D> {

    /**
     * 请求类型 -> 响应实体类型
     */
    public interface TypeResolver {
        Class<?> resolve(int requestType);
    }

    private TypeResolver typeResolver;

    /**
     * A later call replaces the earlier resolver.
     */
    public void setTypeResolver(TypeResolver typeResolver) {
        this.typeResolver = typeResolver;
    }

    @Override
    protected Class<?> getResponseClass(int requestType) {
        if (typeResolver == null) {
            return ResponceBean.class;
        }
        return typeResolver.resolve(requestType);
    }
}
