/*
 * Singleton that keeps at most one WebSocket client to the configured URL and relays its events to
 * one listener. connect always closes the previous client first. Every callback then checks, under
 * the helper's lock, that its client is still the current one, so events from a replaced or closed
 * client are dropped. Text, close and error events are rechecked after posting, because the client
 * can change before the main thread runs them. release also clears the listener and any queued
 * posts.
 */
package cn.norletor.game.utils.socket;

import android.os.Handler;
import android.os.Looper;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.net.URISyntaxException;
import java.nio.ByteBuffer;

import cn.norletor.game.os.Logger;
import cn.norletor.game.utils.StringUtil;

/**
 * 视频 websocket：二进制帧为 H.264 数据，文本为指令（见 bean.video.Cmd）。
 * 同一时间只有一个连接；带 viewId 连接的，只有同一 viewId 才能断开它。
 * 二进制帧在 socket 线程回调，其余回调转到主线程；已断开的连接不再回调。
 */
public class VideoHelper {

    /**
     * 视频数据的接收者。NewLyyView 用 onBinaryMessage / onTextMessage / onClose，
     * 旧的 LyyView 用 onBuffer / onError / onClosed；未实现的为空操作。
     */
    public interface IVideoHelperInterface {
        default void onBinaryMessage(ByteBuffer buffer) {
        }

        default void onTextMessage(String payload) {
        }

        default void onClose() {
        }

        default void onBuffer(ByteBuffer data) {
        }

        default void onError(String msg) {
        }

        default void onClosed() {
        }
    }

    private static final VideoHelper instance = new VideoHelper();

    /**
     * Main-looper handler through which all non-binary callbacks run; release removes whatever is
     * still queued on it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private VideoClient client;
    /**
     * 0 means the client was opened by connect() without a view id, and closeClient resets it to
     * 0.
     */
    private long ownerId;
    private String url;
    private IVideoHelperInterface listener;

    private VideoHelper() {
    }

    public static VideoHelper getInstance() {
        return instance;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setListener(IVideoHelperInterface listener) {
        this.listener = listener;
    }

    /** 连接 url，之前的连接先断开 */
    public synchronized void connect() {
        connect(0);
    }

    /** 以 viewId 的名义连接 url */
    public synchronized void connect(long viewId) {
        // The old client is closed before the URL check, so an empty or malformed url still drops
        // the old connection and leaves none.
        closeClient();
        if (StringUtil.isEmpty(url)) {
            return;
        }
        try {
            client = new VideoClient(new URI(url));
        } catch (URISyntaxException e) {
            Logger.info("video url error: " + url);
            return;
        }
        // The owner is recorded only after the URI parses; client.connect() returns at once and
        // opens the socket on its own thread.
        ownerId = viewId;
        client.connect();
    }

    public synchronized void disconnect() {
        closeClient();
    }

    /** 只断开 viewId 建立的连接 */
    public synchronized void disconnect(long viewId) {
        if (ownerId == viewId) {
            closeClient();
        }
    }

    public synchronized void send(String text) {
        // Text is sent only while the socket is open; otherwise it is dropped without queueing.
        if (client != null && client.isOpen()) {
            client.send(text);
        }
    }

    /** 断开连接并不再回调 */
    public synchronized void release(long lastPing) {
        // lastPing is only logged.
        Logger.info("video release, lastPing=" + lastPing);
        closeClient();
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    private void closeClient() {
        if (client != null) {
            // The field is cleared before close() so the old client's own close callback fails
            // isCurrent and is not forwarded; a deliberate close sends no onClose to the listener.
            VideoClient old = client;
            client = null;
            ownerId = 0;
            old.close();
        }
    }

    /**
     * Synchronized so a socket or main thread sees the client last set by connect or closeClient
     * on another thread.
     */
    private synchronized boolean isCurrent(VideoClient c) {
        return c == client;
    }

    private class VideoClient extends WebSocketClient {

        VideoClient(URI serverUri) {
            super(serverUri);
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
            Logger.info("video onOpen " + getURI());
        }

        @Override
        public void onMessage(ByteBuffer bytes) {
            // The listener is read once into a local so a concurrent release cannot null it
            // between the check and the calls.
            IVideoHelperInterface l = listener;
            if (!isCurrent(this) || l == null) {
                return;
            }
            // 帧数据要以 array() 读取，故复制到有底层数组的缓冲区
            ByteBuffer buffer = ByteBuffer.allocate(bytes.remaining());
            buffer.put(bytes);
            // flip sets position 0 and limit to the copied length, so readers see exactly this
            // frame.
            buffer.flip();
            // Both callbacks get the same buffer object; one that advances its position changes
            // what the next one reads.
            l.onBinaryMessage(buffer);
            l.onBuffer(buffer);
        }

        @Override
        public void onMessage(final String message) {
            // isCurrent is checked inside the post because the client may have been replaced
            // between the socket event and this run.
            handler.post(() -> {
                IVideoHelperInterface l = listener;
                if (isCurrent(this) && l != null) {
                    l.onTextMessage(message);
                }
            });
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            Logger.infoFormatted("video onClose {} {}", code, reason);
            handler.post(() -> {
                IVideoHelperInterface l = listener;
                if (isCurrent(this) && l != null) {
                    l.onClose();
                    l.onClosed();
                }
            });
        }

        @Override
        public void onError(final Exception ex) {
            Logger.infoFormatted("video onError {}", ex.getMessage());
            handler.post(() -> {
                IVideoHelperInterface l = listener;
                if (isCurrent(this) && l != null) {
                    // String.valueOf turns a null exception message into the text "null".
                    l.onError(String.valueOf(ex.getMessage()));
                }
            });
        }
    }
}
