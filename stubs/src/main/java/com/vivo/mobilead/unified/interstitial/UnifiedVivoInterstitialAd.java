/*
 * Stand-in for the vivo ad SDK, which no registry serves; a real game builds against the SDK itself.
 * It only lets the plug-in run: no network, placeholder ads.
 */
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.VivoAdError;

/** showAd opens its placeholder in a dialog over the activity. */
public class UnifiedVivoInterstitialAd extends StandInAd {
    private final UnifiedVivoInterstitialAdListener mListener;
    private Dialog mDialog;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        super(activity, params);
        mListener = listener;
    }

    public void showAd() {
        mDialog = new Dialog(mActivity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(placeholder(new FrameLayout(mActivity), "Interstitial ad", 0xFF6A1B9A, 300, 250, "Close"));
        mDialog.show();
    }

    @Override
    protected void onReady() {
        mListener.onAdReady();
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
        mDialog.dismiss();
        mListener.onAdClose();
    }
}
