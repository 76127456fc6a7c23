// Stand-in for OkGo 3 (com.lzy.okgo): no registry serves OkGo 3 in a version whose API the app uses.
// Turns the okhttp response into the request's result type.
package com.lzy.okgo.convert;

public interface Converter<T> {
    T convertResponse(okhttp3.Response response) throws Throwable;
}
