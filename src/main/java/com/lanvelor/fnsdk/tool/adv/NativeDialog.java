package com.lanvelor.fnsdk.tool.adv;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Shows a native ad in the middle of the game.
 */
public class NativeDialog extends AdDialog {

    public NativeDialog(Activity activity) {
        super(activity);
    }

    public ViewGroup getDialogLayout() {
        return getView();
    }
}
