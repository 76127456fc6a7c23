/*
 * Extends the base live-room binding, whose constructor gets the same target and root view first.
 * This class then finds fourteen more views and gives each a debouncing listener that forwards to
 * the activity's single onClick. Every button reaches that one method with the clicked view as its
 * argument, so the activity can only tell them apart through that view. Unbind detaches these
 * fourteen listeners and then hands over to the parent's unbind.
 */
package cn.norletor.game.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norletor.game.R;
import cn.norletor.game.ui.activity.base.LiveBaseActivity_ViewBinding;

public class NewLiveModeActivity_ViewBinding extends LiveBaseActivity_ViewBinding {
  /**
   * This reference is separate from anything the parent keeps. It is the one this class nulls so
   * that a second unbind is rejected.
   */
  private NewLiveModeActivity target2;

  /**
   * Each of these view fields exists only so unbind can remove its listener again. None of them is
   * stored on the activity.
   */
  private View viewRlBack;

  private View viewIconChargeYellow;

  private View viewTvStartImg;

  private View viewSwichCamera;

  private View viewQuestionContainer;

  private View viewIvSpeak;

  private View viewSwichMusic;

  private View viewIvShare;

  private View viewIvProduct;

  private View viewProgressView;

  private View viewOnePutdown;

  private View viewIvSwitchChat;

  private View viewCallRoom;

  private View viewRoomSwitch;

  @UiThread
  public NewLiveModeActivity_ViewBinding(final NewLiveModeActivity target, View source) {
    // Java requires the super call before any other statement, so the parent's bindings are set up
    // before this class adds its own.
    super(target, source);

    this.target2 = target;

    // Reused for each lookup below. Every value is copied into its own field before the next
    // lookup overwrites it.
    View view;
    // Each lookup throws if the id is not found under source, so the layout must contain all
    // fourteen ids.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    viewRlBack = view;
    // The anonymous listener captures the final target parameter and holds the activity until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_charge_yellow, "method 'onClick'");
    viewIconChargeYellow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_img, "method 'onClick'");
    viewTvStartImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.swich_camera, "method 'onClick'");
    viewSwichCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_container, "method 'onClick'");
    viewQuestionContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_speak, "method 'onClick'");
    viewIvSpeak = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.swich_music, "method 'onClick'");
    viewSwichMusic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_product, "method 'onClick'");
    viewIvProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.progress_view, "method 'onClick'");
    viewProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_putdown, "method 'onClick'");
    viewOnePutdown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch_chat, "method 'onClick'");
    viewIvSwitchChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_room, "method 'onClick'");
    viewCallRoom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last of the fourteen bindings. Adding a button also needs a field above and a matching pair
    // of lines in unbind.
    view = Utils.findRequiredView(source, R.id.room_switch, "method 'onClick'");
    viewRoomSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target2 into a local and then nulling the field makes a second call throw before any
    // listener is touched.
    NewLiveModeActivity target = this.target2;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target2 = null;

    // Each view field is non-null here because the constructor set all of them, so no null checks
    // are needed.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewIconChargeYellow.setOnClickListener(null);
    viewIconChargeYellow = null;
    viewTvStartImg.setOnClickListener(null);
    viewTvStartImg = null;
    viewSwichCamera.setOnClickListener(null);
    viewSwichCamera = null;
    viewQuestionContainer.setOnClickListener(null);
    viewQuestionContainer = null;
    viewIvSpeak.setOnClickListener(null);
    viewIvSpeak = null;
    viewSwichMusic.setOnClickListener(null);
    viewSwichMusic = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewIvProduct.setOnClickListener(null);
    viewIvProduct = null;
    viewProgressView.setOnClickListener(null);
    viewProgressView = null;
    viewOnePutdown.setOnClickListener(null);
    viewOnePutdown = null;
    viewIvSwitchChat.setOnClickListener(null);
    viewIvSwitchChat = null;
    viewCallRoom.setOnClickListener(null);
    viewCallRoom = null;
    viewRoomSwitch.setOnClickListener(null);
    viewRoomSwitch = null;

    // Runs after this class has cleared its own listeners, so the parent's bindings are released
    // last.
    super.unbind();
  }
}
