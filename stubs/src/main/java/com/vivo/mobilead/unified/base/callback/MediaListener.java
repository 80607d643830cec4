/*
 * Stand-in for the vivo ad SDK, which no registry serves; a real game builds against the SDK itself.
 * It only lets the plug-in run: no network, placeholder ads.
 */
package com.vivo.mobilead.unified.base.callback;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface MediaListener {
    void onVideoPlay();

    void onVideoCompletion();

    void onVideoPause();

    void onVideoStart();

    void onVideoError(VivoAdError error);

    void onVideoCached();
}
