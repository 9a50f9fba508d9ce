/*
 * Holds the SDK's process-wide configuration in static fields, filled by init from asset property
 * files, the manifest meta-data and the plugin loader. init reads the developer config, optionally
 * the ad config, wraps the developer values in SDKParams, then derives the debug and test flags
 * from the resolved host. An empty or missing developer config leaves needPackage true, and the
 * getters then return fixed values instead of reading SDKParams. Most getters cache their first
 * non-empty result in a static field, so init must run before them for the cache to hold real
 * values. Pay amounts are summed into AmountStore through the application context.
 */
package com.zeus.sdk.config2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zeus.sdk.AresSDK;
import com.zeus.sdk.info.Base64Util;
import com.zeus.sdk.param.PayParams;
import com.zeus.sdk.param.SDKParams;
import com.zeus.sdk.plugin.PluginLoader;
import com.zeus.sdk.tools.InnerTools;
import com.zeus.sdk.tools.LogUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class SdkConfig {
  private static final String TAG = "com.zeus.sdk.config2.SdkConfig";
  
  /**
   * Set only by checkDebug: true for a test host, otherwise driven by the ZEUS_DEBUG parameter.
   */
  private static boolean debug;
  
  private static boolean testMode;
  
  /**
   * appKey, host, payCallbackUrl and channelName are lazy caches; an empty string means not
   * resolved yet, so lookup is retried on the next call.
   */
  private static String appKey = "";
  
  private static String host = "";
  
  private static String payCallbackUrl = "";
  
  private static int channelId;
  
  private static String channelName = "";
  
  private static SDKParams sdkParams;
  
  /**
   * Stays null unless init finds ZEUS_SDK_ADD_AD set to "true"; a later init that skips loading
   * keeps the previous map.
   */
  private static Map<String, Map<String, String>> adConfig;
  
  private static Bundle metaData;
  
  /**
   * True until init finds a non-empty developer config; while true, the getters hand out fixed
   * test values.
   */
  private static boolean needPackage = true;
  
  /**
   * Zero means the APK has not yet yielded a channel, so getChannelFromApk scans again on every
   * call until it finds one.
   */
  private static int apkChannel;
  
  private static PayParams payParams;
  
  /**
   * Must run after sdkParams is set, because getHost may read ZEUS_HOST from it. With needPackage
   * true, getHost returns a host starting with "test", so both flags turn on.
   */
  private static void checkDebug() {
    String currentHost = getHost();
    if (currentHost != null && currentHost.startsWith("test")) {
      debug = true;
      testMode = true;
    } else {
      testMode = false;
      // Only the exact key with a case-insensitive "true" enables debug; a missing key or null
      // sdkParams leaves it false.
      debug = sdkParams != null && sdkParams.contains("ZEUS_DEBUG") && "true".equalsIgnoreCase(sdkParams.getString("ZEUS_DEBUG"));
    } 
    LogUtils.d(TAG, "check debug, needPackage:" + needPackage + " host:" + currentHost);
  }
  
  private static long getUrlDate(String url) {
    try {
      URLConnection connection = new URL(url).openConnection();
      connection.connect();
      // URLConnection.getDate is the server's Date header in epoch milliseconds, or 0 when the
      // header is absent; 0 is also the result on I/O failure.
      return connection.getDate();
    } catch (IOException exception) {
      LogUtils.e(TAG, "IOException", exception);
      return 0L;
    } 
  }
  
  public static String readAssetFile(Context context, String fileName) {
    InputStreamReader inputStreamReader = null;
    BufferedReader bufferedReader = null;
    try {
      // Lines are joined without separators, so "a\nb" comes back as "ab"; any failure, including
      // a missing asset, yields null.
      inputStreamReader = new InputStreamReader(context.getAssets().open(fileName));
      bufferedReader = new BufferedReader(inputStreamReader);
      StringBuilder builder = new StringBuilder();
      while (true) {
        String line = bufferedReader.readLine();
        if (line != null) {
          builder.append(line);
          continue;
        } 
        return builder.toString();
      } 
    } catch (Exception exception) {
      LogUtils.e(TAG, "Exception:" + fileName + " Config File Not Found.");
      return null;
    } finally {
      if (bufferedReader != null)
        try {
          bufferedReader.close();
        } catch (IOException ioException) {
          LogUtils.e(TAG, "Exception:", ioException);
        }  
      if (inputStreamReader != null)
        try {
          inputStreamReader.close();
        } catch (IOException ioException) {
          LogUtils.e(TAG, "Exception:", ioException);
        }  
    } 
  }
  
  public static void setPayAmount(int amount) {
    // Amounts of zero or less are dropped, and nothing is stored before the SDK has an application
    // context.
    if (AresSDK.getInstance().getApplicationContext() == null || amount <= 0)
      return; 
    AmountStore.put(AresSDK.getInstance().getApplicationContext(), "pay_amount", amount);
  }
  
  public static void init(Context context) {
    LogUtils.i(TAG, "Init platform params....v2.7.2");
    // Reset first so a repeated init re-evaluates it from the current assets.
    needPackage = true;
    Map<String, String> developerConfig = loadProperties(context, "ares_developer_config.properties");
    if (developerConfig != null && !developerConfig.isEmpty())
      needPackage = false; 
    if (developerConfig != null && !developerConfig.isEmpty() && "true".equals(developerConfig.get("ZEUS_SDK_ADD_AD")))
      adConfig = loadAdConfig(context, "ares_ad_config.properties"); 
    // Built even from an empty map, so sdkParams is non-null after init.
    sdkParams = new SDKParams(developerConfig);
    checkDebug();
    metaData = loadMetaData(context);
    // The plugin loader reads its own config last, after the flags and meta-data are in place.
    PluginLoader.getInstance().loadConfig(context);
  }
  
  public static void setPayParams(PayParams params) {
    payParams = params;
  }
  
  public static boolean isTestMode() {
    return testMode;
  }
  
  public static int getChannelFromApk(Context context) {
    if (apkChannel > 0)
      return apkChannel; 
    String channel = getMetaInfSuffix(context, "Zeus_Channel_");
    // The parse starts after the last underscore. For an entry "META-INF/Zeus_Channel_12",
    // getMetaInfSuffix returns "Channel_12", and this yields 12. A suffix that is not a number
    // throws NumberFormatException to the caller.
    apkChannel = !TextUtils.isEmpty(channel) ? Integer.parseInt(channel.substring(channel.lastIndexOf('_') + 1)) : 0;
    return apkChannel;
  }
  
  public static Map<String, String> loadProperties(Context context, String fileName) {
    Map<String, String> result = new HashMap<String, String>();
    try {
      Properties properties = new Properties();
      InputStreamReader reader;
      // Only these two names take the decode path. Any other name is read as plain UTF-8
      // properties.
      if ("ares_developer_config.properties".equals(fileName) || "ares_ad_config.properties".equals(fileName)) {
        // these config files are stored encrypted in the assets
        InputStream input = context.getAssets().open(fileName);
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        while (true) {
          int read = input.read(buffer);
          if (read == -1)
            break; 
          output.write(buffer, 0, read);
        } 
        String content = new String(output.toByteArray(), "UTF-8");
        output.flush();
        output.close();
        input.close();
        if (TextUtils.isEmpty(content)) {
          LogUtils.e(TAG, "read " + fileName + " file error.");
        } else {
          // The text passes through InnerTools.encryptionData with mode 1, then is Base64-decoded
          // into properties bytes. Empty file content skips this and leaves the map empty.
          byte[] decoded = Base64Util.decode(InnerTools.encryptionData(content, 1, true));
          reader = new InputStreamReader(new ByteArrayInputStream(decoded), "UTF-8");
          properties.load(reader);
        } 
      } else {
        reader = new InputStreamReader(context.getAssets().open(fileName), "UTF-8");
        properties.load(reader);
        reader.close();
      } 
      // Keys and values are trimmed. If two keys match after trimming, the first one iterated
      // wins.
      for (Map.Entry<Object, Object> entry : properties.entrySet()) {
        String key = entry.getKey().toString().trim();
        String value = entry.getValue().toString().trim();
        if (!result.containsKey(key))
          result.put(key, value); 
      } 
    } catch (Exception exception) {
      // Any failure is only logged, so callers get whatever was collected, usually an empty map,
      // never null.
      LogUtils.e(TAG, "Developer Properties File Not Found." + fileName + ":" + exception);
    } 
    return result;
  }
  
  public static boolean isDebug() {
    return debug;
  }
  
  public static SDKParams getSdkParams() {
    return sdkParams;
  }
  
  public static Map<String, Map<String, String>> loadAdConfig(Context context, String fileName) {
    if (context == null)
      return null; 
    // Only the ad config file name is accepted; any other name returns null without touching
    // assets.
    if (TextUtils.isEmpty(fileName) || !"ares_ad_config.properties".equals(fileName))
      return null; 
    try {
      InputStream input = context.getAssets().open(fileName);
      ByteArrayOutputStream output = new ByteArrayOutputStream();
      byte[] buffer = new byte[1024];
      while (true) {
        int read = input.read(buffer);
        if (read != -1) {
          output.write(buffer, 0, read);
          continue;
        } 
        String content = new String(output.toByteArray(), "UTF-8");
        output.flush();
        output.close();
        input.close();
        if (!TextUtils.isEmpty(content)) {
          // the ad config is an encrypted JSON array of per-channel settings
          byte[] decoded = Base64Util.decode(InnerTools.encryptionData(content, 1, true));
          String json = new String(decoded, "UTF-8");
          if (TextUtils.isEmpty(json))
            return null; 
          // The decoded text must be a JSON array of objects, one per ad channel.
          JSONArray jsonArray = JSON.parseArray(json);
          if (jsonArray == null)
            return null; 
          Map<String, Map<String, String>> map = new HashMap<String, Map<String, String>>();
          for (int index = 0; index < jsonArray.size(); index++) {
            JSONObject jsonObject = jsonArray.getJSONObject(index);
            Map<String, String> channelConfig = new HashMap<String, String>();
            String adChannel = null;
            for (Map.Entry<String, Object> entry : jsonObject.entrySet()) {
              if ("adChannel".equals(entry.getKey()))
                adChannel = (String)entry.getValue(); 
              // Every value is cast to String, so a number or nested object makes the cast fail,
              // and the catch returns null for the whole file.
              channelConfig.put(entry.getKey(), (String)entry.getValue());
            } 
            // Entries without an adChannel value are dropped; when two share one, the later entry
            // replaces the earlier.
            if (!TextUtils.isEmpty(adChannel))
              map.put(adChannel, channelConfig); 
          } 
          return map;
        } 
        LogUtils.e(TAG, "read " + fileName + " file error.");
        return null;
      } 
    } catch (Exception exception) {
      LogUtils.e(TAG, "Developer Properties File Not Found." + fileName + ":" + exception);
      return null;
    } 
  }
  
  public static boolean isOfflineGame(Context context) {
    String value = getMetaString(context, "is_offline_game");
    // Defaults to offline: only an explicit "false" (any case) makes this return false, and a
    // missing key returns true.
    return (TextUtils.isEmpty(value) || !"false".equalsIgnoreCase(value));
  }
  
  /**
   * Never returns null. With a null context, an unknown package or no meta-data, an empty Bundle
   * comes back.
   */
  private static Bundle loadMetaData(Context context) {
    if (context != null)
      try {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager != null) {
          ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
          if (applicationInfo != null && applicationInfo.metaData != null)
            return applicationInfo.metaData; 
        } 
      } catch (PackageManager.NameNotFoundException nameNotFoundException) {
        LogUtils.e(TAG, "NameNotFoundException", nameNotFoundException);
      }  
    return new Bundle();
  }
  
  public static String getMetaString(Context context, String key) {
    // Re-reads the manifest on each call instead of using the metaData cached by init, and
    // stringifies any stored type.
    Bundle bundle = loadMetaData(context);
    if (bundle != null && bundle.containsKey(key))
      return String.valueOf(bundle.get(key)); 
    return null;
  }
  
  public static Map<String, Map<String, String>> getAdConfig() {
    return adConfig;
  }
  
  public static Bundle getMetaData() {
    return metaData;
  }
  
  /**
   * Looks for the first APK entry under META-INF/ starting with the given prefix
   * and returns the part of its name after the first underscore.
   */
  public static String getMetaInfSuffix(Context context, String prefix) {
    // Reads the installed APK as a zip and takes the first matching entry in zip order.
    String sourceDir = context.getApplicationInfo().sourceDir;
    String entryPrefix = "META-INF/" + prefix;
    ZipFile zipFile = null;
    try {
      zipFile = new ZipFile(sourceDir);
      Enumeration<? extends ZipEntry> enumeration = zipFile.entries();
      String entryName = null;
      while (enumeration.hasMoreElements()) {
        String name = enumeration.nextElement().getName();
        if (name.startsWith(entryPrefix)) {
          entryName = name;
          break;
        } 
      } 
      if (TextUtils.isEmpty(entryName))
        return null; 
      String[] parts = entryName.split("_");
      if (parts == null || parts.length < 2)
        return null; 
      // The split only tests that an underscore exists. The cut falls after the first underscore
      // of the whole entry path, which lies in "META-INF/" plus the prefix when the prefix holds
      // one.
      return entryName.substring(parts[0].length() + 1);
    } catch (Exception exception) {
      LogUtils.e(TAG, "Exception", exception);
      return null;
    } finally {
      if (zipFile != null)
        try {
          zipFile.close();
        } catch (Exception exception) {
          LogUtils.e(TAG, "Exception", exception);
        }  
    } 
  }
  
  public static int getChannelId() {
    // Without a developer config the channel is always 0. Otherwise ZEUS_CHANNEL is cached once
    // non-zero, and a zero value is re-read on each call.
    if (needPackage)
      return 0; 
    if (channelId == 0 && sdkParams != null && sdkParams.contains("ZEUS_CHANNEL"))
      channelId = sdkParams.getInt("ZEUS_CHANNEL"); 
    return channelId;
  }
  
  public static String getChannelName() {
    if (isNeedPackage())
      channelName = "test"; 
    if (TextUtils.isEmpty(channelName) && sdkParams != null && sdkParams.contains("ZEUS_CHANNEL_NAME")) {
      String name = sdkParams.getString("ZEUS_CHANNEL_NAME");
      // A present but empty ZEUS_CHANNEL_NAME becomes "unknown", while a missing key leaves "" and
      // is retried later.
      channelName = TextUtils.isEmpty(name) ? "unknown" : name.trim();
    } 
    return channelName;
  }
  
  public static int getAppId() {
    return (sdkParams != null && sdkParams.contains("ZEUS_APPID")) ? sdkParams.getInt("ZEUS_APPID") : 0;
  }
  
  public static String getPackageName() {
    return AresSDK.getInstance().getApplication().getPackageName();
  }
  
  public static String getAppKey() {
    // Without a developer config the package name serves as the app key.
    if (isNeedPackage())
      appKey = getPackageName(); 
    if (TextUtils.isEmpty(appKey) && sdkParams != null && sdkParams.contains("ZEUS_APPKEY"))
      appKey = sdkParams.getString("ZEUS_APPKEY"); 
    return appKey;
  }
  
  public static String getHost() {
    if (isNeedPackage())
      host = "test.sdkhost.example"; 
    if (TextUtils.isEmpty(host) && sdkParams != null && sdkParams.contains("ZEUS_HOST"))
      host = sdkParams.getString("ZEUS_HOST"); 
    return host;
  }
  
  public static boolean isExtraAuth() {
    return sdkParams != null && sdkParams.contains("ZEUS_SDK_EXTRA_AUTH") && "true".equalsIgnoreCase(sdkParams.getString("ZEUS_SDK_EXTRA_AUTH"));
  }
  
  public static boolean isServerOrder() {
    return sdkParams != null && sdkParams.contains("ZEUS_SDK_SERVER_ORDER") && "true".equalsIgnoreCase(sdkParams.getString("ZEUS_SDK_SERVER_ORDER"));
  }
  
  public static String getDevCustomParam() {
    return (sdkParams != null && sdkParams.contains("ZEUS_DEV_CUSTOM_PARAM")) ? sdkParams.getString("ZEUS_DEV_CUSTOM_PARAM") : null;
  }
  
  public static String getPayCallbackUrl() {
    if (TextUtils.isEmpty(payCallbackUrl))
      payCallbackUrl = "https://" + getHost() + "/yunsdk/paycallback/" + getChannelName() + "/" + getChannelId(); 
    LogUtils.d(TAG, "callbackurl:" + payCallbackUrl);
    return payCallbackUrl;
  }
  
  public static boolean isNeedPackage() {
    return needPackage;
  }
  
  public static long getServerTime() {
    long time = getUrlDate("http://www.baidu.com");
    // The fixed external URL is tried first; only a result of 0 or less falls back to the
    // configured host over HTTPS.
    return time <= 0L ? getUrlDate("https://" + getHost()) : time;
  }
  
  public static void reportChannelInfo() {
    ChannelReporter.report(getPackageName(), getChannelName());
  }
  
  public static boolean isAdEnabled() {
    // Unlike isExtraAuth, this check and isSelfAdEnabled need lowercase "true" exactly.
    return sdkParams != null && sdkParams.contains("ZEUS_SDK_ADD_AD") && "true".equals(sdkParams.getString("ZEUS_SDK_ADD_AD"));
  }
  
  public static boolean isSelfAdEnabled() {
    return sdkParams != null && sdkParams.contains("ZEUS_SDK_ADD_SELF_AD") && "true".equals(sdkParams.getString("ZEUS_SDK_ADD_SELF_AD"));
  }
  
  public static String getGameOrientation() {
    return (sdkParams != null && sdkParams.contains("GAME_ORIENTATION")) ? sdkParams.getString("GAME_ORIENTATION") : null;
  }
  
  public static boolean isApp() {
    // True only for the exact value "false"; a missing key or any other value counts as a game.
    return sdkParams != null && sdkParams.contains("GameOrApp") && "false".equals(sdkParams.getString("GameOrApp"));
  }
  
  public static void recordPayAmount() {
    PayParams params = getPayParams();
    if (params == null || params.getPrice() <= 0)
      return; 
    // In test mode the added amount depends on the channel. Two named channels add the price as
    // is, a third adds a flat 100, and all others add 0, which re-stores the current total.
    if (isTestMode()) {
      String name = getChannelName();
      int amount;
      if ("oppo".equals(name) || "meitu".equals(name)) {
        amount = params.getPrice();
      } else if ("huawei".equals(name)) {
        amount = 100;
      } else {
        amount = 0;
      } 
      setPayAmount(amount + getPayAmount());
    } else {
      // Outside test mode the price is scaled by 100 before summing: a price of 6 with 250 stored
      // writes 850.
      setPayAmount(params.getPrice() * 100 + getPayAmount());
    } 
  }
  
  public static int getPayAmount() {
    // Reads the running total written by setPayAmount, or 0 before the SDK has a context.
    return AresSDK.getInstance().getApplicationContext() == null ? 0 : AmountStore.get(AresSDK.getInstance().getApplicationContext(), "pay_amount");
  }
  
  public static PayParams getPayParams() {
    return payParams;
  }
  
  public static Map<Integer, String> getPluginIds() {
    // Plugin names come straight from PluginLoader, keyed by plugin id.
    return PluginLoader.getInstance().getPluginNames();
  }
}
