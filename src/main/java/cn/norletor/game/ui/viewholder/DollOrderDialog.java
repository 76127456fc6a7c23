/*
 * Dropdown list of five sort options, shown in a full-size CustomPopupWindow below an anchor view.
 * Each click goes through onOrderClick, which moves the red text and check icon from the old
 * option to the new one, tells OnOrderListener the index and label, and closes the popup.
 * selectedIndex starts at 0, so order0 is the default choice. notifySelection reports the current
 * choice without a click, and show picks its placement by API level.
 */
package cn.norletor.game.ui.viewholder;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.norletor.game.R;
import cn.norletor.game.base.Dollapplication;

public class DollOrderDialog {
    private Context context;
    private cn.norletor.game.ui.view.CustomPopupWindow popupWindow;
    private View contentView;
    private OnOrderListener listener;
    private int selectedIndex = 0; // 默认选中第一项
    /**
     * The position in this array is the index reported to the listener, so order0 to order4 must
     * stay in this order.
     */
    TextView[] orderViews;
    int redColor;
    int normalColor;

    public DollOrderDialog(Context context, OnOrderListener listener) {
        this.context = context;
        this.listener = listener;
        contentView = LayoutInflater.from(context).inflate(R.layout.item_doll_de_order, null);
        popupWindow = new cn.norletor.game.ui.view.CustomPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, R.style.AnimTop);
        contentView.findViewById(R.id.order4).setOnClickListener(this::onOrderClick);
        contentView.findViewById(R.id.order3).setOnClickListener(this::onOrderClick);
        contentView.findViewById(R.id.order2).setOnClickListener(this::onOrderClick);
        contentView.findViewById(R.id.order1).setOnClickListener(this::onOrderClick);
        contentView.findViewById(R.id.order0).setOnClickListener(this::onOrderClick);
        contentView.findViewById(R.id.parent_layout).setOnClickListener(this::onOrderClick);
        orderViews = new TextView[5];
        orderViews[0] = contentView.findViewById(R.id.order0);
        orderViews[1] = contentView.findViewById(R.id.order1);
        orderViews[2] = contentView.findViewById(R.id.order2);
        orderViews[3] = contentView.findViewById(R.id.order3);
        orderViews[4] = contentView.findViewById(R.id.order4);
        // Read once from resources; red marks the chosen option and normal restores the one it
        // replaces.
        redColor = contentView.getResources().getColor(R.color.order_red);
        normalColor = contentView.getResources().getColor(R.color.order_normal);
    }

    public void onOrderClick(View view) {
        // Starts at 0, so order0 and any id not in the switch select the first option.
        int clickIndex = 0;
        switch (view.getId()) {
            // A tap on parent_layout only closes the popup, with no change and no callback.
            case R.id.parent_layout:
                popupWindow.dismiss();
                return;
            case R.id.order1:
                clickIndex = 1;
                break;
            case R.id.order2:
                clickIndex = 2;
                break;
            case R.id.order3:
                clickIndex = 3;
                break;
            case R.id.order4:
                clickIndex = 4;
                break;
            default:
        }

        // Tapping the current option again closes the popup without calling the listener.
        if (clickIndex == selectedIndex) {
            popupWindow.dismiss();
            return;
        }
        // Clears the old option's color and icon before moving the index, then marks the new one;
        // going from 0 to 3 resets order0 and marks order3.
        orderViews[selectedIndex].setTextColor(normalColor);
        orderViews[selectedIndex].setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        selectedIndex = clickIndex;
        orderViews[selectedIndex].setTextColor(redColor);
        orderViews[selectedIndex].setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_order_selected, 0);
        if (listener != null) {
            // The label is read from the view, so the listener receives whatever text the layout
            // shows.
            listener.onOrderSelected(selectedIndex, orderViews[selectedIndex].getText().toString());
        }
        popupWindow.dismiss();
    }

    /**
     * Calls the listener with the current choice without changing it, giving index 0 and order0's
     * label before any click.
     */
    public void notifySelection() {
        if (listener != null) {
            listener.onOrderSelected(selectedIndex, orderViews[selectedIndex].getText().toString());
        }
    }

    public void show(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//增加版本号判定，当版本高于N时，弹窗带上偏移量
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // Screen y just below the anchor; the popup is placed there in screen coordinates.
            int y = location[1] + view.getHeight();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                // Trims the height to the space below the anchor, from the long screen side in
                // Dollapplication; 2340 and y 400 give 1940. On API N itself the height stays
                // full.
                popupWindow.setHeight(Dollapplication.screenLongSide - y);
            }
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, y);
        } else {
            // Older versions attach the popup directly under the view with no computed offset.
            popupWindow.showAsDropDown(view);//较低版本不使用偏移量
        }
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        popupWindow.setOnDismissListener(listener);
    }

    public interface OnOrderListener {
        void onOrderSelected(int index, String text);
    }
}
