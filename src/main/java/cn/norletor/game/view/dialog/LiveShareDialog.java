/*
 * Bare dialog holding the share listener that LiveShareDialogShareListener calls when share is
 * tapped.
 */
package cn.norletor.game.view.dialog;

import android.app.Dialog;
import android.content.Context;

import cn.norletor.game.utils.AlertDialogUtil;

public class LiveShareDialog extends Dialog {
    AlertDialogUtil.OnShareItemClickListener shareItemListener;

    protected LiveShareDialog(Context context) {
        super(context);
    }
}
