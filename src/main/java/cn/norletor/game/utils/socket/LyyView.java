/*
 * Shows a live H.264 stream on its own surface. When the surface is created, the view connects the
 * shared VideoHelper socket to mWssUrl and starts an AVC decoder that renders onto that surface.
 * Each buffer the socket delivers is dropped until a frame of type 103 or 104 has been seen; after
 * that, every buffer is fed to the decoder. A timer sends a heartbeat every 10 seconds on the UI
 * thread. Destroying the surface releases the decoder and disconnects the socket.
 */
package cn.norletor.game.utils.socket;

import android.app.Activity;
import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import cn.norletor.game.bean.HeartInfo;
import cn.norletor.game.utils.StringUtil;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 自定义播放器
 */
public class LyyView extends SurfaceView {
    private Context mContext;
    private SurfaceView mSurfaceView = null; // 用于播放视频
    private SurfaceHolder mHolder;
    /**
     * Created and started in surfaceCreated and released in surfaceDestroyed; decodeBuffer relies
     * on it being started.
     */
    private MediaCodec mDecoder;
    /**
     * Passed to the decoder format as KEY_FRAME_RATE.
     */
    private int mFrameRate = 15;
    private Boolean mHasCsd = false;             // 是否已经被赋值

    /**
     * Used by surfaceCreated to reconnect whenever the surface is recreated.
     */
    private String mWssUrl = "";

    // 计时器用于发送心跳
    private Timer mHeartTimer = null;

    /**
     * Starts false and is only ever set to true in this class. It is written from the socket
     * listener, and volatile makes the change visible to whichever thread reads it.
     */
    private volatile boolean mSpsPpsSeen = false;

    //构造器
    public LyyView(Context context) {
        super(context);
        mContext = context;
        initSurfaceCallback();
    }

    //监听
    private void initSurfaceCallback() {
        mSurfaceView = this;
        mHolder = getHolder();
        // The decoder's life follows the surface's: its output surface exists only between
        // surfaceCreated and surfaceDestroyed.
        mHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                // 连接socket
                connect(mWssUrl);
                try {
                    mDecoder = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                MediaFormat mediaFormat = MediaFormat.createVideoFormat(
                        MediaFormat.MIMETYPE_VIDEO_AVC, 480, 640);
                if (mHasCsd) {
                    mediaFormat.setByteBuffer("", ByteBuffer.wrap(new byte[]{}));
                    mediaFormat.setByteBuffer("", ByteBuffer.wrap(new byte[]{}));
                }
                mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, mFrameRate);
                // Decoded frames are rendered straight onto this view's surface, so no output
                // buffers are copied out by hand.
                mDecoder.configure(mediaFormat, surfaceHolder.getSurface(), null, 0);
                mDecoder.start();
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                mDecoder.stop();
                mDecoder.release();

                // Disconnects the shared VideoHelper and cancels the heartbeat, so no more buffers
                // or heartbeats are sent after the surface is gone.
                stop();
            }
        });
    }

    /**
     * Feeds one buffer to the decoder and renders at most one output frame. Both dequeues wait at
     * most 10000 µs (10 ms), and the buffer is skipped if no input slot frees in time.
     */
    public void decodeBuffer(ByteBuffer data) {
        ByteBuffer[] inputBuffers = mDecoder.getInputBuffers();
        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

        long startMs = System.currentTimeMillis();
        // The whole backing array is queued, ignoring position and limit, so the caller must pass
        // a buffer whose array holds exactly one chunk of stream data.
        byte[] bytes = data.array();
        int inputBufferIndex = mDecoder.dequeueInputBuffer(10000);
        if (inputBufferIndex >= 0) {
            ByteBuffer inputBuffer = inputBuffers[inputBufferIndex];
            inputBuffer.clear();
            inputBuffer.put(bytes, 0, bytes.length);
            // Input is queued with presentation time 0.
            mDecoder.queueInputBuffer(inputBufferIndex, 0, bytes.length, 0, 0);

            int outputBufferIndex = mDecoder.dequeueOutputBuffer(bufferInfo, 10000);
            if (outputBufferIndex >= 0) {
                // 同步视频显示，但减去时间
                while (bufferInfo.presentationTimeUs / 1000 > System.currentTimeMillis() - startMs) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // An output with size 0 carries no picture, so it is released without rendering.
                boolean doRender = (bufferInfo.size != 0);
                mDecoder.releaseOutputBuffer(outputBufferIndex, doRender);
            }
        }
    }

    /**
     * Safe to call when no timer exists, because the null check skips the cancel.
     */
    public void stop() {
        VideoHelper.getInstance().disconnect();

        if (mHeartTimer != null) {
            mHeartTimer.cancel();
            mHeartTimer = null;
        }
    }

    public void connect(String mWssUrl) {
        // Cancelling any earlier timer first keeps only one heartbeat schedule running per view.
        if (mHeartTimer != null) {
            mHeartTimer.cancel();
            mHeartTimer = null;
        }
        mHeartTimer = new Timer();
        // The first heartbeat fires after 10 000 ms and then repeats every 10 000 ms; the timer
        // starts even when the URL is empty and nothing connects.
        mHeartTimer.schedule(new HeartTask(), 10 * 1000, 10 * 1000);
        if (!StringUtil.isEmpty(mWssUrl)) {
            VideoHelper.getInstance().setUrl(mWssUrl);
            // Replaces any listener set earlier on the singleton, so only the most recently
            // connected view receives buffers.
            VideoHelper.getInstance().setListener(new VideoHelper.IVideoHelperInterface() {
                @Override
                public void onBuffer(ByteBuffer data) {
                    // Reads the fifth byte of the backing array, so every buffer must be at least
                    // five bytes long.
                    byte nalType = data.array()[4]; // type = 103(sps) 104(pps)
                    if (nalType == 103 || nalType == 104) {
                        mSpsPpsSeen = true;
                    }
                    if (mSpsPpsSeen) {
                        decodeBuffer(data);
                    }
                    // Clearing only resets position and limit; the array itself can then be
                    // refilled.
                    data.clear();
                }

                @Override
                public void onError(String msg) {
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onClosed() {

                }
            });
            VideoHelper.getInstance().connect();
        }
    }

    /**
     * TimerTask runs on the Timer's background thread, so it posts the heartbeat to the UI thread.
     * This requires mContext to be an Activity.
     */
    private class HeartTask extends TimerTask {
        @Override
        public void run() {
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    sendHeartbeat();
                }
            });
        }
    }

    protected void sendHeartbeat() {
        // Builds a HeartInfo with an empty type and no data, serializes it with Gson, and sends it
        // over the shared VideoHelper connection.
        HeartInfo info = new HeartInfo();
        info.setType("");
        info.setData(null);
        String json = new Gson().toJson(info);
        VideoHelper.getInstance().send(json);
    }

    //更改我的topic 并connect
    public void setmWssUrl(String mWssUrl) {
        // Storing the URL first lets a later surfaceCreated connect to it again.
        this.mWssUrl = mWssUrl;
        connect(this.mWssUrl);
    }

    /**
     * Each constructor registers the surface callback, so the decoder setup runs whichever way the
     * view is created.
     */
    public LyyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initSurfaceCallback();
    }

    public LyyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initSurfaceCallback();
    }
}
