/*
 * Shows invited users as an avatar loaded with the default placeholder, plus a status text chosen
 * from the user's status code.
 */
package cn.norletor.game.ui.adapter;

import android.widget.ImageView;

import cn.norletor.game.R;
import cn.norletor.game.bean.InviteContent;
import cn.norletor.game.utils.net.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UserShareAdapter extends BaseQuickAdapter<InviteContent.InviteUser, BaseViewHolder> {

    public UserShareAdapter(List<InviteContent.InviteUser> data) {
        super(R.layout.user_share_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteContent.InviteUser item) {
        ImageLoader.loadWithDefaultPlaceholder(mContext, item.getHeadImg(), (ImageView) helper.getView(R.id.avatar));
        // -1 shows "已失效" (expired), 1 shows "成功" (succeeded), and any other code, including 0,
        // shows "待充值" (awaiting top-up).
        switch (item.getStatus()) {
            case -1:
                helper.setText(R.id.status, "已失效");
                break;
            case 1:
                helper.setText(R.id.status, "成功");
                break;
            default:
                helper.setText(R.id.status, "待充值");
                break;
        }
    }
}
