package com.lanvelor.fnsdk.tool.vivo_adv;

/**
 * The game's vivo IDs: empty until the integrating game sets them before AdvVivo.init.
 */
public class FNToolConfig {
    public static String MediaID = "";
    public static String SPLASH_POSITION_ID = "";
    public static String NATIVE_POSITION_ID = "";
    public static String VIDEO_POSITION_ID = "";
    public static String BANNER_POSITION_ID = "";
    public static String INTERSTITIAL_POSITION_ID = "";
}
