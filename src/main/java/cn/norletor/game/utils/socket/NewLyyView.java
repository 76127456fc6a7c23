/*
 * A SurfaceView that receives a live video stream and feeds its frames to the shared RtspDecoder,
 * which is bound to this view's surface. Frames arrive whole as binary messages through
 * VideoHelper, or as UDP fragments in handler, which reassembles them into CustomByteBuf frames
 * and keeps them in sequence order using lastFrameSeq and two pending maps. feedFrame holds back
 * all data until a frame whose fifth byte is 0x67 arrives, then binds the decoder and starts
 * feeding. Connection loss and surface recreation go through reconnectVideo, whose 5-second timer
 * posts to a main-thread Handler that restarts the stream until frames flow again.
 */
package cn.norletor.game.utils.socket;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import cn.norletor.game.base.Dollapplication;
import cn.norletor.game.bean.HomeMessage;
import cn.norletor.game.bean.event.FrameEvent;
import cn.norletor.game.bean.video.Cmd;
import cn.norletor.game.os.Logger;
import cn.norletor.game.udp.ConnectVideoEvent;
import cn.norletor.game.udp.UdpClient;
import cn.norletor.game.udp.UdpPacketHandler;
import cn.norletor.game.udp.UdpResponse;
import cn.norletor.game.ui.activity.NewLiveModeActivity;
import cn.norletor.game.utils.NetWorkUtils;
import cn.norletor.game.utils.ShareDataUtils;
import cn.norletor.game.utils.StringUtil;
import cn.norletor.game.utils.ToastUtils;
import cn.norletor.game.utils.UIUtils;
import cn.norletor.game.utils.rtsp.RtspDecoder;

import com.google.gson.Gson;

