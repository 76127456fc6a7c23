// Stand-in for OkGo 3 (com.lzy.okgo): no registry serves OkGo 3 in a version whose API the app uses.
// A GET request: the params go into the query string.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.RequestBody;

public class GetRequest<T> extends Request<T, GetRequest<T>> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected RequestBody generateRequestBody() {
        return null;
    }

    @Override
    public okhttp3.Request generateRequest(RequestBody requestBody) {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            for (String value : e.getValue()) urlBuilder.addQueryParameter(e.getKey(), value);
        }
        return new okhttp3.Request.Builder().url(urlBuilder.build()).headers(buildHeaders()).get().build();
    }
}
