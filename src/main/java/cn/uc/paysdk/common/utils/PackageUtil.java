package cn.uc.paysdk.common.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;

/**
 * 获取客户端软件包信息有关的工具类
 * 
 * 
 */
public class PackageUtil {
	/**
	 * 日志标签
	 */
	private static final String TAG = "PackageUtil";

	/**
	 * 无效的版本Code
	 */
	public static final int INVALID_VERSION = -1;

	/**
	 * 判断指定pkg的包是否安装
	 * 
	 * @param pkg
	 * @return
	 */
	public static boolean isPackageInstalled(Context context, String pkg) {
		if (context == null || TextUtils.isEmpty(pkg))
			return false;
		PackageManager manager = context.getPackageManager();
		try {
			PackageInfo packageInfo = manager.getPackageInfo(pkg, 0);
			return packageInfo.packageName.equals(pkg);
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * 提示用户安装指定的apk
	 * 
	 * @param apkPath
	 *            SDCARD里面的路径
	 */
	public static void installApk(Activity context, String apkPath) {
		startInstall(context, apkPath, false, 0);
	}

	/**
	 * 提示用户安装指定的apk,可以获取到安装结果
	 * 
	 * @param activity
	 * @param apkPath
	 * @param requestCode
	 *            startActivityForResult请求Code
	 */
	public static void installApkForResult(Activity activity, String apkPath,
			int requestCode) {
		startInstall(activity, apkPath, true, requestCode);
	}

	/**
	 * 安装指定的apk
	 * 
	 * @param activity
	 * @param apkPath
	 *            apk路径
	 * @param forResult
	 *            是否可以获取安装结果
	 * @param requestCode
	 *            请求Code
	 */
	private static void startInstall(Activity activity, String apkPath,
			boolean forResult, int requestCode) {
		if (activity == null || TextUtils.isEmpty(apkPath))
			return;
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);
		File file = new File(apkPath);
		if (!file.exists() || !file.isAbsolute()) {
			return;
		}
		intent.setDataAndType(Uri.fromFile(file),
				"application/vnd.android.package-archive");
		try {
			if (forResult) {
				activity.startActivityForResult(intent, requestCode);
			} else {
				activity.startActivity(intent);
			}

		} catch (Exception e) {
			Log.e(TAG, "安装APK " + apkPath + " 失败!  原因:" + e.toString());
		}
	}

	/**
	 * 获取指定apk版本号
	 * 
	 * @param context
	 * @param apkPath
	 *            文件路径
	 * @return 失败返回-1
	 */
	public static int getApkVersionCode(Context context, String apkPath) {
		if (context == null || TextUtils.isEmpty(apkPath))
			return INVALID_VERSION;
		PackageInfo info = context.getPackageManager().getPackageArchiveInfo(
				apkPath, 0);
		if (info != null) {
			Log.d(TAG, "获取apk " + apkPath + "版本号成功 versionCode:"
					+ info.versionCode);
			return info.versionCode;
		}
		return INVALID_VERSION;
	}

	/**
	 * 获取当前客户端(即自己)的版本号
	 * 
	 * @param context
	 * @return
	 */
	public static int getCurrentVersionCode(Context context) {
		return getInstalledVersionCode(context, context.getPackageName());
	}


	/**
	 * 获取指定客户端packageName的版本号名
	 * @param context
	 * @param packageName
	 * @return
	 */
	public static String getVersionName(Context context, String packageName) {
		if (context == null || TextUtils.isEmpty(packageName))
			return String.valueOf(INVALID_VERSION);
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(packageName, 0);
			if (pi != null) {
				return pi.versionName;
			}
		} catch (Exception e) {

		}
		return String.valueOf(INVALID_VERSION);
	}

	/**
	 * 获取指定客户端packageName的版本号
	 * 
	 * @param context
	 * @param packageName
	 *            查询的客户端包名
	 * @return
	 */
	public static int getInstalledVersionCode(Context context, String packageName) {
		try {
			if (context != null) {
				PackageManager pm = context.getPackageManager();
				PackageInfo pi = pm.getPackageInfo(packageName, 0);
				if (pi != null) {
					return pi.versionCode;
				}
			}

		} catch (Exception e) {
		}
		return INVALID_VERSION;
	}

	/**
	 * 获取当前应用包名
	 * 
	 * @param context
	 * @return
	 */
	public static String getPackageName(Context context) {
		try {
			return context.getPackageName();
		} catch (Exception e) {
		}
		return "unKnown";
	}

	/**
	 * 获取最顶部的Activity名称
	 * 
	 * @param context
	 * @return
	 */
	public static String getTopActivityName(Context context) {
		try {
			ComponentName componentInfo = ((ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE))
					.getRunningTasks(1).get(0).topActivity;
			return componentInfo.toShortString();
		} catch (Exception e) {
		}
		return "unKnown";
	}

	public static int getTargetSdkVersion(Context context) {
		int targetSdkVersion = 0;
		try {
			final PackageInfo info = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			targetSdkVersion = info.applicationInfo.targetSdkVersion;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return targetSdkVersion;
	}
	
	public static final String WECHAT_PACKAGE = "com.tencent.mm";
	public static final String QQ_PACKAGE = "com.tencent.mobileqq";
	public static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";
}
