/*
 * Drives the plug-in once the way a game would, under Robolectric, and prints each listener result
 * and log line instead of asserting. It sets every ID, calls init and builds the splash activity
 * that init started. It then walks through native, interstitial, banner and video calls and ends
 * with release. Queued ad loads and shows answer only when the main looper is advanced, so each
 * run step is where earlier calls get their results.
 */
package com.lanvelor.fnsdk.tool.vivo_adv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNParams;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: does the game's part, on an activity under Robolectric, and prints every callback.
 * Run it with: mvn -B test -Dtest=AdvVivoExample
 */
@RunWith(RobolectricTestRunner.class)
public class AdvVivoExample {

    private static SsjjFNListener print(final String call) {
        // Tags each result with the call's name, so the printed order shows which call answered
        // and when.
        return (code, msg, params) -> System.out.println(call + " -> code " + code + ", msg \"" + msg + "\"");
    }

    private static void run(Duration time) {
        // Advances the paused main looper by the given time and runs every task due by then;
        // Duration.ZERO runs only the tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    @Test
    public void run() {
        // Sends android.util.Log output, and so LogUtil's, to standard output next to the printed
        // results.
        ShadowLog.stream = System.out;
        FNToolConfig.MediaID = "example-media";
        FNToolConfig.SPLASH_POSITION_ID = "example-splash";
        FNToolConfig.NATIVE_POSITION_ID = "example-native";
        FNToolConfig.VIDEO_POSITION_ID = "example-video";
        FNToolConfig.BANNER_POSITION_ID = "example-banner";
        FNToolConfig.INTERSTITIAL_POSITION_ID = "example-interstitial";

        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        AdvVivo adv = new AdvVivo();
        adv.init(game);

        // The splash screen that init started, shown until its ad ends.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                shadowOf(game).getNextStartedActivity()).setup().get();
        run(Duration.ZERO);
        System.out.println("splash showing, finished: " + splash.isFinishing());
        // Gives the splash ad five seconds of looper time; the printed flag shows whether it has
        // finished by then.
        run(Duration.ofSeconds(5));
        System.out.println("splash closed, finished: " + splash.isFinishing());

        SsjjFNParams params = new SsjjFNParams();
        params.put("width", "300");
        params.put("height", "250");
        params.put("xOffset", "0");
        // Offsets are in dp and become the native dialog's window x and y; with centre gravity, a
        // y of -40 places the ad above the middle.
        params.put("yOffset", "-40");
        adv.showNativeAD(game, params, print("showNativeAD"));
        run(Duration.ZERO);
        adv.closeNativeAD(game, null, print("closeNativeAD"));
        adv.showInterstitialAD(game, null, print("showInterstitialAD"));
        run(Duration.ZERO);
        adv.showBannerAD(game, null, print("showBannerAD"));
        run(Duration.ZERO);
        adv.closeBannerAD(game, null, print("closeBannerAD"));
        // This is asked before and after showVideoAD, so the two prints compare the video's state
        // around a show.
        adv.hasLoadedVideo(game, null, print("hasLoadedVideo"));
        adv.showVideoAD(game, null, print("showVideoAD"));
        run(Duration.ZERO);
        adv.hasLoadedVideo(game, null, print("hasLoadedVideo"));
        adv.release();
        run(Duration.ZERO);
    }
}
