/*
 * Stores the logging module's limits and debug switch in a private SharedPreferences file named
 * "logconfig". Each getter reads one key and falls back to a default, and each setter writes one
 * key synchronously. Nothing is cached in the object: every call reopens the preferences through
 * the held Context, so the next getter sees a setter's change. Debug mode is checked in turn from
 * a static SDK flag, the stored preference, and a marker file in the app's external files
 * directory, and finding the marker also turns the static flag on.
 */
package cn.uc.paysdk.log;

import android.content.Context;
import android.content.SharedPreferences;

import cn.uc.paysdk.common.SdkConfig;
import cn.uc.paysdk.common.io.StreamUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class LogConfig {
    
    /**
     * Returned when no external limit has been stored: 1024 * 1024 = 1048576, the same as the
     * internal default below.
     */
    public static final int DEFAULT_EXTERNAL_STORAGE_LIMIT = 1024 * 1024;
  
    public static final int DEFAULT_INTERNAL_STORAGE_LIMIT = 1024 * 1024;
     
    public static final int DEFAULT_UPLOAD_LEVEL = 3;
   
    /**
     * 2 * 1024 = 2048, returned by getMaxLogFileSize until a setter stores another value.
     */
    public static final int DEFAULT_MAX_LOG_FILE_SIZE = 2 * 1024;
    
    public static final int DEFAULT_MAX_STORAGE_DAYS = 90;
   
    public static final int DEFAULT_MAX_LOG_COUNT = 0;
    
    public static final int DEFAULT_MAX_LOG_FILE_NUMBER = 500;

    /**
     * The same name is used for both the SharedPreferences file and the debug marker file read by
     * checkDebugFile.
     */
    private static final String PREFS_NAME = "logconfig";
    
    private static final String KEY_EXTERNAL_STORAGE_LIMIT = "externalStorageLimit";
    
    private static final String KEY_INTERNAL_STORAGE_LIMIT = "internalStorageLimit";
    
    private static final String KEY_IS_DEBUG = "isDebug";
    
    private static final String KEY_UPLOAD_LEVEL = "uploadLevel";
    
    private static final String KEY_MAX_LOG_FILE_SIZE = "maxLogFileSize";
    
    private static final String KEY_MAX_STORAGE_DAYS = "maxStorageDays";
    
    /**
     * The stored key text differs from the constant's name, and changing it would leave values
     * already saved under this key unread.
     */
    private static final String KEY_MAX_LOG_COUNT = "maxLogCountOfActionLogFile";
    
    private static final String KEY_MAX_LOG_FILE_NUMBER = "maxLogFileNumber";

    /**
     * Used as the default for the isDebug preference, so when BuildConfig.DEBUG is true debug mode
     * is on unless false has been stored explicitly.
     */
    public static final boolean DEBUG = BuildConfig.DEBUG;

    /**
     * Kept for the object's lifetime and used by every accessor to reopen the preference file.
     */
    private final Context context;

    public LogConfig(Context context) {
        this.context = context;
    }

    public int getExternalStorageLimit() {
        // getInt returns the default when the key is absent, and throws ClassCastException if the
        // key holds a value of another type.
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getInt(KEY_EXTERNAL_STORAGE_LIMIT, DEFAULT_EXTERNAL_STORAGE_LIMIT);
    }

    public void setExternalStorageLimit(int externalStorageLimit) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(KEY_EXTERNAL_STORAGE_LIMIT, externalStorageLimit);
        // commit writes synchronously, so the value is on disk when the setter returns; its
        // boolean result is discarded.
        editor.commit();
    }

    public int getInternalStorageLimit() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getInt(KEY_INTERNAL_STORAGE_LIMIT, DEFAULT_INTERNAL_STORAGE_LIMIT);
    }
    
    public void setInternalStorageLimit(int internalStorageLimit) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(KEY_INTERNAL_STORAGE_LIMIT, internalStorageLimit);
        editor.commit();
    }

    public boolean isDebugMode() {
        // The order matters because of short-circuiting: once SdkConfig.debugEnabled is true no
        // preference or file is read, and the file is checked only when both earlier sources are
        // false. A positive file check sets the static flag, so later calls stop at the first
        // test.
        return SdkConfig.debugEnabled ||context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(
                KEY_IS_DEBUG, DEBUG)|| checkDebugFile(context,PREFS_NAME);
    }
    
    
    /**
     * Returns true when the file named fileName in the app-specific external files directory
     * begins with text containing "debug=true". Returns false when the directory is unavailable or
     * the file is missing, empty or unreadable.
     */
    private boolean checkDebugFile(Context context, String fileName){
    		boolean ret = false;
    		File sdPath = context.getExternalFilesDir(null);
    	
    		// getExternalFilesDir returns null when shared storage is not available, so the check
    		// ends here instead of building a path from null.
    		if(null == sdPath || !sdPath.exists())
    			return ret;
    		
    		String fullPath = sdPath.getPath() + File.separator + fileName;
		InputStream stream = null;
		try {
			stream = new FileInputStream(fullPath);
			// Only the first 100 bytes are examined, so the marker must appear near the start of
			// the file; for a 250-byte file, len becomes 100.
			int len = stream.available();
			if (len > 0) {
				if (len > 100) {
					len = 100;
				}

				byte[] buffer = new byte[len];
				stream.read(buffer);
				String content = new String(buffer, "UTF-8");

				if (content.contains("debug=true")) {
					ret = true;
					// Sets the process-wide flag, so isDebugMode keeps returning true without
					// touching storage, even if the file is later removed.
					SdkConfig.debugEnabled = true;
				}
			}
		} catch (Exception e) {
			// missing or unreadable file: debug stays off
		} finally {
			// Runs whether reading succeeded or threw; stream is still null here if opening the
			// file failed.
			StreamUtils.closeQuietly(stream);
		}
	    return ret;
    }
    
    

    /**
     * The stored value matters only while SdkConfig.debugEnabled is false, so storing false cannot
     * undo debug mode already enabled by the flag or the marker file.
     */
    public void setDebugMode(boolean isDebug) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(KEY_IS_DEBUG, isDebug);
        editor.commit();
    }

    public int getUploadLevel() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getInt(KEY_UPLOAD_LEVEL, DEFAULT_UPLOAD_LEVEL);
    }

    public void setUploadLevel(int uploadLevel) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(KEY_UPLOAD_LEVEL, uploadLevel);
        editor.commit();
    }

    public int getMaxLogFileSize() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getInt(KEY_MAX_LOG_FILE_SIZE, DEFAULT_MAX_LOG_FILE_SIZE);
    }

    public void setMaxLogFileSize(int maxLogFileSize) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(KEY_MAX_LOG_FILE_SIZE, maxLogFileSize);
        editor.commit();
    }

    public int getMaxStorageDays() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getInt(KEY_MAX_STORAGE_DAYS, DEFAULT_MAX_STORAGE_DAYS);
    }

    /**
     * The value is stored under the days key exactly as given, with no range check, so zero or
     * negative values are kept.
     */
    public void setMaxStorageDays(int maxStorageDate) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(KEY_MAX_STORAGE_DAYS, maxStorageDate);
        editor.commit();
    }

    public int getMaxLogCountOfActionLogFile() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getInt(KEY_MAX_LOG_COUNT, DEFAULT_MAX_LOG_COUNT);
    }

    public void setMaxLogCountOfActionLogFile(int maxLogCountOfActionLogFile) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(KEY_MAX_LOG_COUNT, maxLogCountOfActionLogFile);
        editor.commit();
    }

    public int getMaxLogFileNumber() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getInt(KEY_MAX_LOG_FILE_NUMBER, DEFAULT_MAX_LOG_FILE_NUMBER);
    }

    /**
     * Like every setter here, this accepts any int and replaces the previously stored value.
     */
    public void setMaxLogFileNumber(int maxFileNumber) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(KEY_MAX_LOG_FILE_NUMBER, maxFileNumber);
        editor.commit();
    }
}
