package com.mintegral.msdk.nativex.view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the Mintegral SDK's video player view of a media view.
 */
public class MediaViewPlayerView extends FrameLayout {

    /**
     * Stand-in for the player's click handler: a() is the normal click, it switches the player to full screen.
     */
    public static class a {

        private final MediaViewPlayerView player;

        public a(MediaViewPlayerView player) {
            this.player = player;
        }

        public void a() {
            player.fullScreen = true;
        }
    }

    boolean playing;

    boolean halfLoading;

    boolean fullScreen;

    public MediaViewPlayerView(Context context) {
        super(context);
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean halfLoadingViewisVisible() {
        return halfLoading;
    }

    public boolean curIsFullScreen() {
        return fullScreen;
    }

    public void setExitFullScreen() {
        fullScreen = false;
    }
}
