/*
 * A full-width bottom dialog for typing a chat message, with optional hot-keyword chips above the
 * input. onCreate binds the views and wires the input menu so submitted text goes to the
 * OnInputListener and closes the dialog. It also listens for the soft keyboard, and hiding the
 * keyboard closes the dialog. Every dismiss first hides the keyboard. showWithKeywords stores a
 * keyword list and rebuilds the chips; before onCreate that rebuild does nothing, and onCreate
 * rebuilds once the layout exists.
 */
package cn.norletor.game.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.norletor.game.R;
import cn.norletor.game.utils.AlertDialogUtil;
import cn.norletor.game.utils.UIUtils;
import cn.norletor.game.utils.DeviceUtils;
import cn.norletor.game.utils.listener.SoftKeyBoardListener;
import cn.norletor.game.view.chatInput.ChatInputMenu;

import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

public class LiveInputDialog extends Dialog {
	/**
	 * Raw list read as List<String> when chips are built, so every element must be a String or the
	 * loop throws ClassCastException.
	 */
	private List keywords;
	private AlertDialogUtil.OnInputListener inputListener;
	 private Context context;
	 ChatInputMenu chatInputMenu;
	 /**
	  * Set in initInput or lazily by toggleKeyboard; hideKeyboard uses it without a null check, so
	  * it expects initInput to have run.
	  */
	 protected InputMethodManager inputMethodManager;
	 FlexboxLayout hotKeywordsLayout;

	public LiveInputDialog(Context context, AlertDialogUtil.OnInputListener l) {
		super(context, R.style.dialog);
		this.context = context;
		this.inputListener = l;
	}
	
	private void submitInput(String info) {
		if(inputListener != null) {
			inputListener.onInputConfirm(info);
		}
		dismiss();
	}
	
	/**
	 * Skips hiding when the window's soft input mode is exactly SOFT_INPUT_STATE_HIDDEN, and needs
	 * a focused view to supply the window token.
	 */
	public void hideKeyboard() {
		//软键盘状态为隐藏时，不需要手动去隐藏输入法
	    if (this.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
	        //当前有焦点时隐藏输入法
			if (this.getCurrentFocus() != null) {
				inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}
	
	protected void initInput() {
		chatInputMenu.addPrimaryMenu();
		chatInputMenu.setChatInputMenuListener(this::submitInput);
		inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		// The context is cast to Activity there, so this dialog must be built with an Activity
		// context.
		listenSoftKeyboard(context);
	}
	
	public void refreshKeywords() {
		if(hotKeywordsLayout == null) {
			return;
		}
		
		if(keywords == null || keywords.isEmpty()) {
			hotKeywordsLayout.setVisibility(View.GONE);
			return;
		}
		
		hotKeywordsLayout.setVisibility(View.VISIBLE);
		// Old chips are removed first so repeated refreshes do not stack duplicates.
		hotKeywordsLayout.removeAllViews();
	
		for (String key : (List<String>)keywords) {
			// Inflated against the flexbox for its layout params but not attached; addView
			// attaches it after the text and listener are set.
			TextView hotKeyWordsTv = (TextView) getLayoutInflater().inflate(R.layout.dialog_live_input_keyword, 
					hotKeywordsLayout, false);
			hotKeyWordsTv.setOnClickListener(new KeyWordOnClick(key));
			hotKeyWordsTv.setText(key);
			hotKeywordsLayout.addView(hotKeyWordsTv);
		}
	}
	
	/**
	 * Each chip inserts its own keyword into the input text instead of sending it.
	 */
	private class KeyWordOnClick implements View.OnClickListener {
		private final String keyword;
		
		private KeyWordOnClick(String keyword) {
			this.keyword = keyword;
		}
		
		@Override
		public void onClick(View v) {
			chatInputMenu.insertText(keyword);
		}
	}
	
	@Override
	public void dismiss() {
		// The keyboard is hidden before super.dismiss, while the dialog still has a focused view
		// to supply a window token.
		hideKeyboard();
		super.dismiss();
	}
	
	public void listenSoftKeyboard(Context context) {
		SoftKeyBoardListener.attach((Activity) context, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
			@Override
			public void onKeyboardShown(int height) {

				if (chatInputMenu != null) {
					LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) chatInputMenu.getLayoutParams();
					//显示键盘的时候，设置chatInputMenu的margin
					lp.setMargins(0, 0, 0, 0);
					chatInputMenu.setLayoutParams(lp);
				}

			}

			@Override
			public void onKeyboardHidden(int height) {
				// Closing the keyboard closes the dialog as well.
				dismiss();
			}
		});
	}
	
	public void showWithKeywords(List hotKeywords) {
		this.keywords = hotKeywords;
		refreshKeywords();
		show();
	}
	
	/**
	 * 切换软键盘
	 */
	public void toggleKeyboard() {
		if(inputMethodManager == null) {
			inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		}
		// Toggles only while the input method manager reports itself active.
		if(inputMethodManager.isActive()){
			inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.SHOW_FORCED);
			chatInputMenu.showSoftInput2();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_live_input);
		
		hotKeywordsLayout = findViewById(R.id.hots);
		chatInputMenu = findViewById(R.id.chat_input_menu);

		initInput();
		refreshKeywords();

		Window window = this.getWindow();
		WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		int screenWidth = DeviceUtils.getScreenWidth(UIUtils.getAppContext());
		lp.width = screenWidth;
		lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		window.setWindowAnimations(R.style.AnimBottom);
		lp.gravity = Gravity.BOTTOM;
		window.setAttributes(lp);
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();

	}
}
