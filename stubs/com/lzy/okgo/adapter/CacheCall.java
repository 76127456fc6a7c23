// Stand-in for OkGo 3 (com.lzy.okgo): no registry serves OkGo 3 in a version whose API the app uses.
// Runs a request through okhttp (no response cache is kept): 404 and 5xx answers and failures give an
// error Response, a timed-out attempt is retried up to the request's retry count, and with a callback
// the result is delivered on the main thread (onStart, onSuccess or onError, onFinish).
package com.lzy.okgo.adapter;

import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.net.SocketTimeoutException;

public class CacheCall<T> implements Call<T> {
    private final Request<T, ? extends Request> request;
    private volatile boolean canceled;
    private boolean executed;
    private okhttp3.Call rawCall;

    public CacheCall(Request<T, ? extends Request> request) {
        this.request = request;
    }

    @Override
    public Response<T> execute() {
        return execute(request.getConverter());
    }

    private Response<T> execute(Converter<T> converter) {
        synchronized (this) {
            if (executed) throw new IllegalStateException("Already executed.");
            executed = true;
        }
        int attempt = 0;
        while (true) {
            okhttp3.Call raw;
            try {
                raw = request.getRawCall();
            } catch (Throwable t) {
                return Response.error(null, t);
            }
            synchronized (this) {
                rawCall = raw;
                if (canceled) raw.cancel();
            }
            okhttp3.Response response = null;
            try {
                response = raw.execute();
                int code = response.code();
                if (code == 404 || code >= 500) {
                    response.close();
                    return Response.error(response, new HttpException(code, response.message()));
                }
                T body = converter.convertResponse(response);
                return Response.success(body, response);
            } catch (SocketTimeoutException e) {
                if (attempt++ < request.getRetryCount() && !canceled) continue;
                return Response.error(response, e);
            } catch (Throwable t) {
                return Response.error(response, t);
            }
        }
    }

    @Override
    public void execute(final Callback<T> callback) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onStart(request);
            }
        });
        final Converter<T> converter = request.getConverter() != null ? request.getConverter() : callback;
        OkGo.getInstance().getOkHttpClient().dispatcher().executorService().execute(new Runnable() {
            @Override
            public void run() {
                final Response<T> response = execute(converter);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (response.isSuccessful()) {
                            callback.onSuccess(response);
                        } else {
                            callback.onError(response);
                        }
                        callback.onFinish();
                    }
                });
            }
        });
    }

    private static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            OkGo.getInstance().getDelivery().post(runnable);
        }
    }

    @Override
    public void cancel() {
        canceled = true;
        synchronized (this) {
            if (rawCall != null) rawCall.cancel();
        }
    }

    @SuppressWarnings("MethodDoesntCallSuperMethod")
    @Override
    public Call<T> clone() {
        return new CacheCall<>(request);
    }
}
