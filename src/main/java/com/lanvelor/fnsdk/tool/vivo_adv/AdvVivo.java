/*
 * Adapts the vivo ad SDK to the AbsAdv interface for four ad kinds: native express, interstitial,
 * banner and rewarded video. init stores the Activity, initialises the SDK, may launch the splash
 * screen, and then preloads every kind. Each kind keeps its own loading and ready flags. A show
 * call displays the ad at once if it is ready. Otherwise it starts a load that shows on arrival,
 * or, if a load is already running, marks that load to show on arrival. SDK callbacks update the
 * flags and start the next load after a show or close, and results reach the listener from the
 * latest show call through the UI-thread callback helpers.
 */
package com.lanvelor.fnsdk.tool.vivo_adv;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.lanvelor.fnsdk.core.LogUtil;
import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.tool.adv.AbsAdv;
import com.lanvelor.fnsdk.tool.adv.BannerDialog;
import com.lanvelor.fnsdk.tool.adv.NativeDialog;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.vivo.mobilead.util.VOpenLog;

/**
 * Package-private; every method except the constructor uses mActivity, so init must run before any
 * other call or those calls throw a NullPointerException.
 */
class AdvVivo extends AbsAdv {
    /**
     * Each load builds a new SDK object and overwrites the matching field, so these always hold
     * the most recent request rather than the one on screen.
     */
    private UnifiedVivoNativeExpressAd mUnifiedVivoNativeExpressAd;
    private UnifiedVivoRewardVideoAd mUnifiedVivoRewardVideoAd;
    private UnifiedVivoBannerAd mUnifiedVivoBannerAd;
    private UnifiedVivoInterstitialAd mUnifiedVivoInterstitialAd;
    /**
     * Set only by init; it is the context for every ad object, dialog, dip2px conversion and
     * runOnUiThread post.
     */
    private Activity mActivity;

    //广告资源view
    private VivoNativeExpressView nativeView;
    private View mBannerView;

    //广告平台展示广告弹窗
    private NativeDialog nativeDialog;
    private BannerDialog bannerDialog;

    //原生广告监听
    private SsjjFNListener nativeListener;
    //视频广告监听
    private SsjjFNListener videoListener;
    //Banner广告监听
    private SsjjFNListener bannerListener;
    //插屏广告监听
    private SsjjFNListener interstitialListener;

    // 视频广告加载失败的提示消息
    private String mRewardAdLoadErrorMsg;

    // 原生广告
    private boolean isNativeLoading = false;
    /**
     * True only between onAdReady and the next show, click or close, and it is the flag
     * showNativeAD checks before it touches nativeView.
     */
    private boolean isNativeReady = false;
    /**
     * When true, onAdReady calls showNativeAD itself with null params, so an auto-shown native ad
     * gets the default centred, wrap-content layout.
     */
    private boolean isNativeAutoShow = false;
    //视频广告
    private boolean isVideoLoading = false;
    private boolean isVideoReady = false;
    // Banner广告
    private boolean isBannerLoading = false;
    private boolean isBannerReady = false;
    /**
     * Unlike the other flags, this one is written on the caller's thread in loadBannerAD and read
     * on the UI thread in onAdReady.
     */
    private boolean isNeedBannerShow = false;
    //插屏广告
    private boolean isInterstitialLoading = false;
    private boolean isInterstitialReady = false;
    private boolean isNeedInterstitialShow = false;


    /**
     * The only state given to AbsAdv is the platform name string.
     */
    AdvVivo() {
        super("vivo");
    }

    @Override
    public void init(Activity activity) {
        mActivity = activity;
        // The SDK is initialised with the application context before any ad object is built below,
        // because every loader uses the media ID set up here.
        VivoAdManager.getInstance().init(mActivity.getApplication(), FNToolConfig.MediaID);
        VOpenLog.setEnableLog(true); // 开启日志

        // The splash screen is started before the preloads, so the four loads run while it is up.
        startSplashActivity();

        // 预加载原生广告
        loadNativeAd(false);
        // 预加载视频广告
        loadVideoAd();
        // 预加载Banner广告
        loadBannerAD(false);
        // 预加载插屏广告
        loadInterstitialAD(false);

    }

