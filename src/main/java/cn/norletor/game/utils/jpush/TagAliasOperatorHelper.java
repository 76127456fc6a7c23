/*
 * Turns a TagAliasBean into one JPush alias or tag call, tagged with a sequence number the caller
 * passes in. The bean's action field picks the operation from the ACTION_ constants, and
 * isAliasAction picks between the alias and tag branches. The three on...Result methods only log
 * the JPushMessage they are given, and the sequence number in each message is the only link back
 * to the request. All of this goes through one shared instance.
 */
package cn.norletor.game.utils.jpush;

import android.content.Context;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.norletor.game.os.Logger;

/**
 * 推送的别名与标签操作。action：1 添加、2 设置、3 删除、4 清除、5 查询、6 检查标签；
 * isAliasAction 为 true 时操作别名，否则操作标签。每次请求前调用方先把 sequence 加一。
 */
public class TagAliasOperatorHelper {

    public static final int ACTION_ADD = 1;
    public static final int ACTION_SET = 2;
    public static final int ACTION_DELETE = 3;
    public static final int ACTION_CLEAN = 4;
    public static final int ACTION_GET = 5;
    public static final int ACTION_CHECK = 6;

    /**
     * The helper never reads or changes this counter itself: handleAction uses its sequence
     * argument, so the number sent is whatever the caller passes.
     */
    public static int sequence = 1;

    /**
     * Built eagerly when the class loads, so getInstance always returns this same object.
     */
    private static final TagAliasOperatorHelper instance = new TagAliasOperatorHelper();

    public static class TagAliasBean {
        public int action;
        public Set<String> tags;
        public String alias;
        public boolean isAliasAction;
        public boolean enable;

        @Override
        public String toString() {
            return "TagAliasBean{action=" + action + ", tags=" + tags + ", alias='" + alias + '\''
                    + ", isAliasAction=" + isAliasAction + ", enable=" + enable + '}';
        }
    }

    private TagAliasOperatorHelper() {
    }

    public static TagAliasOperatorHelper getInstance() {
        return instance;
    }

    /** 按 bean 调用推送 SDK 的别名/标签接口 */
    public void handleAction(Context context, int sequence, TagAliasBean bean) {
        // A null bean is ignored and nothing is logged.
        if (bean == null) {
            return;
        }
        Logger.info("TagAlias handleAction sequence=" + sequence + " " + bean);
        // In the alias branch ACTION_ADD and ACTION_CHECK fall to default and do nothing. DELETE
        // and CLEAN both remove the single alias.
        if (bean.isAliasAction) {
            switch (bean.action) {
                case ACTION_SET:
                    JPushInterface.setAlias(context, sequence, bean.alias);
                    break;
                case ACTION_DELETE:
                case ACTION_CLEAN:
                    JPushInterface.deleteAlias(context, sequence);
                    break;
                case ACTION_GET:
                    JPushInterface.getAlias(context, sequence);
                    break;
                default:
                    break;
            }
            return;
        }
        switch (bean.action) {
            case ACTION_ADD:
                JPushInterface.addTags(context, sequence, bean.tags);
                break;
            case ACTION_SET:
                JPushInterface.setTags(context, sequence, bean.tags);
                break;
            case ACTION_DELETE:
                JPushInterface.deleteTags(context, sequence, bean.tags);
                break;
            case ACTION_CLEAN:
                JPushInterface.cleanTags(context, sequence);
                break;
            case ACTION_GET:
                JPushInterface.getAllTags(context, sequence);
                break;
            case ACTION_CHECK:
                // The bind check takes one tag, so only the first element the set's iterator
                // yields is checked. A null or empty set makes this a no-op.
                if (bean.tags != null && !bean.tags.isEmpty()) {
                    JPushInterface.checkTagBindState(context, sequence, bean.tags.iterator().next());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Same as handleAction with the same arguments.
     */
    public void send(Context context, int sequence, TagAliasBean bean) {
        handleAction(context, sequence, bean);
    }

    /**
     * Only logs; message is dereferenced without a null check.
     */
    public void onTagOperatorResult(Context context, JPushMessage message) {
        Logger.info("TagAlias onTagOperatorResult sequence=" + message.getSequence()
                + " errorCode=" + message.getErrorCode() + " tags=" + message.getTags());
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
        Logger.info("TagAlias onCheckTagOperatorResult sequence=" + message.getSequence()
                + " errorCode=" + message.getErrorCode() + " tag=" + message.getCheckTag()
                + " bind=" + message.getTagCheckStateResult());
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
        Logger.info("TagAlias onAliasOperatorResult sequence=" + message.getSequence()
                + " errorCode=" + message.getErrorCode() + " alias=" + message.getAlias());
    }
}
