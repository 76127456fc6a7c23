/*
 * Plays a video from the "videoUrl" intent extra in a VideoView, with an overlay of top and bottom
 * bars, a seek bar and a play/pause button. initView binds the views, and when the URL is
 * non-empty setupPlayer registers the prepare, completion and touch listeners. Once the video is
 * prepared, playback starts and a java.util.Timer posts message 277 to the main-thread handler
 * every second to refresh elapsed time, progress and buffering. A runnable toggles the overlay
 * five seconds after it is shown. Touches, seek-bar drags and the play button all act on the
 * shared seekPosition field and on toggleControls, and onDestroy cancels the timer and clears
 * pending handler work.
 */
package cn.norletor.game.ui.activity;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import cn.norletor.game.R;
import cn.norletor.game.base.BaseActivity;
import cn.norletor.game.os.Logger;
import cn.norletor.game.utils.NoDoubleClickUtils;
import cn.norletor.game.utils.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class VideoActivity extends BaseActivity implements View.OnClickListener {
    VideoView videoView;
    View topLayout;
    View bottomLayout;
    SeekBar seekBar;
    ImageView playBtn;
    TextView playTime;
    TextView totalTime;
    ProgressBar progressBar;
    /**
     * Filled from the intent in initView; setupPlayer is called only when StringUtil.isEmpty
     * reports it non-empty.
     */
    private String videoUrl = "";

    /**
     * The elapsed time is formatted as total minutes and seconds, independent of the time zone.
     * Minutes do not wrap at 60: 65,000 ms shows "01:05", and 3,725,000 ms (62 min 5 s) shows
     * "62:05".
     */
    final String formatTime(long ms) {
        long totalSeconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
    }

    /**
     * Must run after initView has bound videoView, the text views and seekBar, because the
     * installed listeners touch them directly. Duration is only known in the prepared callback, so
     * the total time display and the refresh timer start there rather than here.
     */
    private void setupPlayer() {
        videoView.setVideoPath(videoUrl);
        videoView.requestFocus();
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                // 获得媒体player的一些信息，设置给自定义控制栏
                Logger.info("视频初始化setOnPreparedListener    ");
                videoView.start();
                // Reapplies the last position the user dragged to. The value 0 means no drag has
                // happened, so a fresh start skips the seek.
                if (seekPosition != 0)
                    videoView.seekTo(seekPosition);
                // Removing the runnable first keeps a single pending auto-hide, timed five seconds
                // from preparation.
                handler.removeCallbacks(hideControlsRunnable);
                handler.postDelayed(hideControlsRunnable, 5000);
                totalTime.setText(formatTime(videoView.getDuration()));
                // An earlier timer is cancelled so that a second preparation does not leave two
                // timers each posting a refresh every second.
                if (timer != null)
                    timer.cancel();
                timer = new Timer();
                // The TimerTask runs on the timer's background thread, so it only posts message
                // 277 and leaves all view updates to the handler on the main thread. It runs at
                // once and then every 1000 ms.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (handler != null)
                            handler.sendEmptyMessage(277);
                    }
                }, 0, 1000);
            }

        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                // On completion the button shows the paused image, and the time and progress reset
                // to zero.
                playBtn.setImageResource(R.drawable.video_btn_down);
                playTime.setText("00:00");
                seekBar.setProgress(0);
            }

        });
        // The touch listener returns true for every event and toggles the controls only on
        // ACTION_UP, so a single tap toggles once.
        videoView.setOnTouchListener(touchListener);
    }

    /**
     * The last position in ms that the user dragged to; onPrepared seeks to it when it is
     * non-zero.
     */
    private int seekPosition;
    /**
     * The background timer that drives the once-per-second refresh; onDestroy cancels it and sets
     * it to null.
     */
    private Timer timer;
    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may update views in response to messages posted from the timer thread.
     * hideControlsRunnable is posted to it as well.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // periodic progress update sent by the timer
                case 277: {
                    if (videoView == null) {
                        return;
                    }
                    if (videoView.getCurrentPosition() > 0) {
                        playTime.setText(formatTime(videoView.getCurrentPosition()));
                        // Progress is a percent of the duration. For example, at 30,000 ms into a
                        // 120,000 ms video, 30000*100/120000 = 25.
                        int progress = videoView.getCurrentPosition() * 100 / videoView.getDuration();
                        seekBar.setProgress(progress);
                        // Within the last 100 ms, the display snaps back to 00:00 and 0. For
                        // example, 119,950 ms of a 120,000 ms video exceeds 119,900 and resets the
                        // bar.
                        if (videoView.getCurrentPosition() > videoView.getDuration() - 100) {
                            playTime.setText("00:00");
                            seekBar.setProgress(0);
                        }
                        // The secondary progress shows the buffered percentage on the same 0–100
                        // scale as the primary progress.
                        seekBar.setSecondaryProgress(videoView.getBufferPercentage());
                    } else {
                        playTime.setText("00:00");
                        seekBar.setProgress(0);
                    }
                    int duration = videoView.getDuration();
                    // The loading spinner is hidden once a positive duration is reported.
                    if (duration > 0) {
                        progressBar.setVisibility(View.GONE);
                    }

                }
                break;
                // Message 2 toggles the overlay the same way a tap does.
                case 2:
                    toggleControls();
                    break;
                default:
                    break;
            }
        }

    };
    /**
     * Posted with a five-second delay after the controls appear or a seek drag ends. It calls
     * toggleControls rather than a plain hide, so its effect depends on the bars' visibility when
     * it fires.
     */
    private Runnable hideControlsRunnable = new Runnable() {

        @Override
        public void run() {
            toggleControls();
        }

    };
    private View.OnTouchListener touchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                toggleControls();
            }
            return true;
        }

    };
    /**
     * The seek bar's 0–100 scale is mapped back to ms. For example, dragging to 40 on a 120,000 ms
     * video seeks to 40*120000/100 = 48,000 ms and stores that in seekPosition. Only user drags
     * seek, so the timer's setProgress calls do not feed back into seekTo.
     */
    private SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                int position = progress * videoView.getDuration() / 100;
                videoView.seekTo(position);
                seekPosition = position;
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Auto-hide is cancelled while the user drags, so the bar stays on screen;
            // onStopTrackingTouch schedules it again.
            handler.removeCallbacks(hideControlsRunnable);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            handler.postDelayed(hideControlsRunnable, 5000);
        }
    };

    /**
     * The visibility of topLayout alone decides the direction for both bars. When hiding, each bar
     * is set GONE only in its animation's end callback, so it stays visible while it slides out.
     * When showing, the bars become VISIBLE before their entry animation starts, and a fresh
     * five-second auto-hide is scheduled.
     */
    final void toggleControls() {
        if (topLayout == null && bottomLayout == null) {
            return;
        }
        if (topLayout.getVisibility() == View.VISIBLE) {
            // clearAnimation stops any animation left running by an earlier toggle before the new
            // one starts.
            topLayout.clearAnimation();
            Animation disappearAnimation = AnimationUtils.loadAnimation(this, R.anim.option_leave_from_top);
            disappearAnimation.setAnimationListener(new AnimationImp() {

                @Override
                public void onAnimationEnd(Animation animation) {
                    super.onAnimationEnd(animation);
                    topLayout.setVisibility(View.GONE);
                }

            });
            topLayout.startAnimation(disappearAnimation);

            bottomLayout.clearAnimation();
            Animation disabppearAnimation = AnimationUtils.loadAnimation(this, R.anim.option_leave_from_bottom);
            disabppearAnimation.setAnimationListener(new AnimationImp() {

                @Override
                public void onAnimationEnd(Animation animation) {
                    super.onAnimationEnd(animation);
                    bottomLayout.setVisibility(View.GONE);
                }

            });
            bottomLayout.startAnimation(disabppearAnimation);
        } else {
            topLayout.setVisibility(View.VISIBLE);
            topLayout.clearAnimation();
            Animation appearAnimation = AnimationUtils.loadAnimation(this, R.anim.option_entry_from_top);
            topLayout.startAnimation(appearAnimation);


            bottomLayout.setVisibility(View.VISIBLE);
            bottomLayout.clearAnimation();
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.option_entry_from_bottom);
            bottomLayout.startAnimation(animation);
            handler.removeCallbacks(hideControlsRunnable);
            handler.postDelayed(hideControlsRunnable, 5000);
        }

    }

    /**
     * All views are looked up before setupPlayer runs, because its listeners use them. The window
     * keeps the screen on while the activity is shown.
     */
    @Override
    protected void initView() {
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.play_btn).setOnClickListener(this);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        totalTime = (TextView) findViewById(R.id.total_time);
        playTime = (TextView) findViewById(R.id.play_time);
        playBtn = (ImageView) findViewById(R.id.play_btn);
        seekBar = (SeekBar) findViewById(R.id.seekbar);
        bottomLayout = findViewById(R.id.bottom_layout);
        topLayout = findViewById(R.id.top_layout);
        videoView = (VideoView) findViewById(R.id.videoview);
        videoUrl = getIntent().getStringExtra("videoUrl");
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        seekBar.setOnSeekBarChangeListener(seekListener);
        if (!StringUtil.isEmpty(videoUrl)) {
            setupPlayer();
        }
    }

    @Override
    public void onClick(View view) {
        // Taps that NoDoubleClickUtils.isFastDoubleClick reports as too close to the previous one
        // are ignored.
        if (NoDoubleClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.play_btn:
                // Switches between pause and start. The image video_btn_down goes with the paused
                // state and video_btn_on with the playing state.
                if (videoView.isPlaying()) {
                    videoView.pause();
                    playBtn.setImageResource(R.drawable.video_btn_down);
                } else {
                    videoView.start();
                    playBtn.setImageResource(R.drawable.video_btn_on);
                }
                break;
        }
    }


    /**
     * A listener with empty callbacks, so toggleControls can override only onAnimationEnd.
     */
    class AnimationImp implements Animation.AnimationListener {

        @Override
        public void onAnimationEnd(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled first so that no further 277 messages are queued.
        // removeCallbacksAndMessages(null) then drops pending refreshes and auto-hide runnables
        // before the views are torn down.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }
}