import io.reactivex.Observable;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class NewLyyView extends SurfaceView implements VideoHelper.IVideoHelperInterface, UdpPacketHandler {
    /**
     * Small frames (15 packets or fewer) that arrive while a large frame is still being assembled,
     * keyed by frame sequence; flushBuffers moves them into outOfOrderBufs.
     */
    private final Map<Integer, CustomByteBuf> prefixBufs = new HashMap<>();
    /**
     * Frames waiting their turn, keyed by frame sequence; fed once complete and exactly one after
     * lastFrameSeq, or drained in key order by flushBuffers and pushDelayedFrame.
     */
    private final Map<Integer, CustomByteBuf> outOfOrderBufs = new HashMap<>();
    private final Long userId = ShareDataUtils.getLong(UIUtils.getAppContext(), "user_id", 0L);
    /**
     * Identifies this view to VideoHelper on connect and disconnect.
     */
    private final long viewId = this.hashCode();
    private boolean decoderStarted;
    private OnFirstInitListener firstInitListener;
    private HomeMessage.DataBean.LvChannelListBean channelBean;
    private Context context;
    /**
     * True until a 0x67 frame has bound the decoder; each connect sets it again so the next stream
     * waits for such a frame.
     */
    private boolean waitingForKeyFrame = true;
    private SurfaceView videoView = null;
    private volatile boolean decoding = false;
    private String currentUrl = "";
    private boolean surfaceLost = false;
    private Timer heartTimer = null;
    private TimerTask heartTask = null;
    /**
     * Sequence of the large frame held in currentBuf, or -1 when none is being assembled.
     */
    private int currentFrameSeq = -1;
    /**
     * Highest frame sequence already fed; UDP packets at or below it are dropped.
     */
    private int lastFrameSeq;
    private CustomByteBuf currentBuf;
    /**
     * When false, stopPlayback does nothing and returns false.
     */
    private boolean canStop = true;
    /**
     * Reused event, posted only when its not-enough flag changes: true when pending small frames
     * force an early flush, false once a large frame completes.
     */
    private FrameEvent frameEvent = new FrameEvent(false);
    /**
     * 第一次初始化
     */
    private boolean initialized;
    private SurfaceHolder holder;
    /**
     * 上次重连时间
     */
    private long lastReconnectTime;

    public NewLyyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public NewLyyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    public NewLyyView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * Full reconnect run by the heart timer; without a channel or network it returns, and the
     * timer retries on its next tick.
     */
    private synchronized void restartStream() {
        Logger.info("reconnect");
        if (channelBean == null)
            return;
        if (!NetWorkUtils.isNetworkAvailable(UIUtils.getAppContext())) {
            return;
        }
        RtspDecoder.getInstance().unbindSurface(getHolder().getSurface());
        decoding = false;
        VideoHelper.getInstance().disconnect(viewId);
        connect3(channelBean, true);
    }

    /**
     * Feeds pending out-of-order frames in ascending sequence (skipping those at or below
     * lastFrameSeq), then the large frame in currentBuf, then hands the small frames gathered
     * meanwhile to the reorder map.
     */
    private void flushBuffers() {
        if (outOfOrderBufs.size() > 0) {
            Observable.fromIterable(outOfOrderBufs.keySet()).sorted()
                    .forEach(integer -> pushBufferedFrame(integer));
            outOfOrderBufs.clear();
        }

        feedFrame(currentBuf);

        lastFrameSeq = currentBuf.getFrameId();
        // Resetting to -1 routes later small frames to the reorder branch of handler instead of
        // prefixBufs.
        currentFrameSeq = -1;
        currentBuf = null;

        if (prefixBufs.size() > 0) {
            outOfOrderBufs.putAll(prefixBufs);
            prefixBufs.clear();
        }
    }

    /**
     * Stops the reconnect cycle: cancels the timer and task and drops any restart message already
     * queued on the handler.
     */
    private void cancelTimers() {
        if (heartTimer != null) {
            heartTimer.cancel();
            heartTimer = null;
        }

        if (heartTask != null) {
            heartTask.cancel();
            heartTask = null;
        }

        if (heartHandler != null) {
            heartHandler.removeMessages(0x0102);
        }
    }

    private void createTimers() {
        Logger.info("reconnect createTimer");
        if (heartTimer != null) {
            heartTimer.cancel();
            heartTimer = null;
        }

        if (heartTask != null) {
            heartTask.cancel();
            heartTask = null;
        }

        heartTimer = new Timer();
        heartTask = new HeartTask();
        // First run is immediate, then every 5000 ms; each run requests a restart until
        // cancelTimers is called, which feedFrame does as soon as data arrives.
        heartTimer.schedule(heartTask, 0, 5000);
    }

    private void initView() {
        // Every constructor calls this; the flag keeps the surface callback from being added
        // twice.
        if (initialized) {
            return;
        }

        initialized = true;

        //设置监听
        VideoHelper.getInstance().setListener(this);
        videoView = this;
        //打开SurfaceHolder
        holder = getHolder();
        holder.addCallback(new SurfaceHolder.Callback() {

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                Logger.info("reconnect surfaceCreated");
                if (firstInitListener != null) {
                    firstInitListener.onSurfaceCreated();
                }
                // Resumes only inside NewLiveModeActivity and once a URL has been set: after a
                // destroyed surface it uses the throttled reconnect timer, otherwise it reconnects
                // at once with the stored channel.
                if (context instanceof NewLiveModeActivity && !StringUtil.isEmpty(currentUrl)) {
                    //如果是从后台切换过来，怎么自动恢复
                    if (surfaceLost) {
                        reconnectVideo();
                    } else {
                        //重新连接
                        setWssUrl(channelBean);
                    }
                }
                surfaceLost = false;
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                Logger.info("surfaceDestroyed");
                // If stopping is disabled the stream keeps running, so the decoder is bound again
                // on the next 0x67 frame.
                if (!stopPlayback()) {
                    waitingForKeyFrame = true;
                }
                surfaceLost = true;
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }
        });
    }


    /**
     * With a UDP host it requests the UDP stream through an EventBus ConnectVideoEvent and resets
     * lastFrameSeq so numbering starts over; otherwise it closes the UDP client and connects
     * VideoHelper to url or, when url is null, the channel's live URL.
     */
    private void connectVideo(String url, HomeMessage.DataBean.LvChannelListBean liveUrl, boolean isAddSign) {
        if (liveUrl.getUdpHostName() != null) {
            EventBus.getDefault().post(
                    new ConnectVideoEvent(this, liveUrl.getLvRoomCameraId(), liveUrl.getUdpHostName(),
                            liveUrl.getUdpPort(), 1));
            waitingForKeyFrame = true;
            lastFrameSeq = 0;
        } else {
            UdpClient.getInstance().unConnect();

            // This local shadows the field of the same name and leaves the field unchanged.
            String currentUrl = liveUrl.getLiveUrl();
            if (url == null) {
                url = currentUrl;
            }
            if (!StringUtil.isEmpty(url)) {
                //避免重复添加
                if (isAddSign && !url.contains("rewrite")) {
                    if (!url.contains("")) {
                        url += "";
                        url += userId;
                    }
                    url += "-rewrite=1";
                }
                Logger.infoFormatted("url={}", url);
                VideoHelper.getInstance().setListener(this);
                VideoHelper.getInstance().setUrl(url);
                VideoHelper.getInstance().connect(viewId);
                waitingForKeyFrame = true;
            }
        }
    }

    /**
     * Feeds one pending frame during flushBuffers if it is newer than lastFrameSeq; either way it
     * leaves the map.
     */
    private void pushBufferedFrame(Integer i) {
        CustomByteBuf buf = outOfOrderBufs.remove(i);

        if (buf.getFrameId() > lastFrameSeq) {
            feedFrame(buf);
            lastFrameSeq = buf.getFrameId();
        }
    }

    /**
     * Frames more than one behind frameSeq are fed even if incomplete, and the frame just before
     * it only when complete, otherwise it is put back; frames at or below lastFrameSeq are
     * dropped. Example: lastFrameSeq 10, frameSeq 14, partial 12 and 13: 12 is fed, 13 returns to
     * the map.
     */
    private void pushDelayedFrame(int frameSeq, Integer i) {
        CustomByteBuf buf = outOfOrderBufs.remove(i);
        if (buf.getFrameId() > lastFrameSeq) {
            if (buf.getFrameId() < frameSeq - 1) {
                feedFrame(buf);
                lastFrameSeq = buf.getFrameId();
            } else if (buf.getFrameId() == frameSeq - 1) {
                if (buf.getTotalCount() == buf.getReceivedCount()) {
                    feedFrame(buf);
                    lastFrameSeq = buf.getFrameId();
                } else {
                    outOfOrderBufs.put(i, buf);
                }
            }
        }
    }

    private static void showError(Exception e) {
        ToastUtils.showToast(Dollapplication.getInstance(), e.getMessage());
    }

    /**
     * While waitingForKeyFrame, each frame stops the reconnect timer but is discarded unless its
     * fifth byte is 0x67; that frame binds the decoder to this view's surface and reports
     * onStarted.
     */
    private synchronized void feedFrame(Object obj) {
        if (waitingForKeyFrame) {
            cancelTimers();

            byte nalType = 0;
            if (obj instanceof byte[]) {
                byte[] data = (byte[]) obj;
                if (data.length > 4) {
                    nalType = data[4];
                }
            } else if (obj instanceof CustomByteBuf) {
                CustomByteBuf packet = (CustomByteBuf) obj;
                nalType = packet.getNalType();
            }

            if (nalType != 0x67) {
                return;
            }

            decoding = true;
            try {
                RtspDecoder.getInstance().bindSurface(videoView.getHolder().getSurface());
            } catch (Exception ex) {
                // A failed bind stops playback and leaves waitingForKeyFrame set, so a later 0x67
                // frame retries.
                if (firstInitListener != null) {
                    firstInitListener.onDecoderError();
                }
                ex.printStackTrace();
                stopPlayback();
                return;

            }
            waitingForKeyFrame = false;
            decoderStarted = true;
            if (firstInitListener != null) {
                firstInitListener.onStarted();
            }
        }

        // With decoding false while not waiting, as after stopPlayback, frames are dropped until a
        // 0x67 frame rebinds the decoder; this path does not call onStarted.
        if (decoding) {
            RtspDecoder.getInstance().feed(obj);
        } else {
            byte nalType = 0;
            if (obj instanceof byte[]) {
                byte[] data = (byte[]) obj;
                if (data.length > 4) {
                    nalType = data[4];
                }
            } else if (obj instanceof CustomByteBuf) {
                CustomByteBuf packet = (CustomByteBuf) obj;
                nalType = packet.getNalType();
            }

            if (nalType == 0x67) {
                decoding = true;
                try {
                    RtspDecoder.getInstance().bindSurface(videoView.getHolder().getSurface());
                } catch (Exception ex) {
                    if (firstInitListener != null) {
                        firstInitListener.onDecoderError();
                    }
                    ex.printStackTrace();
                    stopPlayback();
                    return;
                }
                RtspDecoder.getInstance().feed(obj);
            }
        }
    }

    /**
     * Switches to a server-supplied URL without the sign suffix; ignored until a channel has been
     * set.
     */
    public synchronized void reconnectWithUrl(String videoUrl) {
        if (channelBean == null) {
            return;
        }

        RtspDecoder.getInstance().unbindSurface(getHolder().getSurface());
        decoding = false;
        VideoHelper.getInstance().disconnect(viewId);
        connectVideo(videoUrl, channelBean, false);
    }

    /**
     * Unbinds the decoder, disconnects VideoHelper, reports onStopped and stops the reconnect
     * timer; returns false and does nothing while setCanStop(false) is in effect.
     */
    public synchronized boolean stopPlayback() {
        if (!canStop) {
            return false;
        }

        RtspDecoder.getInstance().unbindSurface(getHolder().getSurface());
        decoding = false;
        VideoHelper.getInstance().disconnect(viewId);

        if (firstInitListener != null) {
            firstInitListener.onStopped();
        }

        cancelTimers();

        return true;
    }

    /**
     * 重连，如何做
     * 1成功，关闭定时
     */
    public synchronized void reconnectVideo() {
        // A call within 2000 ms of the last is dropped but resets lastReconnectTime to 0, so the
        // next call passes. Example: calls at T, T+500 and T+600 start the timer at T, skip T+500
        // and start it again at T+600.
        long currentTime = System.currentTimeMillis();
        //控制重连
        if (currentTime - lastReconnectTime < 2000) {
            lastReconnectTime = 0;
            Logger.info("reconnect 并发");
            return;
        }
        lastReconnectTime = currentTime;

        Logger.info("reconnect videoConnet");

        createTimers();
    }

    @Override
    public void onBinaryMessage(ByteBuffer buffer) {
        // Each binary message is treated as one whole frame; the buffer is cleared after feeding.
        feedFrame(buffer.array());
        ((Buffer) buffer).clear();
    }

    @Override
    public void onTextMessage(String payload) {
        try {
            // A command with action "1" carries a new stream URL in its data; parse failures
            // appear as a toast one second later on the UI thread.
            Cmd cmd = new Gson().fromJson(payload, Cmd.class);
            if ("1".equals(cmd.getAction())) {
                reconnectWithUrl(cmd.getData().toString());
            }
            return;
        } catch (Exception ex) {
            postDelayed(() -> showError(ex), 1000);
        }
    }

    @Override
    public void handler(UdpResponse response) {
        // The 64-bit sequence packs the packet index in bits 0-15, the frame's packet count in
        // bits 16-31 and the frame sequence above. Example: 0x0000000500030001 gives frameSeq 5,
        // totalCount 3, index 1.
        long seq = response.getSeq();

        int currentIndex = (int) (seq & 0xffff);
        int totalCount = (int) (seq >> 16 & 0xffff);
        int frameSeq = (int) (seq >> 32);

        if (frameSeq <= lastFrameSeq) {
            // Example: with lastFrameSeq 100000500, frameSeq 3 is below 500 and resets the
            // counter, while frameSeq 100000400 is dropped.
            if (frameSeq < lastFrameSeq - 100000000) {
                // 服务端从0开始了
                lastFrameSeq = 0;
            } else {
                // 丢弃
                return;
            }
        }

        // Frames of more than 15 packets are assembled alone in currentBuf; a packet of another
        // frame replaces it and discards any partial one.
        if (totalCount > 15) {
            if (currentFrameSeq != frameSeq) {
                currentFrameSeq = frameSeq;
                currentBuf = new CustomByteBuf(totalCount, frameSeq);
            }

            int count = currentBuf.addPacket(currentIndex, response.getData());
            // A complete large frame flushes the pending frames with it and clears a not-enough
            // state already reported.
            if (count == totalCount) {
                flushBuffers();
                if (frameEvent.isNotEnough()) {
                    frameEvent.setNotEnough(false);
                    EventBus.getDefault().post(frameEvent);
                }
            }
        } else if (currentFrameSeq >= 0 && currentFrameSeq <= frameSeq) {
            CustomByteBuf buf = prefixBufs.get(frameSeq);
            if (buf == null) {
                buf = new CustomByteBuf(totalCount, frameSeq);
                prefixBufs.put(frameSeq, buf);
            }

            buf.addPacket(currentIndex, response.getData());

            // More than 8 such frames force the large frame out even if incomplete, and the
            // not-enough state is reported once.
            if (prefixBufs.size() > 8) {
                flushBuffers();

                if (!frameEvent.isNotEnough()) {
                    frameEvent.setNotEnough(true);
                    EventBus.getDefault().post(frameEvent);
                }
            }
        } else {
            // 乱序之前的缓存帧
            if (outOfOrderBufs.size() > 1 && !outOfOrderBufs.containsKey(frameSeq)) {
                // Before a packet of a frame not yet pending is stored, and with more than one
                // pending, older pending frames are pushed in ascending order.
                Observable.fromIterable(outOfOrderBufs.keySet()).sorted()
                        .forEach(integer -> pushDelayedFrame(frameSeq, integer));
            }

            // A single-packet frame next in sequence goes straight to the decoder; any other is
            // collected and fed only once complete and next in sequence, otherwise it waits in
            // outOfOrderBufs.
            if (totalCount == 1 && frameSeq == lastFrameSeq + 1) {
                feedFrame(response.getData());
                lastFrameSeq = frameSeq;
            } else {
                CustomByteBuf buf = outOfOrderBufs.get(frameSeq);
                if (buf == null) {
                    buf = new CustomByteBuf(totalCount, frameSeq);
                    outOfOrderBufs.put(frameSeq, buf);
                }

                int count = buf.addPacket(currentIndex, response.getData());
                if (count == totalCount) {
                    if (buf.getFrameId() == lastFrameSeq + 1) {
                        outOfOrderBufs.remove(frameSeq);
                        feedFrame(buf);
                        lastFrameSeq = frameSeq;
                    }
                }
            }
        }
    }

    @Override
    public void onClose() {
        Logger.info("reconnect onClose");
        // A closed VideoHelper connection goes through the throttled reconnect.
        reconnectVideo();
    }

    /**
     * 停止
     */
    public synchronized void stopView() {
        stopPlayback();
    }

    public void setCanStop(boolean stop) {
        canStop = stop;
    }

    public void setOnFirstInitListener(OnFirstInitListener l) {
        this.firstInitListener = l;
    }

    /**
     * Stores the channel and its live URL, which surfaceCreated later uses to resume, then
     * unbinds, disconnects and connects with the sign suffix.
     */
    public void setWssUrl(HomeMessage.DataBean.LvChannelListBean url) {
        Logger.info("setWssUrl " + url.getLiveUrl());
        RtspDecoder.getInstance().unbindSurface(getHolder().getSurface());
        VideoHelper.getInstance().disconnect(viewId);
        currentUrl = url.getLiveUrl();
        this.channelBean = url;
        connect3(channelBean, true);
    }

    public synchronized void connect3(HomeMessage.DataBean.LvChannelListBean url, boolean isAddSign) {
        connectVideo(null, url, isAddSign);
    }

    @Override
    public String toString() {
        return this.getClass().getName() + '@' + Integer.toHexString(hashCode());
    }

    public boolean isDecoderStarted() {
        return decoderStarted;
    }


    /**
     * Runs on the Timer thread, so it only posts a message; the restart itself runs on the main
     * looper.
     */
    private class HeartTask extends TimerTask {
        @Override
        public void run() {
            if (heartHandler != null) {
                Logger.info("reconnect sendMessage");
                heartHandler.sendMessage(heartHandler.obtainMessage(0x0102));
            }
        }
    }

    /**
     * Bound to the main looper, so restartStream runs on the main thread; 0x0102 is the restart
     * message that cancelTimers removes.
     */
    private Handler heartHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (message.what == 0x0102) {
                //重连
                restartStream();
            }
        }
    };

    /**
     * Host callbacks: onStarted when a 0x67 frame binds the decoder while waiting, onStopped from
     * each stopPlayback that acts, onSurfaceCreated on surface creation, onDecoderError when
     * binding fails.
     */
    public interface OnFirstInitListener {
        void onStarted();

        void onStopped();

        void onSurfaceCreated();

        void onDecoderError();
    }
}
