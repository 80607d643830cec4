/*
 * Stand-in for the vivo ad SDK, which no registry serves; a real game builds against the SDK itself.
 * It only lets the plug-in run: no network, placeholder ads.
 */
package com.vivo.mobilead.manager;

import android.app.Application;

public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();
    private String mMediaId = "";

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, String mediaId) {
        mMediaId = mediaId;
    }

    /** The media ID of the last init; empty before it. */
    public String getMediaId() {
        return mMediaId;
    }
}
