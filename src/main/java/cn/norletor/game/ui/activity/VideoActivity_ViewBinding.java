/*
 * Binds the playback views onto the activity: video view, top and bottom bars, seek bar, play
 * button, two time labels and a progress bar. The play button and the close icon both send clicks
 * to the activity's onClick. Unbind nulls all eight fields, removes both listeners and rejects a
 * second call.
 */
package cn.norletor.game.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norletor.game.R;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  private View viewPlayBtn;

  private View viewIvClose;

  @UiThread
  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'mVideo'", VideoView.class);
    // The top and bottom layouts are bound as plain Views, so any container type works there.
    target.topLayout = Utils.findRequiredView(source, R.id.top_layout, "field 'mTopView'");
    target.bottomLayout = Utils.findRequiredView(source, R.id.bottom_layout, "field 'mBottomView'");
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'mSeekBar'", SeekBar.class);
    // play_btn is found once as a View, then cast to ImageView for the field and given the
    // listener, so both refer to one object.
    view = Utils.findRequiredView(source, R.id.play_btn, "field 'mPlay' and method 'onClick'");
    target.playBtn = Utils.castView(view, R.id.play_btn, "field 'mPlay'", ImageView.class);
    viewPlayBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.playTime = Utils.findRequiredViewAsType(source, R.id.play_time, "field 'mPlayTime'", TextView.class);
    target.totalTime = Utils.findRequiredViewAsType(source, R.id.total_time, "field 'mDurationTime'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The close icon is click-only and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.topLayout = null;
    target.bottomLayout = null;
    target.seekBar = null;
    target.playBtn = null;
    target.playTime = null;
    target.totalTime = null;
    target.progressBar = null;

    // The play button's listener is removed through viewPlayBtn because target.playBtn was nulled
    // above.
    viewPlayBtn.setOnClickListener(null);
    viewPlayBtn = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
