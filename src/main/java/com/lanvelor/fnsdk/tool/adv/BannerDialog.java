package com.lanvelor.fnsdk.tool.adv;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Shows a banner ad while the game behind it stays usable: no dimming, and touches outside the
 * banner reach the game.
 */
public class BannerDialog extends AdDialog {

    public BannerDialog(Activity activity) {
        super(activity);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
    }
}
