package com.zeus.sdk.ad.base;

/**
 * exit ad listener: the player confirmed the exit
 */
public interface IExitAdListener {

    void onExit();
}
