package com.lanvelor.fnsdk.tool.adv;

import android.app.Activity;

import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNParams;

/**
 * One ad platform of the game SDK. The game calls init first, then the show, close and video
 * calls, each reporting to its listener.
 */
public abstract class AbsAdv {
    protected final String mName;

    public AbsAdv(String name) {
        mName = name;
    }

    public abstract void init(Activity activity);

    public abstract void release();

    public abstract void showNativeAD(Activity activity, SsjjFNParams fNParams, SsjjFNListener listener);

    public abstract void closeNativeAD(Activity activity, SsjjFNParams fNParams, SsjjFNListener listener);

    public abstract void showInterstitialAD(Activity activity, SsjjFNParams fNParams, SsjjFNListener listener);

    public abstract void showBannerAD(Activity activity, SsjjFNParams fNParams, SsjjFNListener listener);

    public abstract void closeBannerAD(Activity activity, SsjjFNParams fNParams, SsjjFNListener listener);

    public abstract void showVideoAD(Activity activity, SsjjFNParams fNParams, SsjjFNListener listener);

    public abstract void hasLoadedVideo(Activity activity, SsjjFNParams fNParams, SsjjFNListener listener);
}
