/*
 * Stand-in for the vivo ad SDK, which no registry serves; a real game builds against the SDK itself.
 * It only lets the plug-in run: no network, placeholder ads.
 */
package com.vivo.mobilead.unified.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vivo.mobilead.manager.VivoAdManager;

/**
 * What the stand-in's ads share: a load answers later on the main looper, failing when the SDK has
 * no media ID or the position ID is empty; the ad is a placeholder that reports its show, click
 * and close. A destroyed ad sends nothing more.
 */
public abstract class StandInAd {
    protected final Activity mActivity;
    protected final AdParams mParams;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mDestroyed;

    protected StandInAd(Activity activity, AdParams params) {
        mActivity = activity;
        mParams = params;
    }

    public void loadAd() {
        post(new Runnable() {
            @Override
            public void run() {
                if (VivoAdManager.getInstance().getMediaId().isEmpty()) {
                    onFailed(new VivoAdError(40001, "SDK not initialised with a media ID"));
                } else if (mParams.mPositionId.isEmpty()) {
                    onFailed(new VivoAdError(40002, "empty position ID"));
                } else {
                    onReady();
                }
            }
        });
    }

    public void destroy() {
        mDestroyed = true;
    }

    protected void post(final Runnable runnable) {
        postDelayed(runnable, 0);
    }

    protected void postDelayed(final Runnable runnable, long delayMillis) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!mDestroyed) {
                    runnable.run();
                }
            }
        }, delayMillis);
    }

    protected abstract void onReady();

    protected abstract void onFailed(VivoAdError error);

    protected void onShown() {
    }

    protected void onClicked() {
    }

    protected void onClosed() {
    }

    /**
     * Makes layout the placeholder: one solid colour with the ad's name, at least widthDp by
     * heightDp, and a control named closeWord unless it is null.
     */
    protected <T extends FrameLayout> T placeholder(T layout, String name, int color, int widthDp, int heightDp,
                                                    String closeWord) {
        float density = mActivity.getResources().getDisplayMetrics().density;
        layout.setBackgroundColor(color);
        layout.setMinimumWidth((int) (widthDp * density));
        layout.setMinimumHeight((int) (heightDp * density));
        TextView text = new TextView(mActivity);
        text.setText(name);
        text.setTextColor(Color.WHITE);
        text.setTextSize(20);
        layout.addView(text, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        if (closeWord != null) {
            Button close = new Button(mActivity);
            close.setText(closeWord);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!mDestroyed) {
                        onClosed();
                    }
                }
            });
            layout.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        }
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mDestroyed) {
                    onClicked();
                }
            }
        });
        layout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!mDestroyed) {
                    onShown();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return layout;
    }
}
