/*
 * Runs one shared H.264 (AVC) MediaCodec decoder that renders onto whichever Surface is currently
 * bound. bindSurface tears down any previous codec and decode thread, then configures a new codec
 * on the given surface and starts a background thread. feed puts frames, as byte arrays or
 * CustomByteBuf fragments, on an input queue; the thread moves one item into a codec input buffer
 * per iteration and releases any ready output buffer straight to the surface. unbindSurface stops
 * and releases the codec and empties the queues, and getFps reports the rendered frame rate since
 * its last query. The volatile running flag is shared by the callers and the decode thread and is
 * what ends the loop.
 */
package cn.norletor.game.utils.rtsp;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.Surface;

import cn.norletor.game.os.Logger;
import cn.norletor.game.utils.socket.CustomByteBuf;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class RtspDecoder {

    /**
     * Created eagerly at class load; all callers share this one decoder, so binding a new surface
     * takes the codec over from the previous one.
     */
    private static RtspDecoder instance = new RtspDecoder();

    /**
     * Serializes bindSurface and unbindSurface so codec teardown and setup do not interleave; feed
     * and the decode thread do not take it.
     */
    private final Lock lock = new ReentrantLock();
    /**
     * Holds byte[] or CustomByteBuf items from feed; with 10000 items queued, put in feed blocks
     * the caller.
     */
    private final BlockingQueue inputQueue = new ArrayBlockingQueue(10000);
    private final BlockingQueue outputQueue = new ArrayBlockingQueue(10000);
    private MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    private ByteBuffer[] inputBuffers;
    private MediaCodec codec;
    private Surface surface;
    private MediaFormat format;
    /**
     * Volatile because callers write it under the lock while the decode thread and feed read it
     * without locking.
     */
    private volatile boolean running;
    private Thread decodeThread;
    private long lastFpsTime;
    private int frameCount;
    /**
     * Selects the presentation time given to each input buffer; bindSurface resets it to 0.
     */
    private int frameRateMode;
    private boolean statsActive;

    private RtspDecoder() {
        // Fixed 480x640 AVC format, built once and reused for every codec that bindSurface
        // configures.
        format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 480, 640);
        ByteBuffer sps = ByteBuffer.wrap(new byte[]{});
        ByteBuffer pps = ByteBuffer.wrap(new byte[]{});
        format.setByteBuffer("", sps);
        format.setByteBuffer("", pps);
    }

    public static RtspDecoder getInstance() {
        return instance;
    }

    /**
     * Each iteration waits for queued data, moves at most one item into a codec input buffer, then
     * polls once for a decoded output buffer.
     */
    private void startDecodeLoop() {
        decodeThread = new Thread() {
            @Override
            public void run() {
                while (running) {

                    int inIndex = -1;
                    // Polls every 10 ms instead of blocking on take, so the loop notices running
                    // turning false while the queue is empty.
                    while (running && inputQueue.isEmpty()) {
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        // A timeout of -1 waits until the codec frees an input buffer.
                        inIndex = codec.dequeueInputBuffer(-1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        if (inIndex >= 0) {
                            final ByteBuffer buffer = inputBuffers[inIndex];
                            ((Buffer) buffer).clear();

                            byte[] data;

                            // Checked again because unbindSurface may have cleared the queue after
                            // the wait ended; an empty queue gives a zero-length input instead.
                            if (!inputQueue.isEmpty()) {

                                Object obj = inputQueue.take();
                                // CustomByteBuf items are joined with assemble; any other type
                                // yields an empty input.
                                if (obj instanceof byte[]) {
                                    data = (byte[]) obj;
                                } else if (obj instanceof CustomByteBuf) {
                                    data = ((CustomByteBuf) obj).assemble();
                                } else {
                                    data = new byte[0];
                                }

                                buffer.put(data);

                                // Integer division gives a fixed presentation time of 66 when
                                // frameRateMode is 0 and 33 otherwise; it does not advance from
                                // frame to frame.
                                if (frameRateMode == 0) {
                                    codec.queueInputBuffer(inIndex, 0, data.length, 1000 / 15, 0);
                                } else {
                                    codec.queueInputBuffer(inIndex, 0, data.length, 1000 / 30, 0);
                                }
                            } else {
                                if (frameRateMode == 0) {
                                    codec.queueInputBuffer(inIndex, 0, 0, 1000 / 15, 0);
                                } else {
                                    codec.queueInputBuffer(inIndex, 0, 0, 1000 / 30, 0);
                                }
                            }
                        } else {
                            codec.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        }

                        // Timeout 0 returns at once, so output is polled once per input rather
                        // than drained.
                        int outIndex = codec.dequeueOutputBuffer(bufferInfo, 0);
                        switch (outIndex) {
                            case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
                            case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
                            case MediaCodec.INFO_TRY_AGAIN_LATER:
                                break;

                            default:
                                // A non-negative index is a decoded frame; releasing it with
                                // render true draws it on the surface, and frameCount feeds
                                // getFps.
                                codec.releaseOutputBuffer(outIndex, true);
                                frameCount++;
                                break;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        decodeThread.start();
    }

    private void startStats() {
        statsActive = true;
        lastFpsTime = System.currentTimeMillis();
        frameCount = 0;
    }

    private void stopStats() {
        statsActive = false;
        lastFpsTime = System.currentTimeMillis();
        frameCount = 0;
    }

    /**
     * Binding the surface already in use while running does nothing; any other call replaces the
     * codec and the decode thread.
     */
    public void bindSurface(Surface surface) throws IOException {
        lock.lock();
        try {
            Logger.info("bindSurface  ++++++++++++++++++++++++++++++++++++++++");
            if (running && this.surface == surface) {
                return;
            }

            // Cleared before the join so the old decode loop exits; setting it back to true before
            // startDecodeLoop is what lets the new thread run.
            running = false;
            frameRateMode = 0;
            if (codec != null) {
                try {
                    codec.stop();
                    codec.release();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (decodeThread != null) {
                try {
                    decodeThread.join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            running = true;

            codec = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
            codec.configure(format, surface, null, 0);
            codec.start();

            // Fetched once per codec; the decode thread indexes this array with the index
            // dequeueInputBuffer returns.
            inputBuffers = codec.getInputBuffers();

            startDecodeLoop();

            this.surface = surface;
            startStats();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Returns -1 while no surface is bound or before 800 ms have passed since the window began;
     * otherwise frames per second over the window, truncated. Example: 20 frames in 800 ms gives
     * 20 / 0.8 = 25, and the count and window restart.
     */
    public int getFps() {
        if (statsActive) {
            long currentTime = System.currentTimeMillis();
            long timeDiff = currentTime - lastFpsTime;
            if (timeDiff >= 800) {
                float timeDiffSec = (float) timeDiff / 1000;
                int fps = (int) (frameCount / timeDiffSec);
                lastFpsTime = System.currentTimeMillis();
                frameCount = 0;
                return fps;
            }
        }

        return -1;
    }

    /**
     * Drops data silently when no codec is running; otherwise the call blocks while the queue is
     * full.
     */
    public void feed(Object data) {
        if (running) {
            try {
                inputQueue.put(data);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public void unbindSurface(Surface surface) {
        // Unlocked fast path for a surface that is not bound; the check is repeated under the lock
        // because bindSurface may change the surface in between.
        if (this.surface != surface) {
            return;
        }

        lock.lock();
        try {
            if (this.surface != surface) {
                return;
            }

            Logger.info("unbindSurface  ++++++++++++++++++++++++++++++++++++++++");
            if (!running) {
                return;
            }

            running = false;
            if (codec != null) {
                try {
                    codec.stop();
                    codec.release();
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    // Set to null even if stop or release threw, so the next bind starts from a
                    // fresh codec.
                    codec = null;
                }
            }

            // Queued frames are discarded so the next bound codec does not start on stale data.
            inputQueue.clear();
            outputQueue.clear();
            stopStats();
        } finally {
            lock.unlock();
        }
    }

}
