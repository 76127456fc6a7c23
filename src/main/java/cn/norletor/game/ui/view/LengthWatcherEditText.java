/*
 * Edit field that reports its whole text length to a single listener after every change. It
 * watches itself as a TextWatcher, but registers only when setOnAfterTextChangedListener gets a
 * non-null listener; until then no length is reported.
 */
package cn.norletor.game.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class LengthWatcherEditText extends AppCompatEditText implements TextWatcher {
    private OnAfterTextChangedListener listener;

    public LengthWatcherEditText(Context context) {
        super(context);
    }

    public LengthWatcherEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LengthWatcherEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reports the length of the whole text, not of the edit; typing one char into "ab" reports
        // 3.
        if (listener != null) {
            listener.onLengthChanged(s.length());
        }
    }

    /**
     * A null argument is ignored and leaves any earlier listener in place; a non-null one replaces
     * it.
     */
    public void setOnAfterTextChangedListener(OnAfterTextChangedListener listener) {
        if (listener != null) {
            this.listener = listener;
            this.addTextChangedListener(this);
        }
    }

    public interface OnAfterTextChangedListener {
        /**
         * 文本变化后回调
         * @param length   长度
         */
        void onLengthChanged(int length);
    }
}
