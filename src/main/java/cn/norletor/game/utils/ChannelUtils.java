/*
 * Returns the distribution channel from HumeSDK, then from ChannelReaderUtil when that is empty,
 * then the default "tencent_free" when both are empty; null comes back only when a lookup throws.
 */
package cn.norletor.game.utils;

import android.content.Context;

import com.bytedance.hume.readapk.HumeSDK;
import com.tencent.vasdolly.helper.ChannelReaderUtil;

public class ChannelUtils {

    public static String getChannel(Context context) {
        try {
            String channel = HumeSDK.getChannel(context);//通过HumeSDK读取渠道号
            if (StringUtil.isEmpty(channel)) {//尝试获取腾讯渠道号
                channel = ChannelReaderUtil.getChannel(context);
                if (StringUtil.isEmpty(channel)) {//默认渠道
                    channel = "tencent_free";
                }
            }
            return channel;
        } catch (Exception ignored) {
        }
        return null;
    }
}
