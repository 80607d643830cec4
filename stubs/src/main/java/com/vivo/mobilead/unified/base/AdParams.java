/*
 * Stand-in for the vivo ad SDK, which no registry serves; a real game builds against the SDK itself.
 * It only lets the plug-in run: no network, placeholder ads.
 */
package com.vivo.mobilead.unified.base;

public class AdParams {
    final String mPositionId;
    private final int mNativeExpressWidth;
    private final int mNativeExpressHeight;

    private AdParams(Builder builder) {
        mPositionId = builder.mPositionId;
        mNativeExpressWidth = builder.mNativeExpressWidth;
        mNativeExpressHeight = builder.mNativeExpressHeight;
    }

    /** In dp. */
    public int getNativeExpressWidth() {
        return mNativeExpressWidth;
    }

    /** In dp. */
    public int getNativeExpressHeight() {
        return mNativeExpressHeight;
    }

    public static class Builder {
        private final String mPositionId;
        private int mNativeExpressWidth;
        private int mNativeExpressHeight;

        public Builder(String positionId) {
            mPositionId = positionId;
        }

        /** Placeholders play no video: kept for the caller only. */
        public Builder setVideoPolicy(int videoPolicy) {
            return this;
        }

        /** Placeholder banners do not refresh: kept for the caller only. */
        public Builder setRefreshIntervalSeconds(int seconds) {
            return this;
        }

        public Builder setNativeExpressWidth(int width) {
            mNativeExpressWidth = width;
            return this;
        }

        public Builder setNativeExpressHegiht(int height) {
            mNativeExpressHeight = height;
            return this;
        }

        public AdParams build() {
            return new AdParams(this);
        }
    }
}
