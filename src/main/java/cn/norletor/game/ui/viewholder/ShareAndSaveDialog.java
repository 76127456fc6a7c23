/*
 * Offers a save-or-cancel dialog for one piece of content: setContent stores it and shows the
 * dialog, and save passes it to ExternalFileUtils.saveImage along with a callback that dismisses
 * the dialog.
 */
package cn.norletor.game.ui.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.norletor.game.R;
import cn.norletor.game.utils.StringUtil;
import cn.norletor.game.utils.file.ExternalFileUtils;

public class ShareAndSaveDialog {

    private DownMatchDialog dialog;
    private Context context;
    private View view;
    private String content;

    public ShareAndSaveDialog(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.share_and_save2, null);
        dialog = new DownMatchDialog(this.context, view);
        View save = view.findViewById(R.id.save);
        save.setOnClickListener(this::onClick);
        View cancel = view.findViewById(R.id.cancel);
        cancel.setOnClickListener(this::onClick);
    }

    private void dismiss() {
        dialog.dismiss();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.save:
                // With empty or null content, save does nothing and the dialog stays open.
                if (!StringUtil.isEmpty(content)) {
                    // The dialog closes only when saveImage runs the callback.
                    ExternalFileUtils.saveImage(context, content, () -> dismiss());
                }
                break;
            case R.id.cancel:
                dialog.dismiss();
                break;
        }
    }

    public void setContent(String content) {
        this.content = content;
        dialog.show();
    }
}
