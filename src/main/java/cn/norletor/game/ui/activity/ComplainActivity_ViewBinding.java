/*
 * Binds the complaint form. Title, two lists, the text field, the tv_text_num text and a checkbox
 * are taken from source. Three views (back, tv_start_complain and rl_sure) forward clicks to the
 * activity's onClick. unbind nulls the six fields, detaches the three listeners, and throws if
 * called again.
 */
package cn.norletor.game.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norletor.game.R;

public class ComplainActivity_ViewBinding implements Unbinder {
  private ComplainActivity target;

  private View leftView;

  private View startView;

  private View sureView;

  @UiThread
  public ComplainActivity_ViewBinding(final ComplainActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.center_button, "field 'mTitle'", TextView.class);
    // Both lists are checked as RecyclerView; the quoted field names appear only in the exception
    // text if the id is missing.
    target.questionList = Utils.findRequiredViewAsType(source, R.id.rv_question, "field 'rv_question'", RecyclerView.class);
    target.imageList = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_img'", RecyclerView.class);
    target.complainEdit = Utils.findRequiredViewAsType(source, R.id.et_complain, "field 'et_complain'", EditText.class);
    target.textNum = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tv_text_num'", TextView.class);
    // The checkbox itself gets no listener here; clicks are bound only on the rl_sure view below.
    target.sureCheck = Utils.findRequiredViewAsType(source, R.id.cb_sure, "field 'cb_sure'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.left_button, "method 'onClick'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Click-only view with no activity field, so its reference is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.tv_start_complain, "method 'onClick'");
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sure, "method 'onClick'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplainActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.questionList = null;
    target.imageList = null;
    target.complainEdit = null;
    target.textNum = null;
    target.sureCheck = null;

    leftView.setOnClickListener(null);
    leftView = null;
    startView.setOnClickListener(null);
    startView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
