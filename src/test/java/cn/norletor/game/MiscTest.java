/*
 * Drives the app under Robolectric from a signed-in start and checks three paths out of it. The
 * first is the web screen's JavaScript bridge "lyy", which opens recharge, a share dialog or a
 * permission tip. The second is push broadcasts, which route through the welcome screen on to
 * main. The third is the update flow, from a version the server announces to the installer intent.
 * Clicks, waits and assertions run in the order the app reacts. The server's announced version
 * would outlive a test, so it is withdrawn after each one.
 */
package cn.norletor.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import cn.jpush.android.api.NotificationMessage;
import cn.norletor.game.bean.AndroidInterface;
import cn.norletor.game.ui.activity.AgentWebActivity;
import cn.norletor.game.ui.activity.ChargeActivity;
import cn.norletor.game.ui.activity.MainActivity;
import cn.norletor.game.ui.activity.WelcomeActivity;
import cn.norletor.game.view.dialog.ApkWithTitleDialog;
import cn.norletor.game.view.dialog.ToyShareTaskDialog;
import cn.norletor.game.wxapi.WXEntryActivity;

/** Web pages, push, app update: each from the app's start (signed in by stored token). */
@RunWith(RobolectricTestRunner.class)
public class MiscTest extends AppTest {
    /**
     * Runs after every test: announceVersion(null, 0, null) takes back any announced version, so a
     * later test's start meets no update dialog.
     */
    @After
    public void withdrawVersion() {
        state().announceVersion(null, 0, null);
    }

    /** Starts signed in as a new player, whom no home popup awaits. */
    private static Activity startSignedIn() {
        return startSignedIn(newPlayer(10));
    }

    /**
     * Depth-first search of the view tree. It returns the view itself if it is a WebView,
     * otherwise the first WebView found among the children in index order, or null when the
     * subtree holds none.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Robolectric removes and returns the oldest start request not yet handed out, or null when
     * none is queued. Each call consumes one, so a polling caller must keep what it gets.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The web screen that the My tab's game-record row opens. */
    private static Activity gameRecordPage() {
        Activity main = startSignedIn();
        // The btn_my click must come first: it switches to the My tab, where the game-record row
        // is the one to tap.
        main.findViewById(R.id.btn_my).performClick();
        main.findViewById(R.id.rl_game_register).performClick();
        // follow gives the screen the tap led to, or null if none came within 3000 ms, which the
        // assert below reports.
        Activity web = AppDriver.follow(3000);
        assertNotNull("no web screen", web);
        assertEquals(AgentWebActivity.class, web.getClass());
        return web;
    }

    @Test
    public void gameRecordRowLoadsTheServersPageAndTheBridgeOpensRecharge() throws Exception {
        Activity web = gameRecordPage();

        WebView page = webView(web.getWindow().getDecorView());
        // The shadow WebView records the last address passed to loadUrl. It must lie under the
        // test server's /h5/ path, so the page comes from the server the app was pointed at.
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith(AppDriver.server().baseUrl() + "/h5/"));

