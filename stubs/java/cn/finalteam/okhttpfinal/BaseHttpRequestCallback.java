// Stand-in for okhttpfinal's BaseHttpRequestCallback (the library is served by no registry here).
// T comes from the subclass's generic superclass: String or a raw callback gets the body as text,
// any other class is parsed from JSON with Gson.
package cn.finalteam.okhttpfinal;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class BaseHttpRequestCallback<T> {

    public void onStart() {
    }

    protected void onSuccess(T t) {
    }

    public void onFailure(int errorCode, String msg) {
    }

    public void onFinish() {
    }

    Type resultType() {
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            return ((ParameterizedType) superclass).getActualTypeArguments()[0];
        }
        return String.class;
    }

    @SuppressWarnings("unchecked")
    void deliver(Object result) {
        onSuccess((T) result);
    }
}
