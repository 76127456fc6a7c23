/*
 * Privacy settings screen with one push-notification switch, stored under setting_push_switch with
 * a default of on. Turning it on starts JPush through the application, then registers the platform
 * id as a tag and the user id as an alias. Turning it off first asks for confirmation. Cancelling
 * turns the switch back on, and confirming sends action codes 4 and 3 for tags and alias. Each
 * request raises the shared static sequence before passing it to handleAction.
 */
package cn.norletor.game.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import cn.norletor.game.base.BaseBindingActivity;
import cn.norletor.game.base.Dollapplication;
import cn.norletor.game.databinding.ActivitySettingBinding;
import cn.norletor.game.os.Logger;
import cn.norletor.game.utils.AlertDialogUtil;
import cn.norletor.game.utils.ShareDataUtils;
import cn.norletor.game.utils.UIUtils;
import cn.norletor.game.utils.jpush.TagAliasOperatorHelper;
import cn.norletor.game.view.dialog.TwoNoTitleDialog;

import java.util.LinkedHashSet;
import java.util.Set;

public class SettingActivity extends BaseBindingActivity<ActivitySettingBinding> {

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void onPushSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        // The choice is saved at once, so turning off is stored before the user confirms.
        ShareDataUtils.putBoolean(this, "setting_push_switch", isChecked);
        if (isChecked) {
            Dollapplication.getInstance().initJPush();
            Long userId = ShareDataUtils.getLong(UIUtils.getAppContext(), "user_id", 0L);
            // Missing values fall back to 0 for the user and 10000 for the platform.
            Long platformId = ShareDataUtils.getLong(UIUtils.getAppContext(), "lvPlatformId", 10000L);
            setPushAlias(String.valueOf(platformId), false);
            setPushAlias(String.valueOf(userId), true);
        } else {
            new TwoNoTitleDialog(this,
                    "关闭推送可能会导致你错过活动提醒、奖励领取、物流动态等通知。往后你可以再次在本页面开启推送。确认关闭吗？",
                    "取消",
                    "确认关闭",
                    new AlertDialogUtil.DialogTwoListener() {
                        @Override
                        public void onClickLeft() {
                            // setChecked(true) changes the state, so this listener runs again with
                            // true, saving true and registering tag and alias again.
                            binding.pushSwitch.setChecked(true);
                        }

                        @Override
                        public void onClickRight() {
                            setPushTags(false);
                            setPushTags(true);
                        }
                    }).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.topBinding.centerButton.setText("隐私设置");
        binding.topBinding.leftButton.setOnClickListener(this::onBackClick);
        boolean pushOpen = ShareDataUtils.getBoolean(this, "setting_push_switch", true);
        binding.pushSwitch.setChecked(pushOpen);
        // The listener is attached after the saved state is restored, so restoring triggers no
        // push calls.
        binding.pushSwitch.setOnCheckedChangeListener(this::onPushSwitchChanged);
    }

    /**
     * 推送设置别名
     */
    public void setPushAlias(String tag, boolean isAlias) {
        TagAliasOperatorHelper.TagAliasBean bean = new TagAliasOperatorHelper.TagAliasBean();
        bean.action = 2;
        // The shared sequence is raised before use so each request carries a new number.
        TagAliasOperatorHelper.sequence++;
        if (isAlias) {
            bean.alias = tag;
            Logger.info("设置别名为" + tag);
        } else {
            Set<String> sets = new LinkedHashSet<>();
            sets.add(tag);//标签
            bean.tags = sets;
        }
        bean.isAliasAction = isAlias;
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, bean);
    }

    public void setPushTags(boolean isAlias) {
        TagAliasOperatorHelper.TagAliasBean bean = new TagAliasOperatorHelper.TagAliasBean();
        TagAliasOperatorHelper.sequence++;
        if (isAlias) {
            bean.action = 3;
        } else {
            bean.action = 4;
        }

        bean.isAliasAction = isAlias;
        TagAliasOperatorHelper.getInstance().handleAction(UIUtils.getAppContext(), TagAliasOperatorHelper.sequence, bean);
    }
}
