/*
 * Stand-in for the vivo ad SDK, which no registry serves; a real game builds against the SDK itself.
 * It only lets the plug-in run: no network, placeholder ads.
 */
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoBannerAd extends StandInAd {
    private final UnifiedVivoBannerAdListener mListener;
    private FrameLayout mView;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        super(activity, params);
        mListener = listener;
    }

    /** Also takes the banner out of wherever it is shown. */
    @Override
    public void destroy() {
        super.destroy();
        if (mView != null && mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
    }

    @Override
    protected void onReady() {
        mView = placeholder(new FrameLayout(mActivity), "Banner ad", 0xFF2E7D32, 320, 50, "Close");
        mListener.onAdReady(mView);
    }

    @Override
    protected void onFailed(VivoAdError error) {
        mListener.onAdFailed(error);
    }

    @Override
    protected void onShown() {
        mListener.onAdShow();
    }

    @Override
    protected void onClicked() {
        mListener.onAdClick();
    }

    @Override
    protected void onClosed() {
        mListener.onAdClose();
    }
}
