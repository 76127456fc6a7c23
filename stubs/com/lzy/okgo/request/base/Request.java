// Stand-in for OkGo 3 (com.lzy.okgo): no registry serves OkGo 3 in a version whose API the app uses.
// A request being built: url, headers, params (with OkGo's common ones), converter; it becomes an
// okhttp call on the client set in OkGo.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.AdapterParam;
import com.lzy.okgo.adapter.CacheCall;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import java.io.Serializable;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> implements Serializable {
    protected String url;
    protected int retryCount;
    protected CacheMode cacheMode;
    protected HttpParams params = new HttpParams();
    protected HttpHeaders headers = new HttpHeaders();
    protected transient Converter<T> converter;

    public Request(String url) {
        this.url = url;
        // OkGo's constructor also adds Accept-Language and User-Agent headers and takes the cache
        // time; this stub copies only the common headers and params, the retry count and the cache
        // mode.
        OkGo go = OkGo.getInstance();
        if (go.getCommonHeaders() != null) headers.put(go.getCommonHeaders());
        if (go.getCommonParams() != null) params.put(go.getCommonParams());
        retryCount = go.getRetryCount();
        cacheMode = go.getCacheMode();
    }

    public R headers(HttpHeaders headers) {
        this.headers.put(headers);
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R converter(Converter<T> converter) {
        this.converter = converter;
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public Converter<T> getConverter() {
        return converter;
    }

    protected Headers buildHeaders() {
        Headers.Builder builder = new Headers.Builder();
        for (Map.Entry<String, String> e : headers.headersMap.entrySet()) {
            builder.add(e.getKey(), e.getValue());
        }
        return builder.build();
    }

    protected abstract RequestBody generateRequestBody();

    public abstract okhttp3.Request generateRequest(RequestBody requestBody);

    /** A new okhttp call for this request on OkGo's client. */
    public okhttp3.Call getRawCall() {
        // OkGo wraps the body to report upload progress and uses a per-request client when one is
        // set; this stub always calls newCall on OkGo's shared client with the plain body.
        return OkGo.getInstance().getOkHttpClient().newCall(generateRequest(generateRequestBody()));
    }

    public <E> E adapt(CallAdapter<T, E> callAdapter) {
        return callAdapter.adapt(new CacheCall<>(this), new AdapterParam());
    }

    public void execute(Callback<T> callback) {
        new CacheCall<>(this).execute(callback);
    }
}