    /**
     * 启动SplashActivity，用来展示开屏广告
     */
    private void startSplashActivity() {
        // An empty splash position ID skips the splash screen entirely.
        if (!FNToolConfig.SPLASH_POSITION_ID.isEmpty()) {
            Intent intent = new Intent(mActivity, SplashActivity.class);
            mActivity.startActivity(intent);
        }
    }

    @Override
    public void release() {
        // 释放广告对象
        if (mUnifiedVivoRewardVideoAd != null) {
            mUnifiedVivoRewardVideoAd.destroy();
            mUnifiedVivoRewardVideoAd = null;
        }
        if (mUnifiedVivoBannerAd != null) {
            mUnifiedVivoBannerAd.destroy();
            mUnifiedVivoBannerAd = null;
        }
        if (nativeView != null) {
            nativeView.destroy();
            nativeView = null;
        }
    }


    // ------------------------------- 原生广告 -------------------------------

    /**
     * 加载原生广告
     */
    private void loadNativeAd(final boolean isNeedShow) {
        // Everything else is posted to the UI thread, so a call from any thread stores isNeedShow
        // and creates the ad there.
        LogUtil.i("原生广告是否自动播放：" + isNeedShow);

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isNativeAutoShow = isNeedShow;
                // Request for a 320 by 300 express view on the native position ID, with video
                // policy 0 passed as given.
                AdParams.Builder builder = new AdParams.Builder(FNToolConfig.NATIVE_POSITION_ID);
                builder.setVideoPolicy(0);
                builder.setNativeExpressWidth(320);
                builder.setNativeExpressHegiht(300);
                mUnifiedVivoNativeExpressAd = new UnifiedVivoNativeExpressAd(mActivity, builder.build(), new UnifiedVivoNativeExpressAdListener() {

                    @Override
                    public void onAdReady(VivoNativeExpressView v) {
                        LogUtil.i("原生广告：onAdReady");
                        isNativeLoading = false;
                        isNativeReady = true;
                        // The previous express view is destroyed before it is replaced, so only
                        // the newest view is held.
                        if (nativeView != null) {
                            nativeView.destroy();
                        }
                        nativeView = v;

                        // Reuses nativeListener from the last showNativeAD call, so that caller
                        // gets the code 0 result of the deferred show.
                        if (isNativeAutoShow) {
                            showNativeAD(mActivity, null, nativeListener);
                            LogUtil.i("加载完成，自动展示");
                        }
                    }

                    @Override
                    public void onAdFailed(VivoAdError e) {
                        LogUtil.i("原生广告：onAdFailed code = " + e.getCode() + ", msg = " + e.getMsg());
                        isNativeLoading = false;
                        isNativeReady = false;

                        // Failure is reported with code 1 and no retry; the cleared loading flag
                        // lets the next showNativeAD start a fresh load.
                        nativeCallbackOnMainThread(1, "原生广告加载失败, code = " + e.getCode() + ", msg = " + e.getMsg());
                    }

                    @Override
                    public void onAdClick(VivoNativeExpressView view) {
                        LogUtil.i("原生广告：onAdClick");
                        // Click and show both clear ready, so a second showNativeAD starts a new
                        // load instead of re-adding a view already in use.
                        isNativeLoading = false;
                        isNativeReady = false;
                    }

                    @Override
                    public void onAdShow(VivoNativeExpressView view) {
                        LogUtil.i("原生广告：onAdShow");
                        isNativeLoading = false;
                        isNativeReady = false;
                    }

                    @Override
                    public void onAdClose(VivoNativeExpressView view) {
                        LogUtil.i("原生广告：onAdClose");
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Dismisses and reloads only if a dialog was ever created; the
                                // reload does not auto-show, so the next ad waits for a
                                // showNativeAD call.
                                if (nativeDialog != null) {
                                    nativeDialog.getDialogLayout().removeAllViews();
                                    nativeDialog.dismiss();
                                    isNativeReady = false;
                                    isNativeLoading = false;
                                    loadNativeAd(false);
                                }
                            }
                        });

                    }
                });
                // 加载广告
                mUnifiedVivoNativeExpressAd.loadAd();
                // Marks the request in flight so showNativeAD only sets auto-show instead of
                // issuing a second load.
                isNativeLoading = true;
                isNativeReady = false;
            }

        });
    }

    @Override
    public void showNativeAD(Activity activity, SsjjFNParams fNParams, SsjjFNListener nlistener) {
        LogUtil.i("开始展示原生广告");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The listener is stored before branching, so both the immediate show and a later
                // auto-show report to this caller.
                nativeListener = nlistener;
                // Three outcomes: ready with a view shows now; ready without a view reloads with
                // auto-show; not ready either loads with auto-show or, if already loading, flags
                // the pending load.
                if (isNativeReady) {
                    if (nativeView != null) {
                        //显示广告
                        if (nativeDialog == null) {
                            nativeDialog = new NativeDialog(mActivity);
                        }

                        WindowManager.LayoutParams params = nativeDialog.getAttributes();
                        // Defaults to a centred wrap-content window. With params, width and height
                        // apply only if both are above 0, and offsets always apply, defaulting to
                        // 0. For example, width 300 at density 2.0 becomes 600 px.
                        if (params != null) {
                            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                            params.gravity = Gravity.CENTER;

                            if (fNParams != null) {
                                int width = fNParams.get("width", 0);
                                int height = fNParams.get("height", 0);
                                if (width > 0 && height > 0) {
                                    params.width = dip2px(width);
                                    params.height = dip2px(height);
                                }


                                int xOffset = fNParams.get("xOffset", 0);
                                int yOffset = fNParams.get("yOffset", 0);
                                params.x = dip2px(xOffset);
                                params.y = dip2px(yOffset);
                            }


                            nativeDialog.getView().setBackground(new ColorDrawable(Color.TRANSPARENT));
                            nativeDialog.setDialogAttributes(params);
                        }

                        // Clearing the container first matters because addView throws if the view
                        // already has a parent, as happens when this same view is shown again.
                        nativeDialog.getView().removeAllViews();
                        nativeDialog.getView().addView(nativeView);
                        nativeDialog.show();

                        LogUtil.i("正式展示原生广告");
                        // Code 0 is sent once the dialog is shown, without waiting for the SDK's
                        // onAdShow.
                        nativeCallbackOnMainThread(0, "原生广告展示成功");
                    } else {
                        LogUtil.i("nativeView is null!");
                        loadNativeAd(true);
                    }
                } else {
                    if (!isNativeLoading) {
                        LogUtil.i("原生广告未加载，开始加载");
                        loadNativeAd(true);
                    } else {
                        // A load is already running, so only the auto-show flag is raised and
                        // onAdReady performs the show.
                        isNativeAutoShow = true;
                        LogUtil.i("原生广告加载中");
                    }
                }
            }
        });
    }

    @Override
    public void closeNativeAD(Activity activity, SsjjFNParams fNParams, SsjjFNListener nlistener) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Ignores its arguments and does the same as onAdClose: dismiss, clear both flags
                // and preload the next ad without showing it.
                if (nativeDialog != null) {
                    nativeDialog.getDialogLayout().removeAllViews();
                    nativeDialog.dismiss();
                    isNativeReady = false;
                    isNativeLoading = false;
                    loadNativeAd(false);
                }
            }
        });
    }


    //  ---------------------------- 插屏广告 ------------------------------------------
    private void loadInterstitialAD(final boolean isNeedShow) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Flags are set on the UI thread before the request, so a showInterstitialAD
                // queued after this sees the load as in flight.
                isNeedInterstitialShow = isNeedShow;
                isInterstitialLoading = true;
                isInterstitialReady = false;

                AdParams.Builder builder = new AdParams.Builder(FNToolConfig.INTERSTITIAL_POSITION_ID);
                mUnifiedVivoInterstitialAd = new UnifiedVivoInterstitialAd(mActivity, builder.build(), new UnifiedVivoInterstitialAdListener() {

                    @Override
                    public void onAdReady() {
                        LogUtil.i("插屏广告：onAdReady");
                        isInterstitialLoading = false;
                        isInterstitialReady = true;
                        // Auto-show calls showAd straight from the ready callback; the caller's
                        // result then arrives through onAdShow.
                        if (isNeedInterstitialShow) {
                            mUnifiedVivoInterstitialAd.showAd();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        LogUtil.i("插屏广告：onAdClose");
                    }

                    @Override
                    public void onAdFailed(VivoAdError e) {
                        LogUtil.i("插屏广告：onAdFailed code = " + e.getCode() + ", msg = " + e.getMsg());
                        // Load failure sends code 1 and clears both flags, so the next
                        // showInterstitialAD starts a new load rather than waiting.
                        interstitialCallbackOnMainThread(1, "插屏视频播放失败");
                        isInterstitialLoading = false;
                        isInterstitialReady = false;
                    }

                    @Override
                    public void onAdShow() {
                        LogUtil.i("插屏广告：onAdShow");
                        // Success, code 0, is reported when the ad appears rather than when it
                        // closes. The non-showing preload that follows replaces
                        // mUnifiedVivoInterstitialAd while this one is on screen.
                        interstitialCallbackOnMainThread(0, "插屏视频播放完成");
                        isInterstitialLoading = false;
                        isInterstitialReady = false;
                        loadInterstitialAD(false);
                    }

                    @Override
                    public void onAdClick() {
                        LogUtil.i("插屏广告：onAdClick");
                    }
                });
                mUnifiedVivoInterstitialAd.loadAd();
            }
        });


    }

    @Override
    public void showInterstitialAD(Activity activity, SsjjFNParams fNParams, SsjjFNListener listener) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Stored first so that results from an auto-show triggered below also reach this
                // listener.
                interstitialListener = listener;
                if (isInterstitialReady) {
                    if (mUnifiedVivoInterstitialAd != null) {
                        mUnifiedVivoInterstitialAd.showAd();
                    } else {
                        LogUtil.i("mUnifiedVivoInterstitialAd is null");
                    }
                } else {
                    if (!isInterstitialLoading) {
                        LogUtil.i("插屏未加载，开始加载");
                        loadInterstitialAD(true);
                    } else {
                        LogUtil.i("插屏加载中");
                        // The running load will show the ad from onAdReady because of this flag.
                        isNeedInterstitialShow = true;
                    }
                }
            }
        });


    }


    // ------------------------------ banner广告 ------------------------------------------
    private void loadBannerAD(final boolean isNeedShow) {

        LogUtil.i("banner加载完成是否自动播放：" + isNeedShow);
        // Written right away on the calling thread, before the request itself is posted to the UI
        // thread.
        isNeedBannerShow = isNeedShow;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdParams.Builder builder = new AdParams.Builder(FNToolConfig.BANNER_POSITION_ID);
                // The SDK is asked to refresh the banner every 30 seconds.
                builder.setRefreshIntervalSeconds(30);
                mUnifiedVivoBannerAd = new UnifiedVivoBannerAd(mActivity, builder.build(), new UnifiedVivoBannerAdListener() {
                    @Override
                    public void onAdReady(View bannerView) {

                        LogUtil.i("Banner广告：onAdReady");
                        // Ready state and the view are stored on the UI thread before auto-show,
                        // so the posted showBannerAD finds isBannerReady true and takes the
                        // display branch.
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                isBannerReady = true;
                                mBannerView = bannerView;
                                if (isNeedBannerShow) {
                                    showBannerAD(mActivity, null, bannerListener);
                                    LogUtil.i("加载完成，自动展示");
                                }

                                isBannerLoading = false;
                            }
                        });

                    }

                    @Override
                    public void onAdShow() {
                        LogUtil.i("Banner广告：onAdShow");
                        // Once shown, the stored view reference is dropped and a non-showing
                        // preload begins; the shown view stays in the dialog until closed or
                        // replaced.
                        isBannerLoading = false;
                        isBannerReady = false;
                        mBannerView = null;
                        bannerCallbackOnMainThread(0, "banner展示成功");
                        loadBannerAD(false);
                    }

                    @Override
                    public void onAdClose() {
                        LogUtil.i("Banner广告：onAdClose");
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // If dismiss throws, the dialog reference is dropped so the next
                                // showBannerAD builds a new BannerDialog.
                                try {
                                    if (bannerDialog != null) {
                                        bannerDialog.dismiss();
                                    }
                                } catch (Exception e) {
                                    bannerDialog = null;
                                    e.printStackTrace();
                                }

                            }
                        });

                    }

                    @Override
                    public void onAdFailed(VivoAdError e) {
                        LogUtil.i("Banner广告：onAdFailed：code = " + e.getCode() + ", msg = " + e.getMsg());
                        // Failure sends code 1 and clears the flags so the next showBannerAD
                        // retries the load.
                        bannerCallbackOnMainThread(1, "banner展示失败");
                        isBannerLoading = false;
                        isBannerReady = false;
                    }

                    @Override
                    public void onAdClick() {
                        LogUtil.i("Banner广告：onAdClick");
                    }
                });

                mUnifiedVivoBannerAd.loadAd();
                // Set after loadAd so a concurrent showBannerAD only flags auto-show instead of
                // loading twice.
                isBannerLoading = true;
            }
        });

    }

    @Override
    public void showBannerAD(Activity activity, SsjjFNParams fNParams, SsjjFNListener bnlistener) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerListener = bnlistener;
                // The dialog is created once and reused. It is placed at the bottom with
                // wrap-content size, and the banner is added only when a view is held; otherwise
                // nothing is shown and no callback is sent.
                if (isBannerReady) {
                    LogUtil.i("添加 bannerView 到布局界面");
                    if (bannerDialog == null) {
                        bannerDialog = new BannerDialog(mActivity);
                    }

                    WindowManager.LayoutParams params = bannerDialog.getAttributes();
                    if (params != null) {
                        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        params.gravity = Gravity.BOTTOM | Gravity.CENTER;
                        bannerDialog.setDialogAttributes(params);
                    }

                    if (mBannerView != null) {
                        bannerDialog.getView().removeAllViews();
                        bannerDialog.getView().addView(mBannerView);
                        bannerDialog.show();
                        LogUtil.i("展示banner广告");
                    }
                } else {
                    if (!isBannerLoading) {
                        LogUtil.i("banner未加载，开始加载");
                        loadBannerAD(true);
                    } else {
                        isNeedBannerShow = true;
                        LogUtil.i("banner加载中");
                    }
                }
            }
        });

    }

    @Override
    public void closeBannerAD(Activity activity, SsjjFNParams fNParams, SsjjFNListener bnlistener) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only dismisses the dialog; flags are left alone because onAdShow already started
                // the next load.
                if (bannerDialog != null) {
                    bannerDialog.dismiss();
                }
            }
        });

    }


    // ---------------------------------- 视频广告 -----------------------------------
    @Override
    public void showVideoAD(Activity activity, SsjjFNParams fNParams, SsjjFNListener listener) {
        // Unlike the other kinds, this runs on the caller's thread and has no auto-show: a caller
        // that is not ready gets code 1 and must try again.
        videoListener = listener;
        if (!isVideoReady) {
            LogUtil.e("vivo -- 视频未加载完成，请稍后重试");
            playVideoCallbackOnMainThread(1, "vivo -- 视频未加载完成，请稍后重试");
            // A failed or never-started load is restarted here so a later retry can succeed.
            if (!isVideoLoading) {
                loadVideoAd();
            }
            return;
        }
        // Success is not reported here; code 0 comes later from onRewardVerify.
        if (mUnifiedVivoRewardVideoAd != null) {
            mUnifiedVivoRewardVideoAd.showAd(activity);
            LogUtil.i("vivo -- showAd");
        }
    }

    @Override
    public void hasLoadedVideo(Activity activity, SsjjFNParams fNParams, SsjjFNListener listener) {
        // A null listener only logs and returns, so no reload is started on this path.
        if (listener == null) {
            LogUtil.e("vivo -- SsjjFNListener is null! Video is ready ? " + isVideoReady);
            return;
        }
        // Ready gives code 0; loading gives code 1; otherwise code 1 with the text saved by the
        // last onAdFailed.
        if (isVideoReady) {
            LogUtil.i("视频已就绪");
            listener.onCallback(0, "视频已就绪", new SsjjFNParams());
        } else if (isVideoLoading) {
            LogUtil.i("视频正在加载中，请稍后");
            listener.onCallback(1, "视频正在加载中，请稍后", new SsjjFNParams());
        } else {
            LogUtil.i("视频已加载失败，错误信息：" + mRewardAdLoadErrorMsg);
            listener.onCallback(1, "视频已加载失败，错误信息：" + mRewardAdLoadErrorMsg, new SsjjFNParams());
        }
        // Any non-ready state asks for a load, and loadVideoAd itself returns early while a
        // request is in flight.
        if (!isVideoReady) {
            loadVideoAd();
        }
    }

    private void loadVideoAd() {
        // These two guards keep at most one reward request in flight and none while an ad is
        // waiting to be shown.
        if (isVideoReady) {
            LogUtil.i("vivo -- Video is ready, cancel load again");
            return;
        }

        if (isVideoLoading) {
            LogUtil.i("vivo -- Video is loading, cancel load again");
            return;
        }
        LogUtil.i("vivo -- Start load video ad");
        isVideoLoading = true;
        // The saved error text is reset at the start of each load, so hasLoadedVideo never reports
        // a failure from an earlier attempt.
        mRewardAdLoadErrorMsg = "";

        AdParams.Builder builder = new AdParams.Builder(FNToolConfig.VIDEO_POSITION_ID);
        mUnifiedVivoRewardVideoAd = new UnifiedVivoRewardVideoAd(mActivity, builder.build(), new UnifiedVivoRewardVideoAdListener() {
            @Override
            public void onAdReady() {
                isVideoLoading = false;
                isVideoReady = true;
                LogUtil.i("vivo -- 广告加载成功");
            }

            @Override
            public void onAdFailed(VivoAdError error) {
                isVideoLoading = false;
                isVideoReady = false;
                mRewardAdLoadErrorMsg = error.toString();
                LogUtil.i("vivo -- 广告加载失败" + error);
            }

            @Override
            public void onAdShow() {
                // Ready is cleared on show, which lets the reload in onAdClose pass the guard in
                // loadVideoAd.
                isVideoReady = false;
                LogUtil.i("vivo -- 广告展示成功");
            }

            @Override
            public void onAdClick() {
                LogUtil.i("vivo -- 广告被点击");
            }

            @Override
            public void onAdClose() {
                // The finished ad is dropped and a new load starts straight away, so the next
                // showVideoAD usually finds an ad ready.
                isVideoLoading = false;
                mUnifiedVivoRewardVideoAd = null;
                loadVideoAd();
                LogUtil.i("vivo -- 广告被关闭");
            }

            @Override
            public void onRewardVerify() {
                LogUtil.i("vivo -- 发放奖励");
                // The reward is the only path that reports code 0 for video, with an empty
                // message.
                playVideoCallbackOnMainThread(0, "");
            }
        });
        mUnifiedVivoRewardVideoAd.setMediaListener(new MediaListener() {
            @Override
            public void onVideoPlay() {
                LogUtil.i("vivo -- 视频广告播放");
            }

            @Override
            public void onVideoCompletion() {
                LogUtil.i("vivo -- 视频播放完成");
            }

            @Override
            public void onVideoPause() {
                LogUtil.i("vivo -- 视频广告暂停");
            }

            @Override
            public void onVideoStart() {
                LogUtil.i("vivo -- 开始播放视频广告");
                // Cleared here too, so a second showVideoAD during playback is refused.
                isVideoReady = false;
            }

            @Override
            public void onVideoError(VivoAdError error) {
                isVideoLoading = false;
                isVideoReady = false;
                LogUtil.i("vivo -- 视频播放错误" + error);
            }

            @Override
            public void onVideoCached() {
                LogUtil.i("vivo -- 视频缓存完成");
                isVideoLoading = false;
                // Caching also marks the ad ready, so either this or onAdReady allows showVideoAD
                // to play.
                isVideoReady = true;
            }
        });

        mUnifiedVivoRewardVideoAd.loadAd();
        LogUtil.i("vivo -- loadAd()");
    }


    /**
     * All four helpers share this shape: nothing happens when the listener is null, and otherwise
     * the call is posted to the UI thread with a new empty SsjjFNParams. The field is read inside
     * run, so a listener swapped in before it runs receives the result.
     */
    private void nativeCallbackOnMainThread(final int code, final String msg) {
        if (nativeListener != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    nativeListener.onCallback(code, msg, new SsjjFNParams());
                }
            });
        }
    }

    private void playVideoCallbackOnMainThread(final int code, final String msg) {
        if (videoListener != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    videoListener.onCallback(code, msg, new SsjjFNParams());
                }
            });
        }
    }

    private void bannerCallbackOnMainThread(final int code, final String msg) {
        if (bannerListener != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    bannerListener.onCallback(code, msg, new SsjjFNParams());
                }
            });
        }
    }

    private void interstitialCallbackOnMainThread(final int code, final String msg) {
        if (interstitialListener != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    interstitialListener.onCallback(code, msg, new SsjjFNParams());
                }
            });
        }
    }

    /**
     * Adds 0.5 before the int cast to round, so 50 dp at density 2.75 gives 137.5 + 0.5 = 138. A
     * negative offset truncates toward zero, so -10 dp at 2.0 gives -19.
     */
    public int dip2px(float dpValue) {
        final float scale = mActivity.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
