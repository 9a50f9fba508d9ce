package cn.uc.paysdk.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * 储存相关工具类
 */
public class StorageUtil {

	/**
	 * 是否能够使用外部存储
	 * 
	 * @return true表示可以使用外部储存, false表示不能使用外部储存
	 */
	public static boolean isExternalStorageAvailable() {
		return Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())
				&& Environment.getExternalStorageDirectory().canWrite();
	}

	/**
	 * 获取外部储存可用空间
	 * 
	 * @return 返回外部储存的可用空间，单位为Byte
	 */
	public static long getExternalStorageAvailableSize() {
		if (!isExternalStorageAvailable()) {
			return 0l;
		}
		return getAvailableSize(Environment.getExternalStorageDirectory()
				.getPath());
	}

	public static long getInternalAvailableSize(Context context) {
		return getAvailableSize(context.getFilesDir().getAbsolutePath());
	}

	public static long getExternalFilesAvailableSize(Context context) {
		File f = context.getExternalFilesDir(null);
		if (f == null || !f.exists()) {
			return 0l;
		}
		return getAvailableSize(f.getAbsolutePath());
	}

	/**
	 * 获取指定路径的设备的可用容量
	 * 
	 * @param path
	 *            路径
	 * @return 可用容量
	 */
	@SuppressLint("NewApi")
	public static long getAvailableSize(String path) {
		long availableSize = 0l;
		try {
			StatFs statFs = new StatFs(path);
			if (android.os.Build.VERSION.SDK_INT < 18) {
				long blockSize = statFs.getBlockSize();
				long blocks = statFs.getAvailableBlocks();
				availableSize = blockSize * blocks;
			} else {
				availableSize = statFs.getAvailableBytes();
			}
		} catch (Exception e) {
			availableSize = 0l;
		}

		return availableSize;
	}

	/**
	 * 获取指定路径的设备的总容量
	 * 
	 * @param path
	 *            路径
	 * @return 总容量
	 */
	@SuppressLint("NewApi")
	public static long getTotalSize(String path) {
		long totalSize = 0l;
		try {
			StatFs statFs = new StatFs(path);
			if (android.os.Build.VERSION.SDK_INT < 18) {
				long blockSize = statFs.getBlockSize();
				int blocks = statFs.getBlockCount();
				totalSize = blockSize * blocks;
			} else {
				totalSize = statFs.getTotalBytes();
			}
		} catch (Exception e) {
			totalSize = 0l;
		}

		return totalSize;
	}

	/**
	 * Returns the formatted total memory size
	 * 
	 * @return the formatted size, or "" if reading fails
	 */
	public static String getTotalMemory() {
		String memInfoPath = "/proc/meminfo";// 系统内存信息文件
		String firstLine;
		String[] fields;
		long totalMemory = 0;
		String result = "";

		try {
			FileReader fileReader = new FileReader(memInfoPath);
			BufferedReader reader = new BufferedReader(
					fileReader, 8192);
			firstLine = reader.readLine();// 读取meminfo第一行，系统总内存大小

			fields = firstLine.split("\\s+");

			totalMemory = Long.valueOf(fields[1]) * 1024;// 获得系统总内存，单位是KB，乘以1024转换为Byte
			reader.close();
			result = formatSize(totalMemory);// Byte转换为KB或者MB，内存大小规范化
		} catch (IOException e) {
		}
		return result;
	}

	/**
	 * 将字节数格式化为带KB/MB后缀的字符串
	 * 
	 * @param d1
	 *            字节数
	 * @return 格式化后的大小
	 */
	public static String formatSize(long d) {
		String unit = null;
		if (d >= 1024) {
			unit = "KB";
			d /= 1024;
			if (d >= 1024) {
				unit = "MB";
				d /= 1024;
			}
		}
		StringBuilder resultBuffer = new StringBuilder(Long.toString(d));

		if (unit != null) {
			resultBuffer.append(unit);
		}
		return resultBuffer.toString();
	}

}
