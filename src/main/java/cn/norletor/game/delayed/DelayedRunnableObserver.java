/*
 * Repeats a task on a Handler while the observed lifecycle is resumed. onResume posts the first
 * tick after delayMillis. Each tick runs the task and reposts itself while running is true.
 * onPause clears running and removes any queued tick.
 */
package cn.norletor.game.delayed;

import android.os.Handler;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public class DelayedRunnableObserver implements DefaultLifecycleObserver {

    private Runnable task;
    private long delayMillis;
    private boolean running = false;
    private final Handler handler = new Handler();
    // a single instance, so that removeCallbacks finds what postDelayed queued
    private final Runnable tickRunnable = ()->tick();

    @Override
    public void onPause(LifecycleOwner owner) {
        cancelTick();
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        scheduleTick();
    }

    private void scheduleTick() {
        running = true;
        handler.postDelayed(tickRunnable, delayMillis);
    }

    private void cancelTick() {
        running = false;
        handler.removeCallbacks(tickRunnable);
    }

    private void tick() {
        task.run();
        // The flag is read after task.run, so a task that leads to onPause stops the repeat
        // instead of rescheduling.
        if (running) {
            handler.postDelayed(tickRunnable, delayMillis);
        }
    }

}
