/*
 * Static UI helpers: unit conversions from display metrics, app version lookup, http-to-https
 * rewriting, toasts and a centred rotate animation. dpToPx, spToPx and showToastMessage read the
 * application context from Dollapplication; the other helpers take a context argument or need
 * none.
 */
package cn.norletor.game.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Toast;

import cn.norletor.game.base.Dollapplication;

/**
 * 功能：UI相关的工具类
 */
public class UIUtils {
	/**
	 * One Toast shared by showToast and showToastMessage, separate from the one in ToastUtils;
	 * reusing it replaces the text of a toast already showing instead of queuing another.
	 */
	private static Toast toast;
	/**
	 * 返回一个上下文，context为程序的application
	 */
	public static Context getAppContext() {
		return Dollapplication.getInstance();
	}

	/**
	 * 将dip或dp值转换为px值，保证尺寸大小不变
	 * 
	 * @param dipValue
	 *            类型是 int 默认类型
	 * @return 返回 int 类型
	 */
	public static int dpToPx(int dipValue) {
		float scale = getAppContext().getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncation rounds to the nearest pixel: 10 dp at density 2.75 gives
		// 27.5 + 0.5 = 28 px.
		return (int) (dipValue * scale + 0.5f);
	}

	/**
	 * 将px值转换为sp值，保证文字大小不变
	 * 
	 * @param pxValue
	 *            类型是 float 默认类型
	 * @return 返回 int 类型
	 */
	public static int pxToSp(Context context, float pxValue) {
		final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
		// Divides by scaledDensity, which includes the user's font scale: 30 px at 1.5 gives 20 +
		// 0.5 = 20.5, truncated to 20 sp.
		return (int) (pxValue / fontScale + 0.5f);
	}

	/**
	 * 将sp值转换为px值，保证文字大小不变
	 * 
	 * @param spValue
	 *            类型是 float 默认类型
	 * @return
	 */
	public static int spToPx(float spValue) {
		final float fontScale = getAppContext().getResources().getDisplayMetrics().scaledDensity;
		// Uses the same rounding as dpToPx but with scaledDensity, so the result follows the
		// system font size setting.
		return (int) (spValue * fontScale + 0.5f);
	}

	/**
	 * 获取当前app版本号
	 *
	 * @return 当前app版本号
	 */
	public static String getVersionName(Context context) {
		PackageManager packageManager = context.getPackageManager();
		// Stays empty when the lookup throws NameNotFoundException, so in that case callers get an
		// empty string rather than an exception.
		String versionName = "";
		try {
			PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(),
					0);
			versionName = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}

	public static String toHttps(String url){
		if(url == null){
			return url;
		}
		if(url.startsWith("http:")){
			return "https:" + url.substring("http:".length());
		}
		return url;
	}

	public static void showToast(Context ctx, String content) {
		// The context is used only on the first call; later calls reuse that Toast whatever ctx is
		// passed.
		if (toast == null) {
			toast = Toast.makeText(ctx, content,
					Toast.LENGTH_SHORT);

		}
		toast.setText(content);
		toast.show();
	}

	/**
	 * Info log line under the tag "UIUtils".
	 */
	public static void logInfo(String msg) {
		Log.i("UIUtils", msg);
	}

	public static void showToastMessage(String message) {
		// Takes the application context, so it works from code that holds no Activity, such as
		// ToastRunnable.
		showToast(getAppContext(), message);
	}

	/**
	 * 创建指定角度的旋转动画
	 * @param fromDegree    起始角度
	 * @param toDegree      终止角度
	 * @param duration      动画时长
	 * @return 动画
	 */
	public static Animation createRotateAnimation(float fromDegree, float toDegree, int duration) {
		// Pivot values of 0.5 RELATIVE_TO_SELF rotate the view about its own centre.
		Animation animation = new RotateAnimation(fromDegree, toDegree, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(duration);
		// setFillAfter keeps the view at toDegree once the animation ends, instead of snapping
		// back.
		animation.setFillAfter(true);
		return animation;
	}
}
