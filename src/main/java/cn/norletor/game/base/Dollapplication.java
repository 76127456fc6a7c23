/*
 * Application subclass that builds process-wide state once at startup. It publishes itself as a
 * static singleton, configures the Unicorn customer-service SDK, creates the WeChat API object,
 * picks a cache directory, sets up the OkGo HTTP client, records the screen size and starts the
 * UDP client. Crash reporting and JPush wait until initSdks is called with a user id. The device
 * id is read only after a stored agreement flag is true. Other code reads the statics set in
 * onCreate through getInstance and the public fields, so those fields keep their defaults (null or
 * 0) until onCreate has run.
 */
package cn.norletor.game.base;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.StrictMode;
import android.view.Display;
import android.view.WindowManager;

import androidx.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;
import cn.norletor.game.app.SystemInfo;
import cn.norletor.game.mvp.util.CommonUtil;
import cn.norletor.game.os.AndroidUtils;
import cn.norletor.game.udp.UdpClient;
import cn.norletor.game.utils.AppUtils;
import cn.norletor.game.utils.QiYuGlideImageLoader;
import cn.norletor.game.utils.ShareDataUtils;
import cn.norletor.game.utils.UIUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.qiyukf.nimlib.sdk.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.event.SDKEvents;
import com.qiyukf.unicorn.api.event.UnicornEventBase;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class Dollapplication extends MultiDexApplication {

    /**
     * Assigned at the start of onCreate; null before that.
     */
    public static Dollapplication instance;
    public String cachePath;
    /**
     * Points at the same directory as cachePath, which always ends with a separator.
     */
    public static File cacheDir;
    /**
     * Short and long sides in pixels, set by initScreenSize whatever the orientation: a 1080 by
     * 2340 window gives 1080 and 2340 either way up.
     */
    public static int screenShortSide;
    public static int screenLongSide;
    /**
     * Shared by getWxApi and registerWxApp; registerWxApp replaces it on every call, while
     * getWxApi creates it only when it is null.
     */
    private static IWXAPI wxApi;

    public static Dollapplication getInstance() {
        return instance;
    }

    public static IWXAPI getWxApi(Context context, String appId) {
        // onCreate already calls registerWxApp, so the object normally exists here and only the
        // registration with a non-empty appId runs.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context, appId, false);
        }
        if (appId != null && !appId.isEmpty()) {
            wxApi.registerApp(appId);
        }
        return wxApi;
    }

    private void initCrashReport(Long userId) {
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // Concatenating with an empty string turns a null userId into the text "null" instead of
        // throwing.
        CrashReport.setUserId("" + userId);
        CrashReport.setDeviceModel(this, AppUtils.getDeviceBrand() + " " + AppUtils.getDeviceModel());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the SDK setup because the Unicorn event factory calls createUnicornEvent,
        // which reads getInstance().
        instance = this;
        initQiyu();
        registerWxApp("");
        initCachePath();
        initHttpClient();
        initScreenSize(this);
        // From API 24 on, installs a VM policy built with no detections in place of the one in
        // effect, so no VM-level StrictMode checks stay enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        SystemInfo.initDirectories(this);
        UdpClient.getInstance().init();
    }

    private void initCachePath() {
        // External cache is used only when storage is available and getExternalCacheDir is
        // non-null; every other case falls back to the internal cache.
        if (CommonUtil.isExternalStorageAvailable()) {
            if (getExternalCacheDir() == null) {
                cachePath = getCacheDir().getAbsolutePath() + File.separator;
            } else {
                cachePath = getExternalCacheDir().getAbsolutePath() + File.separator;
            }
        } else {
            cachePath = getCacheDir().getAbsolutePath() + File.separator;
        }
        cacheDir = new File(cachePath);
    }

    private void initHttpClient() {
        //----------------初始化okGo-------------------
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 60000 ms gives a 60-second limit for each of read, write and connect.
        builder.readTimeout(60000L, TimeUnit.MILLISECONDS);
        builder.writeTimeout(60000L, TimeUnit.MILLISECONDS);
        builder.connectTimeout(60000L, TimeUnit.MILLISECONDS);
        //全局的请求头信息
        HttpHeaders headers = new HttpHeaders();
        headers.put("Accept", "application/json");
        headers.put("Content-Type", "application/json;charset=UTF-8");

        //全局的请求参数
        HttpParams params = new HttpParams();

        // Every request through OkGo gets these JSON headers, bypasses the cache and is retried up
        // to 3 times.
        OkGo.getInstance()
                .init(this)
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)
                .setRetryCount(3)
                .addCommonHeaders(headers)
                .addCommonParams(params);
    }

    private void initQiyu() {
        Unicorn.config(this, "YOUR_QIYU_APP_KEY", buildYsfOptions(), new QiYuGlideImageLoader());
    }

    private void initScreenSize(Context context) {
        Display disp = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point outP = new Point();
        disp.getSize(outP);
        screenLongSide = outP.y;
        screenShortSide = outP.x;
        // Swaps the sides when the window is wider than tall, so screenShortSide is never larger
        // than screenLongSide; for example, 2340 x 1080 becomes short 1080, long 2340.
        if (screenShortSide > screenLongSide) {
            screenShortSide = outP.y;
            screenLongSide = outP.x;
        }
    }

    public static boolean isLongScreen(Context context) {
        Display disp = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point outP = new Point();
        disp.getSize(outP);
        // Reads the display on each call instead of using the cached fields; 2340/1080 ≈ 2.17
        // returns true, while 1920/1080 ≈ 1.78 returns false.
        float radio = Math.max(outP.y, outP.x) * 1.0f / Math.min(outP.y, outP.x);
        return radio > 1.9f;
    }

    private static UnicornEventBase createUnicornEvent(int eventType) {
        // Only eventType 5 gets a handler; any other type yields null.
        if (eventType == 5) {  // 根据 eventType 区分不同的事件，并返回相应处理类的实例
            return new DemoRequestPermissionEvent(getInstance());
        }
        return null;
    }

    private YSFOptions buildYsfOptions() {
        YSFOptions options = new YSFOptions();
        options.statusBarNotificationConfig = new StatusBarNotificationConfig();
        options.uiCustomization = new UICustomization();
        // Falls back to an empty string when no "headImg" value is stored.
        options.uiCustomization.rightAvatar = ShareDataUtils.getString(this, "headImg", "");
        options.sdkEvents = new SDKEvents();
        options.sdkEvents.eventProcessFactory = eventType -> {
            return createUnicornEvent(eventType);
        };
        return options;
    }


    /**
     * Cached after the first non-null read; stays null until the "login_agree" flag is true.
     */
    private String deviceId;//设备id

    // Not getDeviceId: since API 34 Context has an int getDeviceId(), which a String method cannot override.
    public String getAndroidId() {
        //只在用户同意隐私协议后读取设备id
        if (deviceId == null && ShareDataUtils.readBoolean(UIUtils.getAppContext(), "login_agree", false)) {
            // While the flag is false the read is skipped and null is returned, so a call made
            // after agreement tries again.
            deviceId = AndroidUtils.getDeviceId(this);
        }
        return deviceId;
    }

    public void initJPush() {
        // Defaults to on when the switch was never saved; when it is off, none of the JPush calls
        // run.
        boolean pushOn = ShareDataUtils.getBoolean(this, "setting_push_switch", true);
        if (pushOn) {
            JPushInterface.setDebugMode(false);
            JPushInterface.setSmartPushEnable(this, false);
            JPushInterface.init(this);
        }

    }

    /**
     * Guards initSdks so crash reporting and push start at most once per process.
     */
    private boolean initialized = false;

    public synchronized void initSdks(Long userId) {
        if (initialized) {
            return;
        }
        // Set before the init calls, so a later call returns early even if one of them threw; a
        // later call's different userId is ignored.
        initialized = true;
        initCrashReport(userId);
        initJPush();
    }

    public void registerWxApp(String wechatAppId) {
        // Always builds a new API object, so the empty id used in onCreate is replaced when this
        // is called again with a real id.
        wxApi = WXAPIFactory.createWXAPI(this, wechatAppId, false);
        wxApi.registerApp(wechatAppId);
    }
}
