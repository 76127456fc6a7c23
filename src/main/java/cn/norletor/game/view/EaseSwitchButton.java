package cn.norletor.game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * On/off switch of the address form (default address). It is a {@link Switch}, so the form that
 * reads it as a Switch (AddAddressActivity) and its view binding both take it.
 */
public class EaseSwitchButton extends Switch {

    public EaseSwitchButton(Context context) {
        super(context);
    }

    public EaseSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EaseSwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
