/*
 * Sends HTTP requests with OkGo, wrapped as RxJava observables, and reports their progress to an
 * IData callback. Each request gets the static default headers plus the Cookie and usrToken
 * values, which are read from stored preferences at call time. get, postBody, postJson and upload
 * all start the request as soon as they are called. onStart and onSubscribe fire when the chain is
 * subscribed, onSuccess fires for a non-401 response on the main thread, and onFinish fires after
 * completion or after an error has been toasted. In the post and upload methods, the response to
 * the WeChat login URL has its Set-Cookie header stored, and buildHeaders attaches that cookie to
 * later requests.
 */
package cn.norletor.game.utils.net;

import android.webkit.WebSettings;

import cn.norletor.game.base.Dollapplication;
import cn.norletor.game.bean.event.MessageEvent;
import cn.norletor.game.os.Logger;
import cn.norletor.game.utils.AppUtils;
import cn.norletor.game.utils.ChannelUtils;
import cn.norletor.game.utils.DollUrl;
import cn.norletor.game.utils.ShareDataUtils;
import cn.norletor.game.utils.UIUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okrx2.adapter.ObservableResponse;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class OkGoUtils {

    /**
     * Header values shared by every request. They are copied into a fresh HttpHeaders for each
     * call, so per-request puts never change this map.
     */
    private static final Map defaultHeaders = new HashMap();


    static {
        // These values are computed once, when the class loads. The channel, version name and user
        // agent therefore come from the application instance as it was at that moment.
        defaultHeaders.put("Accept", "application/json");
        defaultHeaders.put("Content-Type", "application/json;charset=UTF-8");
        defaultHeaders.put("os", "1");
        defaultHeaders.put("channel", ChannelUtils.getChannel(Dollapplication.getInstance()));

        defaultHeaders.put("versionNo", AppUtils.getVersionName());
        defaultHeaders.put("User-Agent", buildUserAgent());
    }

    /**
     * Sends a GET with the given query params and reports to listener. A null listener is allowed,
     * and every callback is then skipped.
     */
    public static void get(final String url, HttpParams httpParams, final IData listener) {
        if (httpParams == null) {
            httpParams = new HttpParams();
        }
        Observable<Response<String>> postObservable = OkGo.<String>get(url)
                .headers(buildHeaders())
                .params(httpParams)
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>());
        // Subscribing here starts the request. doOnSubscribe calls onStart before the downstream
        // onSubscribe passes the Disposable on, both on the calling thread. The network call runs
        // on the io scheduler, and results come back on the main thread. onTerminateDetach drops
        // the chain's references to the observer once it terminates or is disposed.
        postObservable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        if (listener != null) {
                            listener.onStart();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .onTerminateDetach()
                .subscribe(new Observer<Response<String>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The caller can keep this disposable, for example with
                        // DisposableManager.add under a tag, to cancel the request later with
                        // dispose(tag).
                        if (listener != null) {
                            listener.onSubscribe(d);
                        }
                    }

                    @Override
                    public void onNext(Response<String> stringResponse) {

                        // When code() is 401, the user gets a toast and MessageEvent 4 is posted on
                        // the default EventBus. onSuccess is skipped for that response.
                        if (stringResponse.code() == 401) {
                            UIUtils.showToastMessage("登录信息已经失效，请重新登录");
                            MessageEvent messageEvent = MessageEvent.createMessage(4);
                            EventBus.getDefault().post(messageEvent);
                            return;
                        }
                        if (listener != null) {
                            listener.onSuccess(stringResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Failures of the websocket URL request are not toasted, but the listener
                        // still gets onFinish below.
                        if (!url.equals(DollUrl.websocketUrl)) {
                            NetworkExceptionToast.showError(e);
                        }

                        // onFinish runs for errors as well as for normal completion, but onSuccess
                        // does not run on error. That makes onFinish the one place to end loading
                        // state.
                        if (listener != null) {
                            listener.onFinish();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (listener != null) {
                            listener.onFinish();
                        }
                    }
                });
    }

    /**
     * Same as buildHeaders except for the Content-Type, which upload needs for a multipart form
     * body.
     */
    private static HttpHeaders buildMultipartHeaders() {
        HttpHeaders httpHeaders = new HttpHeaders();
        Set<String> keys = defaultHeaders.keySet();
        for (String key : keys) {
            httpHeaders.put(key, (String) defaultHeaders.get(key));
        }
        // The stored Cookie value is the Set-Cookie header that the post and upload methods save
        // after a WeChat login.
        String cookie = ShareDataUtils.get(UIUtils.getAppContext(), "Cookie", "");
        httpHeaders.put("Cookie", cookie);
        Object usrToken = ShareDataUtils.get(UIUtils.getAppContext(), "usrToken", "");
        httpHeaders.put("Authorization", "Basic " + usrToken);
        // Defaults are copied first, so this put replaces the JSON Content-Type taken from
        // defaultHeaders with the multipart one.
        httpHeaders.put("Content-Type", "multipart/form-data; charset=utf-8; boundary=__X_ZWW_BOUNDARY__");
        return httpHeaders;
    }

    /**
     * Builds the headers fresh for every request, so a cookie or token stored after one request is
     * sent with the next one.
     */
    private static HttpHeaders buildHeaders() {
        HttpHeaders httpHeaders = new HttpHeaders();
        Set<String> keys = defaultHeaders.keySet();
        for (String key : keys) {
            httpHeaders.put(key, (String) defaultHeaders.get(key));
        }
        String cookie = ShareDataUtils.get(UIUtils.getAppContext(), "Cookie", "");
        httpHeaders.put("Cookie", cookie);
        Object usrToken = ShareDataUtils.get(UIUtils.getAppContext(), "usrToken", "");
        // The stored usrToken is sent after the "Basic " prefix as it is, without further
        // encoding.
        httpHeaders.put("Authorization", "Basic " + usrToken);
        return httpHeaders;
    }

    /**
     * Builds the User-Agent header from the system WebView user agent, escaping characters that
     * are not allowed in HTTP header values.
     */
    private static String buildUserAgent() {
        String userAgent;
        try {
            userAgent = WebSettings.getDefaultUserAgent(Dollapplication.getInstance());
        } catch (Exception e) {
            // Used when the WebView user agent cannot be read, for example when WebSettings
            // throws.
            userAgent = System.getProperty("http.agent");
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0, length = userAgent.length(); i < length; i++) {
            char c = userAgent.charAt(i);
            if (c <= '\u001f' || c >= '\u007f') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Sends body as the JSON request body without changing it. Otherwise it works like postJson.
     */
    public static void postBody(final String url, final IData listener, String body) {

        Observable<Response<String>> postObservable = OkGo.<String>post(url)
                .headers(buildHeaders())
                .upJson(body)
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>());
        postObservable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        if (listener != null) {
                            listener.onStart();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .onTerminateDetach()
                .subscribe(new Observer<Response<String>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (listener != null) {
                            listener.onSubscribe(d);
                        }
                    }

                    @Override
                    public void onNext(Response<String> stringResponse) {
                        // On 401 onSuccess is skipped, but if the stream then completes,
                        // onComplete still calls onFinish, so loading state is ended either way.
                        if (stringResponse.code() == 401) {
                            UIUtils.showToastMessage("登录信息已经失效，请重新登录");
                            MessageEvent messageEvent = MessageEvent.createMessage(4);
                            EventBus.getDefault().post(messageEvent);
                            return;
                        }
                        // Only a response to the WeChat login URL updates the stored cookie. A
                        // failure while saving it is logged, and onSuccess still runs.
                        if (DollUrl.wechatLoginUrl.equals(url)) {
                            try {
                                String cookies = stringResponse.headers().get("Set-Cookie");
                                ShareDataUtils.put(UIUtils.getAppContext(), "Cookie", cookies);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Logger.info("qinda:获取cookie失败");
                            }
                        }
                        if (listener != null) {
                            listener.onSuccess(stringResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        NetworkExceptionToast.showError(e);
                        if (listener != null) {
                            listener.onFinish();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (listener != null) {
                            listener.onFinish();
                        }
                    }
                });
    }

    /**
     * Posts param as a JSON object body, with the same callback flow and 401 and cookie handling
     * as postBody.
     */
    public static void postJson(final String url, Map param, final IData listener) {
        if (param == null) {
            param = new HashMap();
        }
        // The map is turned into JSON text with JSONObject. A null map becomes an empty one, which
        // sends {}. Example: {id=5} is sent as {"id":5}.
        Observable<Response<String>> postObservable = OkGo.<String>post(url)
                .headers(buildHeaders())
                .upJson(new JSONObject(param).toString())
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>());
        postObservable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        if (listener != null) {
                            listener.onStart();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .onTerminateDetach()
                .subscribe(new Observer<Response<String>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (listener != null) {
                            listener.onSubscribe(d);
                        }
                    }

                    @Override
                    public void onNext(Response<String> stringResponse) {

                        if (stringResponse.code() == 401) {
                            UIUtils.showToastMessage("登录信息已经失效，请重新登录");
                            MessageEvent messageEvent = MessageEvent.createMessage(4);
                            EventBus.getDefault().post(messageEvent);
                            return;
                        }
                        if (DollUrl.wechatLoginUrl.equals(url)) {
                            try {
                                String cookies = stringResponse.headers().get("Set-Cookie");
                                ShareDataUtils.put(UIUtils.getAppContext(), "Cookie", cookies);
                                Logger.info("login cookie saved");
                            } catch (Exception e) {
                                e.printStackTrace();
                                Logger.info("qinda:获取cookie失败");
                            }
                        }
                        if (listener != null) {
                            listener.onSuccess(stringResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        NetworkExceptionToast.showError(e);
                        if (listener != null) {
                            listener.onFinish();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (listener != null) {
                            listener.onFinish();
                        }
                    }
                });
    }

    /**
     * Callback order for one request: onStart, then onSubscribe, then onSuccess for each non-401
     * response, then onFinish after completion or error.
     */
    public interface IData {
        void onStart();

        void onSubscribe(Disposable disposable);

        void onSuccess(Response<String> stringResponse);

        void onFinish();

    }

    /**
     * Gives onStart and onFinish empty bodies, so a subclass only has to implement onSubscribe and
     * onSuccess.
     */
    public abstract static class DataImpl implements IData {
        @Override
        public void onStart() {

        }

        @Override
        public void onFinish() {
        }
    }


    /**
     * Posts params as a multipart form using the multipart headers. Its callback, 401 and cookie
     * handling is the same as postJson.
     */
    public static void upload(final String url, HttpParams params, final IData listener) {
        Observable<Response<String>> observable = OkGo.<String>post(url)
                .headers(buildMultipartHeaders())
                .params(params)
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>());
        observable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        if (listener != null) {
                            listener.onStart();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .onTerminateDetach()
                .subscribe(new Observer<Response<String>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (listener != null) {
                            listener.onSubscribe(d);
                        }
                    }

                    @Override
                    public void onNext(Response<String> stringResponse) {
                        // Logs the raw response body before the 401 check, so rejected uploads are
                        // logged too.
                        Logger.info("file  response=" + stringResponse.body());
                        if (stringResponse.code() == 401) {
                            UIUtils.showToastMessage("登录信息已经失效，请重新登录");
                            MessageEvent messageEvent = MessageEvent.createMessage(4);
                            EventBus.getDefault().post(messageEvent);
                            return;
                        }
                        if (DollUrl.wechatLoginUrl.equals(url)) {
                            try {
                                String cookies = stringResponse.headers().get("Set-Cookie");
                                ShareDataUtils.put(UIUtils.getAppContext(), "Cookie", cookies);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Logger.info("qinda:获取cookie失败");
                            }
                        }
                        if (listener != null) {
                            listener.onSuccess(stringResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        NetworkExceptionToast.showError(e);
                        if (listener != null) {
                            listener.onFinish();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (listener != null) {
                            listener.onFinish();
                        }
                    }
                });
    }
}
