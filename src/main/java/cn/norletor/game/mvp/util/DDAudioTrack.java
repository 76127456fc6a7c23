/*
 * Plays queued 16-bit mono PCM chunks on the voice-call stream from a dedicated thread. PlayThread
 * builds an AudioTrack at 8000 Hz. While the playing flag is set, it takes the oldest chunk from
 * audioQueue under that list's lock and writes it to the track. The list and the flag are shared
 * with whatever code fills and sets them. When the flag clears, the track is stopped and released.
 */
package cn.norletor.game.mvp.util;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Process;

import java.util.LinkedList;

public class DDAudioTrack {

    /**
     * FIFO of raw PCM chunks. Producers must also lock on this list, since LinkedList is not
     * thread-safe.
     */
    private LinkedList<byte[]> audioQueue = new LinkedList<>();
    private boolean playing = false;

    private class PlayThread extends Thread {
        @Override
        public void run() {
            Process
                    .setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
            // At 8000 Hz, 16-bit mono is 16000 bytes a second, so a 320-byte chunk plays for 20
            // ms.
            int sampleRate = 8000;
            int channelConfiguration = AudioFormat.CHANNEL_OUT_MONO;
            int audioEncoding = AudioFormat.ENCODING_PCM_16BIT;
            int play_buffer_size = AudioTrack.getMinBufferSize(sampleRate,
                    channelConfiguration, audioEncoding);
            AudioTrack trackplayer = null;
            // Keep recreating the track until it initializes or playback stops
            while (playing) {
                if ((trackplayer == null)
                        || (trackplayer.getState() != AudioTrack.STATE_INITIALIZED)) {
                    if (trackplayer != null) {
                        trackplayer.release();
                    }
                    trackplayer = new AudioTrack(
                            AudioManager.STREAM_VOICE_CALL, sampleRate,
                            AudioFormat.CHANNEL_OUT_MONO,
                            audioEncoding, play_buffer_size,
                            AudioTrack.MODE_STREAM);
                    Thread.yield();
                } else
                    break;
            }

            trackplayer.setStereoVolume(AudioTrack.getMaxVolume(),
                    AudioTrack.getMaxVolume());
            trackplayer.play();
            while (playing) {
                synchronized (audioQueue) {
                    if (!audioQueue.isEmpty()) {
                        // remove(0) takes the head, so chunks play in the order they were queued.
                        byte[] buf = audioQueue.remove(0);
                        trackplayer.write(buf, 0, buf.length);
                    }
                }
            }
            trackplayer.stop();
            trackplayer.release();
        }
    }
}
