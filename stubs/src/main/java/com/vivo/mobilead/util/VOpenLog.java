/*
 * Stand-in for the vivo ad SDK, which no registry serves; a real game builds against the SDK itself.
 * It only lets the plug-in run: no network, placeholder ads.
 */
package com.vivo.mobilead.util;

public class VOpenLog {
    private static boolean sEnableLog;

    public static void setEnableLog(boolean enable) {
        sEnableLog = enable;
    }
}
