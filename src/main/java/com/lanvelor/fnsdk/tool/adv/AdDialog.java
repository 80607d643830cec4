/*
 * Wraps a Dialog around a single FrameLayout that callers fill with an ad view and place through
 * the window's layout attributes; BannerDialog and NativeDialog build on it.
 */
package com.lanvelor.fnsdk.tool.adv;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * A dialog without title or window background that holds one ad view.
 */
class AdDialog extends Dialog {
    private final FrameLayout mLayout;

    AdDialog(Activity activity) {
        super(activity);
        // This must come before setContentView, because Android refuses a window feature request
        // once the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mLayout = new FrameLayout(activity);
        setContentView(mLayout);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public WindowManager.LayoutParams getAttributes() {
        return getWindow().getAttributes();
    }

    public void setDialogAttributes(WindowManager.LayoutParams params) {
        getWindow().setAttributes(params);
    }

    public ViewGroup getView() {
        return mLayout;
    }
}
