/*
 * Stand-in for the vivo ad SDK, which no registry serves; a real game builds against the SDK itself.
 * It only lets the plug-in run: no network, placeholder ads.
 */
package com.vivo.mobilead.unified.banner;

import android.view.View;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoBannerAdListener {
    void onAdReady(View bannerView);

    void onAdShow();

    void onAdClose();

    void onAdFailed(VivoAdError error);

    void onAdClick();
}
