/*
 * Stand-in for the vivo ad SDK, which no registry serves; a real game builds against the SDK itself.
 * It only lets the plug-in run: no network, placeholder ads.
 */
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.VivoAdError;

/** Its placeholder has a skip control and times out by itself five seconds after it shows. */
public class UnifiedVivoSplashAd extends StandInAd {
    public static final long SHOW_MILLIS = 5000;
    private final UnifiedVivoSplashAdListener mListener;

    public UnifiedVivoSplashAd(Activity activity, AdParams params, UnifiedVivoSplashAdListener listener) {
        super(activity, params);
        mListener = listener;
    }

    @Override
    protected void onReady() {
        mListener.onAdReady(placeholder(new FrameLayout(mActivity), "Splash ad", 0xFFEF6C00, 0, 0, "Skip"));
    }

    @Override
    protected void onFailed(VivoAdError error) {
        mListener.onAdFailed(error);
    }

    @Override
    protected void onShown() {
        mListener.onAdShow();
        postDelayed(new Runnable() {
            @Override
            public void run() {
                mListener.onAdTimeOver();
            }
        }, SHOW_MILLIS);
    }

    @Override
    protected void onClosed() {
        mListener.onAdSkip();
    }
}
