package com.lanvelor.fnsdk.core;

/**
 * Handed in by the game: receives each result, code 0 for success and 1 for failure.
 */
public interface SsjjFNListener {
    void onCallback(int code, String msg, SsjjFNParams params);
}
