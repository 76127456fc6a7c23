package cn.norletor.game.view.chatInput;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Chat input bar of the live room: a text field and a send button in one row. Send (the button or
 * the keyboard's send key) hands the text to the ChatInputMenuListener and clears the field.
 */
public class ChatInputMenu extends LinearLayout {
    private EditText editText;
    private ChatInputMenuListener menuListener;

    public interface ChatInputMenuListener {
        void onSendMessage(String content);
    }

    public ChatInputMenu(Context context) {
        super(context);
    }

    public ChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatInputMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Builds the input row; called once before the menu is used.
     */
    public void addPrimaryMenu() {
        if (editText != null) {
            return;
        }
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(padding, padding, padding, padding);

        editText = new EditText(getContext());
        editText.setSingleLine(true);
        editText.setTextColor(Color.BLACK);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEND);
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                send();
                return true;
            }
            return false;
        });
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        Button sendButton = new Button(getContext());
        sendButton.setText("发送");
        sendButton.setOnClickListener(v -> send());
        LayoutParams buttonParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        buttonParams.leftMargin = padding;
        addView(sendButton, buttonParams);
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.menuListener = listener;
    }

    private void send() {
        String content = editText.getText().toString();
        editText.setText("");
        if (menuListener != null) {
            menuListener.onSendMessage(content);
        }
    }

    /**
     * Puts the text in at the cursor (or replaces the selected text); nothing is sent.
     */
    public void insertText(String text) {
        if (editText == null) {
            return;
        }
        Editable editable = editText.getText();
        int start = Math.max(0, Math.min(editText.getSelectionStart(), editText.getSelectionEnd()));
        int end = Math.max(0, Math.max(editText.getSelectionStart(), editText.getSelectionEnd()));
        editable.replace(start, end, text);
    }

    /**
     * Focuses the text field and opens the soft keyboard on it.
     */
    public void showSoftInput2() {
        if (editText == null) {
            return;
        }
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
