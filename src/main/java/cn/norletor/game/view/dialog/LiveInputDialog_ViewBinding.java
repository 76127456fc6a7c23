/*
 * Binds a LiveInputDialog to its layout by looking up the chat input menu and the hot-keywords
 * flexbox by id and storing them in the dialog's fields. No click handlers are set. unbind clears
 * both fields and throws if it runs a second time.
 */
package cn.norletor.game.view.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.norletor.game.R;
import cn.norletor.game.view.chatInput.ChatInputMenu;

import com.google.android.flexbox.FlexboxLayout;

public class LiveInputDialog_ViewBinding implements Unbinder {
  private LiveInputDialog target;

  @UiThread
  public LiveInputDialog_ViewBinding(LiveInputDialog target, View source) {
    this.target = target;

    // Binding throws if either id is missing or resolves to a view of another type.
    target.chatInputMenu = Utils.findRequiredViewAsType(source, R.id.chat_input_menu, "field 'mChatInputMenu'", ChatInputMenu.class);
    target.hotKeywordsLayout = Utils.findRequiredViewAsType(source, R.id.hots, "field 'mHots'", FlexboxLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveInputDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatInputMenu = null;
    target.hotKeywordsLayout = null;
  }
}
