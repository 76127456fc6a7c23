/*
 * Builds WeChat share messages for images and web pages and sends them through the object that
 * Dollapplication.getWxApi returns, using the app id stored under "weixinAppId" in ShareDataUtils.
 * Web-page shares default to the link stored under Cons.shareUrl and to the Cons share title and
 * subtitle. shareWebpageWithCover replaces those with a room message's own text and first loads
 * that message's cover with Glide. The Default and Now methods are chains of aliases ending in
 * shareToSession or shareToTimeline.
 */
package cn.norletor.game.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import cn.norletor.game.base.Dollapplication;
import cn.norletor.game.bean.CommonSocketInfo;

/**
 * 微信分享：isSession 为 true 分享给好友，false 分享到朋友圈
 */
public class ShareUtil {

    /**
     * The side length in pixels of every thumbnail, and the size Glide loads covers at.
     */
    private static final int THUMB_SIZE = 150;

    private static void send(Context context, WXMediaMessage message, boolean isSession) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction string, so it differs for
        // each send unless two sends fall in the same millisecond.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        req.scene = isSession ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        // The app id is read from ShareDataUtils on every send, so a value stored later takes
        // effect on the next share.
        Dollapplication.getWxApi(context, ShareDataUtils.getString(context, "weixinAppId", "")).sendReq(req);
    }

    /** 分享图片 */
    public static void shareImage(Context context, boolean isSession, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        // The bitmap is scaled to a fixed 150 by 150, so a non-square image is stretched to fill
        // the square thumbnail.
        message.setThumbImage(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true));
        send(context, message, isSession);
    }

    /** 分享网页，thumb 为空时不带封面 */
    private static void shareWebpage(Context context, boolean isSession, String url, String title, String description, Bitmap thumb) {
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(url));
        message.title = title;
        message.description = description;
        if (thumb != null) {
            message.setThumbImage(Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true));
        }
        send(context, message, isSession);
    }

    private static String defaultShareUrl(Context context) {
        return ShareDataUtils.getString(context, Cons.shareUrl, "");
    }

    public static void shareToSession(Context context, String url) {
        shareWebpage(context, true, url, Cons.appShareTitle, Cons.appShareSubTitle, null);
    }

    public static void shareToTimeline(Context context, String url) {
        shareWebpage(context, false, url, Cons.appShareTitle, Cons.appShareSubTitle, null);
    }

    /** 分享应用默认的分享链接 */
    public static void shareSessionDefault(Context context) {
        shareToSession(context, defaultShareUrl(context));
    }

    public static void shareTimelineDefault(Context context) {
        shareToTimeline(context, defaultShareUrl(context));
    }

    public static void shareSessionNow(Context context) {
        shareSessionDefault(context);
    }

    public static void shareTimelineNow(Context context) {
        shareTimelineDefault(context);
    }

    /** 分享房间推送的鼓励分享文案，封面为 shareImg，封面加载失败时不带封面 */
    public static void shareWebpageWithCover(final Context context, final boolean isSession, final CommonSocketInfo.DataBean data) {
        final String url = defaultShareUrl(context);
        // A null or empty title or content falls back to the app's default share texts.
        final String title = StringUtil.orDefault(data.getEncourageShareTitle(), Cons.appShareTitle);
        final String description = StringUtil.orDefault(data.getEncourageShareContent(), Cons.appShareSubTitle);
        if (StringUtil.isEmpty(data.getShareImg())) {
            shareWebpage(context, isSession, url, title, description, null);
            return;
        }
        // The share is sent later, from a Glide callback, so this method returns before anything
        // is sent.
        Glide.with(context).asBitmap().load(data.getShareImg()).into(new CustomTarget<Bitmap>(THUMB_SIZE, THUMB_SIZE) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                shareWebpage(context, isSession, url, title, description, resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // If the cover fails to load, the page is still shared, just without a thumbnail.
                shareWebpage(context, isSession, url, title, description, null);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
