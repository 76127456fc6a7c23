/*
 * Feeds a multi-type list in which type 1 items render as a chat line and type 2 items render as a
 * catch record, with each type mapped to its own layout in the constructor. convert casts every
 * item's payload to MessageBean.DataBean, loads the avatar for both types, and then fills the
 * views specific to that type.
 */
package cn.norletor.game.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.norletor.game.R;
import cn.norletor.game.bean.MessageBean;
import cn.norletor.game.ui.entity.CustomMultiItem;
import cn.norletor.game.utils.StringFormatUtil;
import cn.norletor.game.utils.net.ImageLoader;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NewMessageAdapter extends BaseMultiItemQuickAdapter<CustomMultiItem, BaseViewHolder>{

    public NewMessageAdapter(List<CustomMultiItem> data) {
        super(data);
        // 1: chat message, 2: catch record
        addItemType(1,R.layout.msg_item);
        addItemType(2,R.layout.msg_catch_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomMultiItem item) {
        // Every item must wrap a MessageBean.DataBean; any other payload throws ClassCastException
        // here.
        MessageBean.DataBean dataBean = (MessageBean.DataBean) item.getData();
        ImageView avatarImg = helper.getView(R.id.avatar);
        ImageLoader.loadWithDefaultPlaceholder(mContext,dataBean.getHeadImg(),avatarImg);
        // Any type other than 1 takes the catch-record branch.
        if(item.getItemType() == 1){
            String key = dataBean.getUser();
            String txt = dataBean.getUser() + " " + dataBean.getMessage();
            // The message text is the user name, a space and the message, and the name is passed
            // as the key to colour with live_msg_name.
            StringFormatUtil formatUtil = new StringFormatUtil(mContext,txt,key,R.color.live_msg_name).highlight();
            // If no spannable text is produced, the message view is left unchanged.
            if(null != formatUtil && null != formatUtil.getSpannableText()){
                ((TextView)helper.getView(R.id.tv_msg)).setText(formatUtil.getSpannableText());
            }

        }else{
            helper.setText(R.id.name,dataBean.getUser());
            helper.setText(R.id.toy_name,dataBean.getToyName());
            ImageView toyIv = helper.getView(R.id.toy_image);
            ImageLoader.load(mContext,dataBean.getToyPicture(),toyIv);
        }
    }
}
