/*
 * Maps integer plugin types to class names read from the ares_plugin_config.xml asset, and
 * instantiates those classes by reflection. loadConfig fills the map and has to run before
 * createPlugin, which otherwise finds no types and returns null. createPlugin tries a constructor
 * taking an Activity, passing the SDK's context, and then a no-argument constructor. Every failure
 * is logged and returns null, leaving the managers to choose their fallbacks.
 */
package com.zeus.sdk.plugin;

import android.app.Activity;
import android.content.Context;
import android.util.Xml;

import com.zeus.sdk.AresSDK;
import com.zeus.sdk.config2.SdkConfig;
import com.zeus.sdk.tools.LogUtils;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class PluginLoader {
    private static final String TAG = "com.zeus.sdk.plugin.PluginLoader";

    private static PluginLoader instance;

    /**
     * Keyed by the plugin type attribute; a later plugin tag with the same type overwrites the
     * earlier class name.
     */
    private Map<Integer, String> pluginNames = new HashMap<Integer, String>();

    private PluginLoader() {
    }

    public static PluginLoader getInstance() {
        if (null == instance) {
            instance = new PluginLoader();
        }
        return instance;
    }

    private boolean hasPlugin(int pluginType) {
        return pluginNames.containsKey(pluginType);
    }

    private String getPluginName(int pluginType) {
        return pluginNames.get(pluginType);
    }

    /**
     * Returns null for an unknown type, a class that cannot be found, or a class whose
     * constructors both fail.
     */
    public Object createPlugin(final int pluginType) {
        try {
            if (!hasPlugin(pluginType)) {
                LogUtils.w(TAG, "The config of the AresSDK is not support plugin type:" + pluginType);
                return null;
            }
            Class<?> pluginClass = Class.forName(getPluginName(pluginType));
            try {
                // 优先使用 Activity 参数的构造方法
                return pluginClass.getDeclaredConstructor(Activity.class).newInstance(AresSDK.getInstance().getContext());
            } catch (Exception e) {
                try {
                    // 退回无参构造方法
                    return pluginClass.getDeclaredConstructor().newInstance();
                } catch (Exception ex) {
                    LogUtils.e(TAG, "Exception:", ex);
                }
                // When both constructors fail, both exceptions are logged, the fallback's first.
                LogUtils.e(TAG, "Exception:", e);
            }
        } catch (ClassNotFoundException e) {
            LogUtils.e(TAG, "Exception:", e);
        }
        return null;
    }

    public void loadConfig(Context context) {

        // On a null read the method returns and the map keeps whatever it already held.
        String configString = SdkConfig.readAssetFile(context, "ares_plugin_config.xml");
        if (configString == null) {
            LogUtils.e(TAG, "load plugin_config.xml failed.");
            return;
        }
        XmlPullParser parser = Xml.newPullParser();
        try {
            // 设置数据源
            parser.setInput(new StringReader(configString));
            int eventType = parser.getEventType();
            // 直到文档结尾，都一直执行
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // 获得标签名
                String tagName = parser.getName();
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        if ("plugin".equals(tagName)) {
                            // 获得标签内的属性
                            String name = parser.getAttributeValue(0);
                            // A non-numeric type throws NumberFormatException, which neither catch
                            // below handles.
                            int type = Integer.parseInt(parser.getAttributeValue(1));
                            pluginNames.put(type, name);
                            LogUtils.d(TAG, "Current Supported Plugin: " + type + "; name:" + name);
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                    default:
                        break;
                }
                // 更新 eventType 的值
                eventType = parser.next();
            }
        } catch (XmlPullParserException e) {
            LogUtils.e(TAG, "Exception:Plugin Config File Not Found.");
        } catch (IOException e) {
            LogUtils.e(TAG, "Exception:Plugin Config File Not Found.");
        }
    }

    /**
     * Returns the live map, so changes a caller makes to it affect later createPlugin lookups.
     */
    public Map<Integer, String> getPluginNames() {
        return pluginNames;
    }
}
