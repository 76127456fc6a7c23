/*
 * Bare dialog holding the listener that LiveSuccessDialogShareListener notifies when share is
 * tapped.
 */
package cn.norletor.game.view.dialog;

import android.app.Dialog;
import android.content.Context;

import cn.norletor.game.utils.AlertDialogUtil;

public class LiveSuccessDialog extends Dialog {
    AlertDialogUtil.OnShareItemTwoClickListener shareItemTwoListener;

    protected LiveSuccessDialog(Context context) {
        super(context);
    }
}
