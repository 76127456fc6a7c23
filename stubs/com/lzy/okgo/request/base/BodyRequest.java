// Stand-in for OkGo 3 (com.lzy.okgo): no registry serves OkGo 3 in a version whose API the app uses.
// A request with a body: the JSON text given, else multipart when files are present, else a form of the params.
package com.lzy.okgo.request.base;

import com.lzy.okgo.model.HttpParams;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {
    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");

    protected transient MediaType mediaType;
    protected String content;

    public BodyRequest(String url) {
        super(url);
    }

    public R upJson(String json) {
        content = json;
        mediaType = MEDIA_TYPE_JSON;
        return (R) this;
    }

    @Override
    protected RequestBody generateRequestBody() {
        // Only upJson sets content in this stub; OkGo's other body sources, such as upString,
        // upBytes, upFile, a preset RequestBody and the isMultipart switch, are absent.
        if (content != null && mediaType != null) {
            return RequestBody.create(mediaType, content);
        }
        if (!params.fileParamsMap.isEmpty()) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
                for (String value : e.getValue()) builder.addFormDataPart(e.getKey(), value);
            }
            for (Map.Entry<String, List<HttpParams.FileWrapper>> e : params.fileParamsMap.entrySet()) {
                for (HttpParams.FileWrapper w : e.getValue()) {
                    builder.addFormDataPart(e.getKey(), w.fileName, RequestBody.create(w.contentType, w.file));
                }
            }
            return builder.build();
        }
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            for (String value : e.getValue()) builder.add(e.getKey(), value);
        }
        return builder.build();
    }
}
