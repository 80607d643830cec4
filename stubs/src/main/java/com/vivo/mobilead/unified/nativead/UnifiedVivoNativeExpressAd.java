/*
 * Stand-in for the vivo ad SDK, which no registry serves; a real game builds against the SDK itself.
 * It only lets the plug-in run: no network, placeholder ads.
 */
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoNativeExpressAd extends StandInAd {
    private final UnifiedVivoNativeExpressAdListener mListener;
    private VivoNativeExpressView mView;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        super(activity, params);
        mListener = listener;
    }

    @Override
    protected void onReady() {
        mView = placeholder(new VivoNativeExpressView(mActivity), "Native ad", 0xFF1565C0,
                mParams.getNativeExpressWidth(), mParams.getNativeExpressHeight(), "Close");
        mListener.onAdReady(mView);
    }

    @Override
    protected void onFailed(VivoAdError error) {
        mListener.onAdFailed(error);
    }

    @Override
    protected void onShown() {
        mListener.onAdShow(mView);
    }

    @Override
    protected void onClicked() {
        mListener.onAdClick(mView);
    }

    @Override
    protected void onClosed() {
        mListener.onAdClose(mView);
    }
}
