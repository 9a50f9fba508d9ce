/*
 * Gives the game one analytics entry point and reports how long the game has been running. init
 * builds the analytics plugin through PluginLoader, falling back to DefaultAnalytics, and hooks
 * activity lifecycle callbacks. Each record method forwards to that plugin and does nothing while
 * it is still unset. reportPlaytime turns a lifecycle type and the seconds since init into a key
 * and a duration bucket, and sends them as one Game_Playtime_Analytics event through
 * AresAnalyticsAgent. The lifecycle callbacks share the paused flag, so that a resume is reported
 * only after a stop.
 */
package com.zeus.sdk.plugin;

import android.content.Context;

import com.zeus.sdk.ActivityCallbackAdapter;
import com.zeus.sdk.AresAnalyticsAgent;
import com.zeus.sdk.AresSDK;
import com.zeus.sdk.plugin.fallback.DefaultAnalytics;
import com.zeus.sdk.plugin.ifc.IAnalytics;
import com.zeus.sdk.tools.AresDebugLogUtils;
import com.zeus.sdk.tools.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsManager {

    private static final String TAG = "com.zeus.sdk.plugin.AnalyticsManager";

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a
     * half-built object.
     */
    private static volatile AnalyticsManager instance;

    /**
     * Null until init runs; after init it is never null, because a missing plugin is replaced by
     * DefaultAnalytics.
     */
    private IAnalytics analytics;

    /**
     * Set only in init, so every playtime bucket measures time since init, not since the last
     * resume.
     */
    private long lastStartTime = 0;//游戏启动时间

    /**
     * Set by onStop and cleared by onResume; the lifecycle callbacks are its only readers and
     * writers.
     */
    private boolean paused = false;//是否暂停

    private AnalyticsManager() {
    }

    /**
     * The outer null check skips locking once the instance exists, and the inner check stops two
     * racing threads from both creating one.
     */
    public static AnalyticsManager getInstance() {
        if (instance == null) {
            synchronized (AnalyticsManager.class) {
                if (instance == null) {
                    instance = new AnalyticsManager();
                }
            }
        }
        return instance;
    }

    public void recordPay(double cash, double coin, int source) {
        // Calls made before init are dropped silently; every record method below uses this same
        // guard.
        if (analytics != null) {
            analytics.pay(cash, coin, source);
        }
    }

    public void recordBonus(double coin, int source) {
        if (analytics != null) {
            analytics.bonus(coin, source);
        }
    }

    public void recordPayWithOrder(double cash, String orderId, double coin, int source, String item) {
        if (analytics != null) {
            analytics.pay(cash, orderId, coin, source, item);
        }
    }

    public void recordPayItem(double coinAmount, String item, int itemNumber,
                              double priceInVirtualCurrency, int channel) {
        if (analytics != null) {
            analytics.pay(coinAmount, item, itemNumber, priceInVirtualCurrency, channel);
        }
    }

    public void recordPlayerLevel(int level) {
        if (analytics != null) {
            analytics.onPlayerLevel(level);
        }
    }

    public void recordKillProcess(Context context) {
        if (analytics != null) {
            analytics.onKillProcess(context);
        }
    }

    public void recordStartLevel(String level) {
        if (analytics != null) {
            analytics.startLevel(level);
        }
    }

    public void recordBuy(String item, int amount, double price) {
        if (analytics != null) {
            analytics.buy(item, amount, price);
        }
    }

    public void recordBonusItem(String item, int amount, double price, int source) {
        if (analytics != null) {
            analytics.bonus(item, amount, price, source);
        }
    }

    public void recordAccountSignIn(String accountType, String extra) {
        if (analytics != null) {
            analytics.onAccountSignIn(accountType, extra);
        }
    }

    public void recordEvent(String eventName, Map<String, String> params) {
        if (analytics != null) {
            // The plugin always gets the application context taken from the SDK's current context,
            // not the caller's.
            analytics.onEvent(AresSDK.getInstance().getContext().getApplicationContext(), eventName, params);
        }
    }

    public void recordEventValue(String eventName, Map<String, String> params, int value) {
        if (analytics != null) {
            analytics.onEventValue(AresSDK.getInstance().getContext().getApplicationContext(), eventName, params, value);
        }
    }

    public void init() {
        // Plugin type 4 is looked up in the map that PluginLoader.loadConfig fills; null comes
        // back if that runs later, the type is absent, or the class cannot be built.
        analytics = (IAnalytics) PluginLoader.getInstance().createPlugin(4);
        if (analytics == null) {
            LogUtils.w(TAG, "Analytics plugin is null.");
            analytics = new DefaultAnalytics();
        }

        // The callback is registered before analytics.init, so lifecycle events that arrive after
        // this point are reported.
        AresSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
            @Override
            public void onResume() {
                // A resume with no earlier onStop is not reported as a restart, because paused
                // starts out false.
                if (paused) {
                    reportPlaytime(3);
                }
                paused = false;
            }

            @Override
            public void onStop() {
                reportPlaytime(2);
                paused = true;
            }


            @Override
            public void onDestroy() {
                // Destroy is reported without touching paused, and onPause is deliberately left
                // empty, so only stop marks a pause.
                reportPlaytime(4);
            }

            @Override
            public void onPause() {

            }
        });
        analytics.init();
        // The start time is stamped before game_start is sent; game_start itself ignores elapsed
        // time.
        lastStartTime = System.currentTimeMillis();
        //上报游戏开始
        reportPlaytime(0);
    }

    // type: 0 启动, 1 退出, 2 暂停, 3 恢复, 4 销毁
    public void reportPlaytime(int type) {
        // Integer division truncates, so 2999 ms gives 2 seconds. If init has not run,
        // lastStartTime is 0 and the result is seconds since the epoch, which lands in the over-60
        // bucket.
        long spaceSecond = (System.currentTimeMillis() - lastStartTime) / 1000;
        // A type other than 0 to 4 leaves key empty but still gets a bucket value, so the event is
        // sent with an empty key.
        String key = "";
        String value = "";
        if (type == 0) {
            key = "game_start";
            value = "game_start";
        } else { //非APP开启事件

            // Buckets are inclusive upper bounds: 3 s gives game_3s, 7 s gives game_10s, 30 s
            // gives game_30s and 61 s gives game_morethan_60s. For example, type 2 at 7 s sends
            // game_pause=game_10s.
            if (spaceSecond <= 3) {
                switch (type) {
                    case 1:
                        key = "call_exit";
                        break;
                    case 3:
                        key = "game_restart";
                        break;
                    case 2:
                        key = "game_pause";
                        break;
                    case 4:
                        key = "game_destroy";
                        break;
                    default:
                        break;
                }
                value = "game_3s";
            } else if (spaceSecond <= 10) {
                switch (type) {
                    case 1:
                        key = "call_exit";
                        break;
                    case 3:
                        key = "game_restart";
                        break;
                    case 2:
                        key = "game_pause";
                        break;
                    case 4:
                        key = "game_destroy";
                        break;
                    default:
                        break;
                }
                value = "game_10s";
            } else if (spaceSecond <= 30) {
                switch (type) {
                    case 1:
                        key = "call_exit";
                        break;
                    case 3:
                        key = "game_restart";
                        break;
                    case 2:
                        key = "game_pause";
                        break;
                    case 4:
                        key = "game_destroy";
                        break;
                    default:
                        break;
                }
                value = "game_30s";
            } else if (spaceSecond <= 60) {
                switch (type) {
                    case 1:
                        key = "call_exit";
                        break;
                    case 3:
                        key = "game_restart";
                        break;
                    case 2:
                        key = "game_pause";
                        break;
                    case 4:
                        key = "game_destroy";
                        break;
                    default:
                        break;
                }
                value = "game_60s";
            } else {
                switch (type) {
                    case 1:
                        key = "call_exit";
                        break;
                    case 3:
                        key = "game_restart";
                        break;
                    case 2:
                        key = "game_pause";
                        break;
                    case 4:
                        key = "game_destroy";
                        break;
                    default:
                        break;
                }
                value = "game_morethan_60s";
            }
        }
        // A single-entry map is sent through the static AresAnalyticsAgent with value 1, not
        // directly to the analytics field.
        Map<String, String> params = new HashMap<String, String>(1);
        params.put(key, value);
        AresAnalyticsAgent.onEventValue("Game_Playtime_Analytics", params, 1);
        LogUtils.d(TAG, "game playtime analytics:Game_Playtime_Analytics," + key + "," + value);
        AresDebugLogUtils.d("game playtime analytics:Game_Playtime_Analytics," + key + "," + value);

    }

    public void recordFailLevel(String level) {
        if (analytics != null) {
            analytics.failLevel(level);
        }
    }

    public void recordUse(String item, int amount, double price) {
        if (analytics != null) {
            analytics.use(item, amount, price);
        }
    }

    public void recordAccountSignOff() {
        if (analytics != null) {
            analytics.onAccountSignOff();
        }
    }

    public void recordFinishLevel(String level) {
        if (analytics != null) {
            analytics.finishLevel(level);
        }
    }

    /**
     * Uses the parameterless onEvent overload; recordEvent is the variant that carries a map.
     */
    public void recordSimpleEvent(String eventName) {
        if (analytics != null) {
            analytics.onEvent(AresSDK.getInstance().getContext().getApplicationContext(), eventName);
        }
    }
}
