/*
 * Loads the vivo splash ad for the configured position into a full-screen FrameLayout. The ad view
 * is added only in onAdReady, and onAdShow just logs. Failure, skip and time-over each call
 * finish, which hands the screen back to the activity that started this one; in the tests,
 * AdvVivo.init starts it.
 */
package com.lanvelor.fnsdk.tool.vivo_adv;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.lanvelor.fnsdk.core.LogUtil;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

/**
 * 开屏广告：shows the splash ad for FNToolConfig.SPLASH_POSITION_ID full screen, and finishes, so the
 * game's activity is back, when the ad ends, is skipped or fails to load.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The field is final so the anonymous listener can add the ad view to it later.
        final FrameLayout container = new FrameLayout(this);
        setContentView(container);

        // An empty position ID is still passed on; the load then fails through onAdFailed, which
        // finishes at once, as the tests check.
        AdParams.Builder builder = new AdParams.Builder(FNToolConfig.SPLASH_POSITION_ID);
        new UnifiedVivoSplashAd(this, builder.build(), new UnifiedVivoSplashAdListener() {
            @Override
            public void onAdReady(View adView) {
                LogUtil.i("开屏广告：onAdReady");
                // MATCH_PARENT on both axes makes the ad cover the whole activity.
                container.addView(adView, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            }

            @Override
            public void onAdFailed(VivoAdError e) {
                LogUtil.i("开屏广告：onAdFailed code = " + e.getCode() + ", msg = " + e.getMsg());
                finish();
            }

            @Override
            public void onAdShow() {
                LogUtil.i("开屏广告：onAdShow");
            }

            @Override
            public void onAdSkip() {
                LogUtil.i("开屏广告：onAdSkip");
                finish();
            }

            @Override
            public void onAdTimeOver() {
                LogUtil.i("开屏广告：onAdTimeOver");
                finish();
            }
        }).loadAd();
    }
}