        // The page's script calls lyy.petTask("#/recharge"): the screen opens recharge.
        ((AndroidInterface) shadowOf(page).getJavascriptInterface("lyy")).petTask("#/recharge");
        // AppDriver.nextStarted waits up to 2000 ms, unlike the local nextStarted, which checks
        // once. The recharge screen is recognised by the component's class name.
        Intent next = AppDriver.nextStarted(2000);
        assertNotNull("recharge not opened", next);
        assertEquals(ChargeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void sharePictureAskedByThePageIsShownAndShared() {
        Activity web = gameRecordPage();
        // The page's script calls lyy.petTask("#/shareImg"): the screen shows the user's share picture.
        ((AndroidInterface) shadowOf(webView(web.getWindow().getDecorView())).getJavascriptInterface("lyy")).petTask("#/shareImg");
        assertTrue(AppDriver.waitUntil(() -> AppDriver.latestDialog() instanceof ToyShareTaskDialog, 3000));
        Dialog share = AppDriver.latestDialog();
        ImageView picture = share.findViewById(R.id.ivPic);
        // The share button is only pressed after the picture has a drawable.
        assertTrue("picture loaded", AppDriver.waitUntil(() -> picture.getDrawable() != null, 3000));
        // A condition that never holds makes waitUntil a plain 600 ms pause, and its false result
        // is ignored.
        AppDriver.waitUntil(() -> false, 600); // the app drops a second tap within 500 ms
        share.findViewById(R.id.share_friend).performClick();
        // The share is judged only by the next started intent naming WXEntryActivity.
        Intent wechat = AppDriver.nextStarted(3000);
        assertNotNull("nothing shared", wechat);
        assertEquals(WXEntryActivity.class.getName(), wechat.getComponent().getClassName());
    }

    @Test
    public void pageAskingToRunAnAppWithoutStorageAccessShowsThePermissionTip() {
        Activity web = gameRecordPage();
        AndroidInterface lyy = (AndroidInterface) shadowOf(webView(web.getWindow().getDecorView())).getJavascriptInterface("lyy");
        // The test grants no storage permission, so the app's answer must be a dialog holding the
        // permission tip text that the wait matches.
        lyy.isCanRunApp("com.example.other", "game");
        assertTrue(AppDriver.waitUntil(() -> AppDriver.latestDialog() != null
                && AppDriver.visibleText(AppDriver.latestDialog().getWindow().getDecorView()).contains("未获取手机存储权限"), 3000));
    }

    @Test
    public void tappedPushNotificationOpensTheStartScreen() {
        startSignedIn();
        Context app = RuntimeEnvironment.getApplication();
        // Category and package both name the app, so only its own receivers get the broadcast. The
        // kind notification_opened makes JPushMessageReceiver call onNotifyMessageOpened with this
        // message.
        NotificationMessage message = new NotificationMessage();
        message.notificationId = 7;
        message.notificationTitle = "New toys arrived";
        // As the JPush stand-in answers a tap: its broadcast to the app's JPushMessageReceiver.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").addCategory(app.getPackageName())
                .setPackage(app.getPackageName()).putExtra("jpush_kind", "notification_opened")
                .putExtra("jpush_notification", message));
        Activity start = AppDriver.follow(2000);
        assertNotNull("the tap opened nothing", start);
        assertEquals(WelcomeActivity.class, start.getClass());
        // The welcome screen then routes the stored sign-in on to main, hence the second follow.
        assertEquals(MainActivity.class, AppDriver.follow(3000).getClass());
    }

