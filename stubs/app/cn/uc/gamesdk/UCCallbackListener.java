package cn.uc.gamesdk;

/**
 * Stand-in for the UC game SDK's result callback.
 */
public interface UCCallbackListener {

    void callback(int code, String msg);
}
