/*
 * Process-wide singleton owning at most one MediaPlayer. play releases any previous player before
 * building a new one from an asset. pause and stop act on the current player, and release frees it
 * so the next play starts fresh.
 */
package cn.norletor.game.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

import cn.norletor.game.os.Logger;

/**
 * 房间背景音乐，播放 assets 中的音频文件
 */
public class BackgroundMusic {

    private static BackgroundMusic instance;

    private final Context context;
    private MediaPlayer mediaPlayer;

    private BackgroundMusic(Context context) {
        // Keeps the application context, so the singleton does not hold on to an Activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized BackgroundMusic getInstance(Context context) {
        if (instance == null) {
            instance = new BackgroundMusic(context);
        }
        return instance;
    }

    /** 从头播放 assets 中的 assetName；文件打不开时不播放 */
    public void play(String assetName, boolean isLoop) {
        // Releasing first means a new track replaces the old one and never overlaps it.
        release();
        // try-with-resources closes the descriptor after setup, once setDataSource has taken its
        // offset and length.
        try (AssetFileDescriptor fd = context.getAssets().openFd(assetName)) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            mediaPlayer.setLooping(isLoop);
            // Synchronous prepare blocks the calling thread while the asset loads.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException | RuntimeException e) {
            Logger.info("背景音乐播放失败 " + assetName + " " + e.getMessage());
            // Drops a half-built player, so isPlaying and pause then see no player.
            release();
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void stop() {
        if (mediaPlayer != null) {
            // After stop the player stays allocated but cannot start without preparing again; play
            // avoids that by building a new one.
            mediaPlayer.stop();
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