    @Test
    public void notificationOpenedBroadcastOpensTheStartScreenWithThePushExtras() {
        startSignedIn();
        Context app = RuntimeEnvironment.getApplication();
        // This is a different route from the test above: the raw NOTIFICATION_OPENED action with
        // JPush's id and EXTRA keys, instead of a RECEIVE_MESSAGE kind.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory(app.getPackageName())
                .setPackage(app.getPackageName()).putExtra("cn.jpush.android.NOTIFICATION_ID", 8)
                .putExtra("cn.jpush.android.EXTRA", "{\"room\":\"3\"}"));
        // The one-element array lets the lambda hand out the polled intent. The local nextStarted
        // leaves the intent unlaunched, so its extras are checked before AppDriver.start launches
        // it. The JSON extra must arrive unchanged.
        Intent[] seen = new Intent[1];
        assertTrue(AppDriver.waitUntil(() -> (seen[0] = nextStarted()) != null, 2000));
        assertEquals(WelcomeActivity.class.getName(), seen[0].getComponent().getClassName());
        assertEquals("{\"room\":\"3\"}", seen[0].getStringExtra("cn.jpush.android.EXTRA"));
        AppDriver.start(seen[0]);
        assertEquals(MainActivity.class, AppDriver.follow(3000).getClass());
    }

    @Test
    public void announcedVersionIsOfferedDownloadedFromTheServerAndInstalled() throws Exception {
        byte[] apk = "PK stand-in apk 9.9.9".getBytes("UTF-8");
        state().announceVersion("9.9.9", 0, apk);
        Activity main = startSignedIn();
        assertTrue("no update dialog", AppDriver.waitUntil(() -> AppDriver.latestDialog() instanceof ApkWithTitleDialog, 3000));
        Dialog dialog = AppDriver.latestDialog();
        // The dialog must show the announced version name.
        assertTrue(AppDriver.visibleText(dialog.getWindow().getDecorView()).contains("Version 9.9.9"));
        dialog.findViewById(R.id.download_btn).performClick();

        // The system's download manager does the download: fetch the file from the server, then
        // report it complete to the app, as Android does.
        DownloadManager manager = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        // Robolectric's download manager only records requests, so the test plays the system. It
        // reads the queued request's id, then its URI and destination through the shadows.
        Cursor queued = manager.query(new DownloadManager.Query());
        assertTrue("nothing queued", queued.moveToFirst());
        long id = queued.getLong(queued.getColumnIndex(DownloadManager.COLUMN_ID));
        DownloadManager.Request request = ((ShadowDownloadManager) Shadow.extract(manager)).getRequest(id);
        ShadowDownloadManager.ShadowRequest shadowRequest = Shadow.extract(request);
        assertTrue(shadowRequest.getUri().toString().startsWith(AppDriver.server().baseUrl()));
        File target = new File(shadowRequest.getDestination().getPath());
        // The bytes are fetched from the test server and written to the destination the app asked
        // for.
        try (InputStream in = new URL(shadowRequest.getUri().toString()).openStream()) {
            Files.write(target.toPath(), in.readAllBytes());
        }
        // The status is set before the broadcast, so any status query the app makes on completion
        // sees success.
        shadowRequest.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // Drains every start request already queued, so the next one polled can only follow the
        // completion broadcast.
        while (nextStarted() != null) {
            // screens asked for before the download finished
        }
        // The completion broadcast is limited to the app's package and carries the download id the
        // app got when it queued the request.
        main.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(main.getPackageName())
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        Intent[] install = new Intent[1];
        assertTrue("no installer", AppDriver.waitUntil(() -> (install[0] = nextStarted()) != null, 1000));
        // The installer is a VIEW of the APK MIME type through the app's FileProvider authority.
        // Its last path segment names the downloaded file, and the byte check proves that file
        // holds what the server served.
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        Uri data = install[0].getData();
        assertEquals("cn.norletor.game.fileprovider", data.getAuthority());
        assertEquals(target.getName(), data.getLastPathSegment());
        assertArrayEquals(apk, Files.readAllBytes(target.toPath()));
    }

    @Test
    public void anOptionalUpdateIsOfferedOncePerVersion() {
        state().announceVersion("9.9.8", 0, new byte[]{1});
        startSignedIn();
        assertTrue("no update dialog", AppDriver.waitUntil(() -> AppDriver.latestDialog() instanceof ApkWithTitleDialog, 3000));
        Dialog first = AppDriver.latestDialog();
        first.dismiss();
        // The first offer is dismissed and all screens are closed. A fresh start must then show no
        // update dialog within 1500 ms, so the same version is offered once only.
        AppDriver.closeAll();
        startSignedIn();
        assertFalse("offered again", AppDriver.waitUntil(() -> AppDriver.latestDialog() instanceof ApkWithTitleDialog, 1500));
    }

    @Test
    public void checkingForUpdatesSendsTheAppsVersionAndHearsItIsTheLatest() {
        // The server announces 3.5.1, and the dialog must show both the up-to-date text and a
        // version text containing 3.5.1.
        state().announceVersion("3.5.1", 0, new byte[]{1});
        Activity main = startSignedIn();
        main.findViewById(R.id.btn_my).performClick();
        View check = main.findViewById(R.id.rl_check_update);
        // The check row is clicked only after it is shown, following the tab switch.
        assertTrue(AppDriver.waitUntil(check::isShown, 2000));
        check.performClick();
        assertTrue("no version dialog", AppDriver.waitUntil(() -> AppDriver.latestDialog() != null
                && AppDriver.visibleText(AppDriver.latestDialog().getWindow().getDecorView()).contains("已经是最新版本啦~")
                && AppDriver.visibleText(AppDriver.latestDialog().getWindow().getDecorView()).contains("版本为3.5.1"), 3000));
    }
}
