/*
 * Toggles one item's selection on tap and keeps three things in step: the dialog's selected list,
 * the item's own select flag and the checkbox. Selection is capped at the dialog's maxSelectCount.
 * The confirm button is enabled only when a pick brings the count to exactly that cap.
 */
package cn.norletor.game.view.dialog;

import android.content.Context;
import android.widget.CheckBox;

import cn.norletor.game.R;
import cn.norletor.game.bean.RegisterDollInfo;
import cn.norletor.game.ui.adapter.ChoiceDollAdapter;
import cn.norletor.game.view.toast.CustomToast;

class ChoiceDollItemClickListener implements ChoiceDollAdapter.OnItemClickListener {

    Context context;
    ChoiceDollDialog dialog;


    @Override
    public void onItemClick(CheckBox checkBox, int position) {
        if (checkBox.isChecked()) { // 选中改为取消选中
            dialog.selectedItems.remove(dialog.items.get(position));
            dialog.items.get(position).setSelect(false);
            checkBox.setChecked(false);
            dialog.confirmButton.setTextColor(context.getResources().getColor(R.color.font_e5e5));
            // Removing an item takes the count below the cap, so confirm is greyed and disabled.
            dialog.confirmButton.setEnabled(false);
        } else {
            if (dialog.selectedItems.size() == dialog.maxSelectCount) { // 已达到选择上限
                // At the cap the tap is refused: the box stays unchecked and a toast names the
                // cap.
                checkBox.setChecked(false);
                CustomToast.show("只要" + dialog.maxSelectCount + "个娃娃就能兑换了哦");
            } else if (dialog.selectedItems.size() < dialog.maxSelectCount) { // 当选的娃娃未达到上线
                // Example with a cap of 3: the first two picks leave confirm disabled, and the
                // third brings the count to 3 and enables it.
                dialog.selectedItems.add(dialog.items.get(position));
                dialog.items.get(position).setSelect(true);
                checkBox.setChecked(true);
                // 达到可兑换上限，提交按钮变成可点击状态
                if (dialog.selectedItems.size() == dialog.maxSelectCount) {
                    dialog.confirmButton.setTextColor(context.getResources().getColor(R.color.white));
                    dialog.confirmButton.setEnabled(true);
                } else {
                    dialog.confirmButton.setTextColor(context.getResources().getColor(R.color.font_e5e5));
                    dialog.confirmButton.setEnabled(false);
                }
            }
        }
    }
}
