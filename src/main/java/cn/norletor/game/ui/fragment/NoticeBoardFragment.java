/*
 * Shows one notice at a time from a list of boards and, when there are at least two, cross-fades
 * to the next one every few seconds. Two inflated item views take turns. One is on screen while
 * the other is bound to the next board and fades in, and the old one slides up, fades out and is
 * detached. The animating flag records which holder comes in next, and boardIndex carries the next
 * list position from one switch to the next. Switching runs only between onResume and onPause, and
 * each finished animation posts the next switch after intervalMillis.
 */
package cn.norletor.game.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;

import cn.norletor.game.R;
import cn.norletor.game.base.BaseFragment;
import cn.norletor.game.bean.notice.NoticeBoard;
import cn.norletor.game.model.impel.MainModel;
import cn.norletor.game.utils.ToWebViewUtils;
import cn.norletor.game.utils.UIUtils;

import java.io.Serializable;
import java.util.List;

public class NoticeBoardFragment extends BaseFragment {
  ViewGroup container;
  private List noticeBoards;
  /**
   * 0 means holderB is on screen and the next switch brings in holderA; 1 means the reverse.
   * switchBoard flips it at the start of each switch.
   */
  private int animating;
  /**
   * Position of the board the next bind will show; bind wraps it, so with three boards it runs 1,
   * 2, then 3 wraps to 0 and returns 1, and so on.
   */
  private int boardIndex;
  private ViewHolder holderA;
  private ViewHolder holderB;
  private AnimatorSet animatorSet;
  private Runnable switchRunnable;
  private long intervalMillis = 5000;

  public static NoticeBoardFragment newInstance(List noticeBoards) {
    NoticeBoardFragment fragment = new NoticeBoardFragment();

    Bundle bundle = new Bundle();
    // The list must be Serializable at run time (an ArrayList is), or this cast throws
    // ClassCastException.
    bundle.putSerializable("NoticeBoards", (Serializable) noticeBoards);
    fragment.setArguments(bundle);

    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.notice_board_fragment;
  }

  @Override
  protected void loadData() {

  }

  @Override
  protected void initViews(View rootView) {
    container = rootView.findViewById(R.id.parent_layout);
    holderA = new ViewHolder(context, container);
    holderB = new ViewHolder(context, container);

    noticeBoards = (List) getArguments().getSerializable("NoticeBoards");
    // The first board goes into holderB, which leaves boardIndex at 1. The list must hold at least
    // one board: with an empty list bind resets the index to 0 and list.get(0) throws.
    boardIndex = holderB.bind(noticeBoards, boardIndex);

    container.addView(holderB.rootView);
    holderB.contentView.setSelected(true);

    // Kept in a field so that removeCallbacks can match the exact instance that was posted.
    switchRunnable = this::switchBoard;
  }

  @Override public void onPause() {
    super.onPause();
    if (noticeBoards.size() > 1) {
      if (animatorSet != null) {
        // Cancelling runs the listener's cancel callback and then its end callback, and the end
        // callback posts another switch. The removal below must come after it to clear that post.
        animatorSet.cancel();
      }
      container.removeCallbacks(switchRunnable);
    }
  }

  @Override public void onResume() {
    super.onResume();
    if (noticeBoards.size() > 1) {
      scheduleNextSwitch();
    }
  }

  private void scheduleNextSwitch() {
    // Removing first keeps at most one switch pending, even if this runs twice in a row.
    container.removeCallbacks(switchRunnable);
    container.postDelayed(switchRunnable, intervalMillis);
  }

  /**
   * Wraps one inflated notice item, created unattached; the fragment adds it to and removes it
   * from container itself.
   */
  class ViewHolder {
    private NoticeBoard board;
    private View rootView;
    TextView buttonView;
    TextView contentView;

    public ViewHolder(Context context, ViewGroup container) {
      rootView =
          LayoutInflater.from(context).inflate(R.layout.notice_board_item, container, false);
      rootView.findViewById(R.id.button).setOnClickListener(this::onButtonClick);
      buttonView = rootView.findViewById(R.id.button);
      contentView = rootView.findViewById(R.id.content);
    }

    /**
     * Shows list[index], wrapping to 0 when index is past the end, and returns the position after
     * the one shown; with 2 boards, bind(list, 2) shows board 0 and returns 1.
     */
    public int bind(List list, int index) {
      if (index >= list.size()) {
        index = 0;
      }
      board = (NoticeBoard) list.get(index);
      index++;
      contentView.setText(board.getContent());
      if (board.getButtonContent() == null || board.getButtonContent().isEmpty()) {
        buttonView.setVisibility(View.GONE);
      } else {
        buttonView.setVisibility(View.VISIBLE);
        buttonView.setText(board.getButtonContent());
      }
      return index;
    }

