package cn.uc.gamesdk;

import android.app.Activity;

/**
 * Stand-in for the UC (九游) channel's game SDK. There is no UC account service or UI here: init keeps the
 * game id and answers success; exit is confirmed at once.
 */
public class UCGameSdk {

    public static final int INIT_SUCCESS = 0;

    public static final int INIT_FAILED = -1;

    public static final int EXIT_SUCCESS = 0;

    private static final UCGameSdk sdk = new UCGameSdk();

    private String gameId;

    public static UCGameSdk defaultSdk() {
        return sdk;
    }

    public void initSdk(Activity activity, String gameId, UCCallbackListener listener) {
        this.gameId = gameId;
        if (gameId == null || gameId.length() == 0) {
            listener.callback(INIT_FAILED, "no game id");
        } else {
            listener.callback(INIT_SUCCESS, "init success, game id " + gameId);
        }
    }

    public void exit(Activity activity, UCCallbackListener listener) {
        listener.callback(EXIT_SUCCESS, "exit game " + gameId);
    }
}
