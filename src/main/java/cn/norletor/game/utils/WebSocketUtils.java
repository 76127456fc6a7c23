/*
 * Keeps one WebSocket client in a process-wide instance. setUrl and setListener come first,
 * connect2 opens the connection, sendMessage writes text frames, and disconnect or release closes
 * it. Incoming messages and abnormal closes arrive on the client's thread and are reposted through
 * a main-looper Handler, so the listener runs on the UI thread. Each message must be JSON with a
 * "type" field, which decides which listener method receives it.
 */
package cn.norletor.game.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.norletor.game.os.Logger;

import java.net.URI;
import java.net.URISyntaxException;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提供游戏逻辑中WebSocket长连接的连接与发送数据能力
 */
public class WebSocketUtils {

    private static final String TAG = "WebSocketUtils";

    /**
     * 当前WebSocket 工具类的实例
     */
    private static WebSocketUtils instance;
    /**
     * Null until connect2 builds a client; it is set back to null by connect2's close branch, by
     * disconnect and by release.
     */
    private DollCatchClent client = null;
    private IwebSocketInterface listener;
    /**
     * 用于返回UI主线程的Handler
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * While empty, connect2 does nothing; disconnect and release reset it to empty, so setUrl must
     * be called again before reconnecting.
     */
    private String url = "";

    private WebSocketUtils() {
    }


    /**
     * 用于获取当前WebSocket 工具类的实例
     *
     * @param context app环境
     * @return 当前WebSocket 工具类的实例
     */
    public static WebSocketUtils getInstance(Context context) {
        // Double-checked creation; the context argument is not kept by the instance.
        if (instance == null) {
            synchronized (WebSocketUtils.class) {
                if (instance == null) {
                    instance = new WebSocketUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 连接；已有连接时只断开该连接并返回
     */
    public void connect2() {
        Log.i(TAG, "ws connect....");
        if (client != null) {
            // A client closed from the server side is still non-null here, so after a drop the
            // first call only clears it and a second call reconnects to the same url.
            client.close();
            client = null;
            return;
        }
        if (StringUtil.isEmpty(url)) return;
        URI uri = null;
        try {
            // A malformed url is logged and ignored, which leaves client null.
            uri = new URI(url);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return;
        }
        client = new DollCatchClent(uri);
        // connect() returns without waiting for the handshake, so data sent before onOpen finds
        // the client not yet open and is dropped.
        client.connect();
    }

    /**
     * 断开连接
     */
    public void disconnect() {
        if (client != null) {
            client.close();
            client = null;
            url = "";
        }
        if (handler != null) {
            // Dropping queued callbacks keeps a pending message or close notification from
            // reaching the listener after disconnecting.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        if (client != null) {
            client.close();
            client = null;
            url = "";
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Clearing instance makes the next getInstance build a fresh object, with its own Handler
        // and no listener.
        listener = null;
        instance = null;
    }

    private void send(String data) {
        // Data sent while no connection is open is only logged and discarded; nothing queues it.
        if (client == null || !client.isOpen()) {
            Logger.info("no connection!!开始重连!!");
            return;
        }
        try {
            // Exceptions from the write are logged and swallowed, so callers never see a send
            // failure.
            client.send(data);
            Logger.info("send : " + data);
        } catch (Exception e) {
            Logger.info("sendMessage : " + e.getMessage());
            e.printStackTrace();
        }
    }

    public void sendMessage(String data) {
        // Null or empty strings never reach the socket.
        if (data == null || data.length() == 0)
            return;
        send(data);
    }


    private class DollCatchClent extends WebSocketClient {


        public DollCatchClent(URI serverURI) {
            super(serverURI);
        }

        @Override
        public void onOpen(ServerHandshake serverHandshake) {
            Logger.info("devlog1 : " + "Status:" + "Connect to " + url);
            Logger.info("OnOpen " + "  " + url);
        }


        @Override
        public void onClose(final int errorCode, final String errorMsg, boolean arg2) {
            Logger.info("devlog1 : "
                    + "Connection lost..,code=" + errorCode
                    + ",reason=" + errorMsg);

            /**
             * code 1000 为正常关闭；其它情况（断网或未知错误）通知监听者
             */
            if (errorCode != 1000) {
                // The first argument to onClosed is always false here. The posted task reads
                // listener when it runs, so if release cleared it by then, the notification is
                // lost.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onClosed(false, errorCode, errorMsg);
                        }
                    }
                });
            }
            close();
        }

        @Override
        public void onError(Exception ex) {
            // Errors are only logged; the listener learns of a dropped connection through onClose.
            Logger.info("onError :" + ex.getMessage());
        }

        @Override
        public void onMessage(final String message) {
            Logger.info("onTextMessage :" + message);


            try {
                JSONObject json = new JSONObject(message);
                // getString throws when the text is not JSON or has no "type"; the catch below
                // then drops the message without telling the listener.
                final String type = json.getString("type");

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // "IN" goes to onInMessage and every other type to onMessage2; both
                        // receive the full raw text, not the parsed object.
                        if ("IN".equals(type)) {
                            if (listener != null) {
                                listener.onInMessage(message);
                            }
                        } else {
                            if (listener != null) {
                                listener.onMessage2(message);
                            }
                        }
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void setUrl(String url) {
        this.url = url;
    }


    public void setListener(IwebSocketInterface l) {
        listener = l;
    }

    public interface IwebSocketInterface {
        void onMessage2(String message);

        void onClosed(boolean is, int errorCode, String msg);

        void onInMessage(String message);
    }
}
