/*
 * Checks AdvVivo's contract with the game under Robolectric: which codes and messages each call
 * reports, how its dialogs are sized and placed, and when ads load again. setUp rewrites all six
 * IDs because FNToolConfig's fields are static, so one test's blanked ID would otherwise carry
 * into the next. Loads answer only when the main looper is idled, which lets each test decide what
 * has arrived before each call. Blanking an ID and then building a fresh AdvVivo makes a load fail
 * with the SDK's empty-position error.
 */
package com.lanvelor.fnsdk.tool.vivo_adv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.tool.adv.BannerDialog;
import com.lanvelor.fnsdk.tool.adv.NativeDialog;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdvVivoTest {
    private final List<String> calls = new ArrayList<>();
    /**
     * Stores each result as code:msg, so a whole sequence of results can be compared with one
     * assertEquals.
     */
    private final SsjjFNListener listener = (code, msg, params) -> calls.add(code + ":" + msg);
    private Activity activity;
    private AdvVivo adv;

    @Before
    public void setUp() {
        FNToolConfig.MediaID = "media";
        FNToolConfig.SPLASH_POSITION_ID = "splash";
        FNToolConfig.NATIVE_POSITION_ID = "native";
        FNToolConfig.VIDEO_POSITION_ID = "video";
        FNToolConfig.BANNER_POSITION_ID = "banner";
        FNToolConfig.INTERSTITIAL_POSITION_ID = "interstitial";
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        adv = new AdvVivo();
    }

    private static void idle() {
        // Runs every task queued on the main looper, which is where ad loads and shows answer;
        // without it no ad callback arrives.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** init, then the preloads answer. */
    private void initAndLoad() {
        adv.init(activity);
        idle();
    }

    /** A new AdvVivo on the changed IDs, whose preloads have answered. */
    private void initAnother() {
        adv = new AdvVivo();
        initAndLoad();
    }

    private NativeDialog showNative(SsjjFNParams params) {
        adv.showNativeAD(activity, params, listener);
        // Takes the last dialog Robolectric saw opened; the cast holds only when showNativeAD
        // opened a NativeDialog before returning.
        return (NativeDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void initStartsSplashAndPreloads() {
        adv.init(activity);
        // init starts the splash screen with an intent on the game activity, checked here before
        // anything is idled.
        Intent splash = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        idle();
        // After one idle, both the video and the native ad have preloaded, so both answer 0
        // without waiting.
        adv.hasLoadedVideo(activity, null, listener);
        showNative(null);
        assertEquals(List.of("0:视频已就绪", "0:原生广告展示成功"), calls);

        FNToolConfig.SPLASH_POSITION_ID = "";
        new AdvVivo().init(activity);
        // With no splash position ID, init starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void splashShowsAdAndFinishesWhenItEndsOrFails() {
        adv.init(activity);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        idle();
        ViewGroup content = splash.findViewById(android.R.id.content);
        // The content's first child is the FrameLayout the activity set; its first child is the ad
        // view added in onAdReady.
        assertTrue(((ViewGroup) content.getChildAt(0)).getChildAt(0).isShown());
        assertFalse(splash.isFinishing());
        // Advancing by the splash ad's show time ends the ad, and the activity finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(UnifiedVivoSplashAd.SHOW_MILLIS));
        assertTrue(splash.isFinishing());

        FNToolConfig.SPLASH_POSITION_ID = "";
        // The same intent with the ID blanked makes the load fail, and onAdFailed finishes the new
        // activity.
        SplashActivity failed = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        idle();
        assertTrue(failed.isFinishing());
    }

    @Test
    public void showNativeAdSizesAndPlacesIt() {
        initAndLoad();
        SsjjFNParams params = new SsjjFNParams();
        params.put("width", "200");
        params.put("height", "100");
        params.put("xOffset", "10");
        params.put("yOffset", "-15");
        NativeDialog dialog = showNative(params);
        assertTrue(dialog.isShowing());
        assertEquals(1, dialog.getView().getChildCount());
        WindowManager.LayoutParams attributes = dialog.getAttributes();
        // Each value goes through the plug-in's own dip2px, so the checks hold at any screen
        // density; for example, width 200 must become attributes.width equal to dip2px(200).
        assertEquals(adv.dip2px(200), attributes.width);
        assertEquals(adv.dip2px(100), attributes.height);
        assertEquals(adv.dip2px(10), attributes.x);
        assertEquals(adv.dip2px(-15), attributes.y);
        assertEquals(Gravity.CENTER, attributes.gravity);
        assertEquals(List.of("0:原生广告展示成功"), calls);
    }

    @Test
    public void showNativeAdBeforeLoadedShowsWhenReadyAndFailureGives1() {
        adv.init(activity);
        adv.showNativeAD(activity, null, listener);
        // The native ad is shown before its preload answered, so nothing is reported yet; the idle
        // below delivers the load and the show then completes.
        assertTrue(calls.isEmpty());
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(List.of("0:原生广告展示成功"), calls);

        calls.clear();
        FNToolConfig.NATIVE_POSITION_ID = "";
        initAnother();
        adv.showNativeAD(activity, null, listener);
        idle();
        // A fresh AdvVivo with no native ID gets error 40002 from the load, and the listener
        // receives code 1 with the SDK's code and message.
        assertEquals(List.of("1:原生广告加载失败, code = 40002, msg = empty position ID"), calls);
    }

    @Test
    public void closeNativeAdDismissesAndPreloadsNext() {
        initAndLoad();
        NativeDialog dialog = showNative(null);
        idle();
        // closeNativeAD dismisses at once and reports nothing; the idle that follows lets the next
        // native ad preload.
        adv.closeNativeAD(activity, null, listener);
        assertFalse(dialog.isShowing());
        idle();

        showNative(null);
        idle();
        assertTrue(dialog.isShowing());
        ViewGroup ad = (ViewGroup) dialog.getView().getChildAt(0);
        // Child 1 of the ad view is its close control, after the name text; pressing it dismisses
        // the dialog just as closeNativeAD does.
        ad.getChildAt(1).performClick();
        idle();
        assertFalse(dialog.isShowing());
        idle();
        assertEquals(List.of("0:原生广告展示成功", "0:原生广告展示成功"), calls);
        // No idle is needed: the ad preloaded after the last close is ready, and the same dialog
        // object shows again.
        showNative(null);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void showInterstitialAd() {
        initAndLoad();
        adv.showInterstitialAD(activity, null, listener);
        idle();
        assertEquals(List.of("0:插屏视频播放完成"), calls);

        calls.clear();
        FNToolConfig.INTERSTITIAL_POSITION_ID = "";
        initAnother();
        adv.showInterstitialAD(activity, null, listener);
        idle();
        assertEquals(List.of("1:插屏视频播放失败"), calls);
    }

    @Test
    public void showBannerAdAtBottomCentreLeavingGameUsable() {
        initAndLoad();
        adv.showBannerAD(activity, null, listener);
        BannerDialog dialog = (BannerDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        WindowManager.LayoutParams attributes = dialog.getAttributes();
        // Bottom-centre gravity and FLAG_NOT_TOUCH_MODAL keep the banner at the foot of the screen
        // while touches elsewhere reach the game.
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, attributes.gravity);
        assertTrue((attributes.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL) != 0);
        // The dialog is already up, but the success result waits for the banner's show event,
        // which arrives on idle.
        assertTrue(calls.isEmpty());
        idle();
        assertEquals(List.of("0:banner展示成功"), calls);

        calls.clear();
        FNToolConfig.BANNER_POSITION_ID = "";
        initAnother();
        adv.showBannerAD(activity, null, listener);
        idle();
        assertEquals(List.of("1:banner展示失败"), calls);
    }

    @Test
    public void nativeAdEventsLeaveReadyBannerReady() {
        initAndLoad();
        showNative(null);
        idle();
        adv.showBannerAD(activity, null, listener);
        // A native show and its events leave the preloaded banner alone, so showBannerAD still
        // opens a BannerDialog at once.
        assertTrue(ShadowDialog.getLatestDialog() instanceof BannerDialog);
    }

    @Test
    public void closeBannerAdByCallAndByItsOwnControl() {
        initAndLoad();
        adv.showBannerAD(activity, null, listener);
        BannerDialog dialog = (BannerDialog) ShadowDialog.getLatestDialog();
        idle();
        adv.closeBannerAD(activity, null, listener);
        assertFalse(dialog.isShowing());

        idle();
        adv.showBannerAD(activity, null, listener);
        idle();
        ViewGroup ad = (ViewGroup) dialog.getView().getChildAt(0);
        // Child 1 is the banner's own close control, the second way to close it besides
        // closeBannerAD.
        ad.getChildAt(1).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void showVideoAdFailsUntilReadyThenRewards() {
        adv.init(activity);
        adv.showVideoAD(activity, null, listener);
        // Before the video preload answers, showVideoAD fails at once with code 1.
        assertEquals(List.of("1:vivo -- 视频未加载完成，请稍后重试"), calls);
        idle();
        adv.showVideoAD(activity, null, listener);
        idle();
        // A finished video reports code 0 with an empty message.
        assertEquals(List.of("1:vivo -- 视频未加载完成，请稍后重试", "0:"), calls);
        idle();
        adv.hasLoadedVideo(activity, null, listener);
        // The extra idle lets the next video load, so hasLoadedVideo reports ready again after a
        // show.
        assertEquals("0:视频已就绪", calls.get(2));
    }

    @Test
    public void hasLoadedVideoReportsLoadingAndLastError() {
        adv.init(activity);
        adv.hasLoadedVideo(activity, null, listener);
        assertEquals(List.of("1:视频正在加载中，请稍后"), calls);

        calls.clear();
        FNToolConfig.VIDEO_POSITION_ID = "";
        initAnother();
        // A null listener must not throw. The stored error survives this call and is reported by
        // the next one, after which the answer goes back to loading.
        adv.hasLoadedVideo(activity, null, null);
        adv.hasLoadedVideo(activity, null, listener);
        assertEquals(List.of("1:视频已加载失败，错误信息：VivoAdError{code=40002, msg=empty position ID}"), calls);
        adv.hasLoadedVideo(activity, null, listener);
        assertEquals("1:视频正在加载中，请稍后", calls.get(1));
    }

    @Test
    public void releaseDestroysAds() {
        initAndLoad();
        NativeDialog dialog = showNative(null);
        idle();
        calls.clear();
        adv.release();
        // release empties the native dialog's layout, and later video and banner calls report
        // nothing, even after idle.
        assertEquals(0, dialog.getView().getChildCount());
        adv.showVideoAD(activity, null, listener);
        adv.showBannerAD(activity, null, listener);
        idle();
        assertTrue(calls.isEmpty());
    }
}
