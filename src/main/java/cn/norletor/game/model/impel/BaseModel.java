/*
 * Shared helpers that subclasses call to send GET, body POST, JSON POST and multipart upload
 * requests through OkGoUtils, and to route request events to the callback types. Each helper wraps
 * the caller's callback in an anonymous OkGoUtils listener: success goes to the callback's
 * onSuccess, and the subscription Disposable goes to addSelfDisposable so the owner can cancel it.
 * The dialog helpers take a showStartView flag that decides, at both start and finish, whether the
 * SYDialogCallback's progress dialog is shown and hidden or its dismissSelfLoad and
 * onRequestFinished hooks run instead. Listeners built on DataImpl override only the events
 * listed, and DataImpl handles the rest without a reference to the callback.
 */
package cn.norletor.game.model.impel;

import cn.norletor.game.model.callback.SYDialogCallback;
import cn.norletor.game.model.callback.SYStringCallback;
import cn.norletor.game.model.callback.StringCallback;
import cn.norletor.game.utils.net.OkGoUtils;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;
import java.util.Map;

public class BaseModel {
    /**
     * With showStartView true, onStart shows the dialog and onFinish dismisses it. With false,
     * onStart calls dismissSelfLoad and onFinish calls onRequestFinished, so those two hooks
     * bracket the request.
     */
    protected void requestWithDialog(String url, HttpParams params, final SYDialogCallback callback, boolean showStartView) {
        // A final copy gives the anonymous listener a captured value it can read.
        final boolean showDialog = showStartView;
        OkGoUtils.get(url, params, new OkGoUtils.IData() {
            @Override
            public void onSuccess(Response response) {
                callback.onSuccess(response);
            }

            @Override
            public void onStart() {
                if (showDialog) {
                    callback.showLoading();
                } else {
                    callback.dismissSelfLoad();
                }
            }

            @Override
            public void onFinish() {
                if (showDialog) {
                    callback.dismissLoading();
                } else {
                    callback.onRequestFinished();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Handing over the Disposable lets the owner dispose of the request before it
                // completes.
                callback.addSelfDisposable(d);
            }
        });
    }

    /**
     * dismissSelfLoad runs on finish and also from onFailure, so subclasses may see it twice for
     * one request.
     */
    protected void requestWithCallback(String url, HttpParams params, final SYStringCallback callback) {
        // Only finish, success and subscription are forwarded. Transport failures never reach this
        // callback; it hears only of failures that its onSuccess finds in the JSON.
        OkGoUtils.get(url, params, new OkGoUtils.DataImpl() {

            @Override
            public void onFinish() {
                callback.dismissSelfLoad();
            }

            @Override
            public void onSuccess(Response response) {
                callback.onSuccess(response);
            }

            @Override
            public void onSubscribe(Disposable d) {
                callback.addSelfDisposable(d);
            }
        });
    }

    protected void requestWithStringCallback(String url, HttpParams params, final StringCallback callback) {
        // No start or finish events are forwarded, because StringCallback has no hooks for them.
        OkGoUtils.get(url, params, new OkGoUtils.DataImpl() {
            @Override
            public void onSuccess(Response response) {
                callback.onSuccess(response);
            }

            @Override
            public void onSubscribe(Disposable d) {
                callback.addSelfDisposable(d);
            }
        });
    }

    /**
     * Handles showStartView the same way as requestWithDialog. The request goes through
     * OkGoUtils.postBody with no parameters, and tag is passed on to it.
     */
    protected void requestWithTag(String url, final SYDialogCallback callback, boolean showStartView, String tag) {
        final boolean showDialog = showStartView;
        OkGoUtils.postBody(url, new OkGoUtils.IData() {
            @Override
            public void onSuccess(Response response) {
                callback.onSuccess(response);
            }

            @Override
            public void onStart() {
                if (showDialog) {
                    callback.showLoading();
                } else {
                    callback.dismissSelfLoad();
                }
            }

            @Override
            public void onFinish() {
                if (showDialog) {
                    callback.dismissLoading();
                } else {
                    callback.onRequestFinished();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                callback.addSelfDisposable(d);
            }
        }, tag);
    }

    protected void postWithDialog(String url, Map maps, final SYDialogCallback callback, boolean showStartView) {
        final boolean showDialog = showStartView;
        // maps is handed to OkGoUtils.postJson. CoinModel.transferCoins passes null here and puts
        // its value in the URL instead.
        OkGoUtils.postJson(url, maps, new OkGoUtils.IData() {
            @Override
            public void onSuccess(Response response) {
                callback.onSuccess(response);
            }

            @Override
            public void onStart() {
                if (showDialog) {
                    callback.showLoading();
                } else {
                    callback.dismissSelfLoad();
                }
            }

            @Override
            public void onFinish() {
                if (showDialog) {
                    callback.dismissLoading();
                } else {
                    callback.onRequestFinished();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                callback.addSelfDisposable(d);
            }
        });

    }

    /**
     * Public, unlike the other helpers, and it shows no dialog. Only success and the Disposable
     * are forwarded.
     */
    public void postWithCallback(String url, Map maps, final SYStringCallback callback) {
        OkGoUtils.postJson(url, maps, new OkGoUtils.DataImpl() {
            @Override
            public void onSuccess(Response response) {
                callback.onSuccess(response);
            }

            @Override
            public void onSubscribe(Disposable d) {
                callback.addSelfDisposable(d);
            }
        });
    }

    /**
     * Each file is put under its list index as the part name; for example, two files become parts
     * "0" and "1". Every element must be a File, or the cast throws ClassCastException.
     */
    public void uploadFiles(List files, String url, final SYStringCallback callback) {
        HttpParams params = new HttpParams();
        for (int i = 0; i < files.size(); i++) {
            params.put(String.valueOf(i), (File) files.get(i));
        }
        OkGoUtils.upload(url, params, new OkGoUtils.DataImpl() {
            @Override
            public void onSuccess(Response response) {
                callback.onSuccess(response);
            }

            @Override
            public void onSubscribe(Disposable d) {
                callback.addSelfDisposable(d);
            }

        });
    }

}