    public void onButtonClick(View v) {
      if (v.getId() == R.id.button) {
        if (board == null) {
          return;
        }
        ToWebViewUtils.handleRoute(activity, new MainModel(), board.getAppUrl());
      }
    }

    @Keep
    public void setAlpha(float value) {
      rootView.setAlpha(value);
    }

    @Keep
    public void setMarginTop(int value) {
      ((LinearLayout.LayoutParams) rootView.getLayoutParams()).topMargin = value;
      // A margin change shows only after a new layout pass, so one is requested on every animation
      // frame.
      rootView.requestLayout();
    }
  }

  public void switchBoard() {
    // The posted runnable can fire after the fragment is detached; it then does nothing and
    // schedules nothing further.
    if (isDetached()) {
      return;
    }

    if (animating == 0) {
      animating = 1;
      // The incoming holder is bound before the animation starts, so it already shows the next
      // board as it fades in from alpha 0.
      boardIndex = holderA.bind(noticeBoards, boardIndex);
      ObjectAnimator animator1 =
          ObjectAnimator.ofInt(holderB, "marginTop", 0, UIUtils.dpToPx(-30));
      ObjectAnimator animator2 = ObjectAnimator.ofFloat(holderB, "alpha", 1, 0);
      ObjectAnimator animator3 = ObjectAnimator.ofFloat(holderA, "alpha", 0, 1);

      animatorSet = new AnimatorSet();
      animatorSet.setDuration(280);
      animatorSet.setInterpolator(new DecelerateInterpolator());
      animatorSet.play(animator1).with(animator2).with(animator3);
      animatorSet.addListener(new AnimatorListenerAdapter() {
        // Runs when onPause cancels: holderB is reset and detached and holderA is made fully
        // opaque, so the new board stays shown. No switch is scheduled here.
        @Override public void onAnimationCancel(Animator animation) {
          holderB.setMarginTop(0);
          container.removeView(holderB.rootView);
          holderA.setAlpha(1);
          animatorSet = null;
        }

        @Override public void onAnimationEnd(Animator animation) {
          // Detaching holderB and resetting its margin lets it be reused as the incoming view on
          // the next switch.
          container.removeView(holderB.rootView);
          holderB.setMarginTop(0);
          animatorSet = null;
          holderA.contentView.setSelected(true);
          holderB.contentView.setSelected(false);
          scheduleNextSwitch();
        }

        @Override public void onAnimationStart(Animator animation) {
          // addView throws if the view already has a parent, so the incoming view is added only
          // when it is detached; it is appended after holderB.
          if (holderA.rootView.getParent() == null) {
            container.addView(holderA.rootView);
            holderB.contentView.setSelected(true);
          }
        }
      });
      animatorSet.start();
    } else {
      // Mirror of the branch above with the roles swapped: holderA is on screen and holderB comes
      // in.
      animating = 0;
      boardIndex = holderB.bind(noticeBoards, boardIndex);
      ObjectAnimator animator1 =
          ObjectAnimator.ofInt(holderA, "marginTop", 0, UIUtils.dpToPx(-30));
      ObjectAnimator animator2 = ObjectAnimator.ofFloat(holderA, "alpha", 1, 0);
      ObjectAnimator animator3 = ObjectAnimator.ofFloat(holderB, "alpha", 0, 1);

      animatorSet = new AnimatorSet();
      animatorSet.setDuration(280);
      animatorSet.setInterpolator(new DecelerateInterpolator());
      animatorSet.play(animator1).with(animator2).with(animator3);
      animatorSet.addListener(new AnimatorListenerAdapter() {
        @Override public void onAnimationCancel(Animator animation) {
          holderA.setMarginTop(0);
          container.removeView(holderA.rootView);
          holderB.setAlpha(1);
          animatorSet = null;
        }

        @Override public void onAnimationEnd(Animator animation) {
          container.removeView(holderA.rootView);
          holderA.setMarginTop(0);
          holderB.contentView.setSelected(true);
          holderA.contentView.setSelected(false);
          animatorSet = null;
          scheduleNextSwitch();
        }

        @Override public void onAnimationStart(Animator animation) {
          if (holderB.rootView.getParent() == null) {
            container.addView(holderB.rootView);
            holderA.contentView.setSelected(true);
          }
        }
      });
      animatorSet.start();
    }
  }
}
