/*
 * Maintains the log files held in the configured internal and external folders. It deletes files
 * that match a filter, hands files that match another filter to the static uploader, and trims the
 * oldest files once their count exceeds the configured maximum. processLogs runs the deletion
 * before the upload, so a file that both filters match is removed and never uploaded. setUploader
 * must be called before any upload, because uploadFiles calls the uploader without checking it.
 */
package cn.uc.paysdk.log;

import android.text.TextUtils;

import com.zeus.sdk.info.NetworkUtils;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class LogFileManager {
    /**
     * Shared by every caller of this class, and only read when the network is available.
     */
    static LogConsumer uploader;
    
    public static void setUploader(LogConsumer logFileUploader) {
        uploader = logFileUploader;
    }

    public static LogConsumer getUploader() {
        return uploader;
    }
    
    public static void processLogs(LogContext settings, FileFilter deleteFilter,
            FileFilter uploadFilter) {
        deleteFiles(settings, deleteFilter);
        uploadFiles(settings, uploadFilter);
    }
    
    public static void trimExcessFiles(LogContext settings) {
        List<File> files = listLogFiles(settings, null);
        if (files == null || files.size() == 0) {
            return;
        }
        int maxFileNumber = settings.getConfig()
                .getMaxLogFileNumber();
        // The early return also guards selectOldestFiles, whose countdown only stops correctly
        // when more files exist than allowed.
        if (files.size() <= maxFileNumber) {
            return;
        }
        List<File> toDelete = selectOldestFiles(files, maxFileNumber);
        for (File file : toDelete) {
            file.delete();
        }
    }
    
    /**
     * Produces a sort key by moving the part before the first underscore to the end, so "ab_123"
     * becomes "123ab". Names with no underscore, or empty names, come back unchanged.
     */
    static String rotateFileName(String logFileName) {
        try {
            if (!TextUtils.isEmpty(logFileName)) {
                int pos = logFileName.indexOf('_');
                if (pos != -1) {
                    logFileName = logFileName.substring(pos + 1) + logFileName.substring(0, pos);
                }
            }
        } catch (StringIndexOutOfBoundsException ex) {
            ex.printStackTrace();
        }
        return logFileName;
    }
    
    /**
     * Files are ordered by their rotated names in the TreeMap, and the first (size minus max) are
     * returned. For example, with 7 files and a maximum of 5, the two smallest keys are returned.
     * Files whose rotated names are equal collapse to the last one put into the map, so fewer
     * files can be returned.
     */
    static List<File> selectOldestFiles(List<File> files, int maxFileNumber) {
        List<File> result = new ArrayList<File>();
        Map<String, File> sortedFiles = new TreeMap<String, File>();
        for (File file : files) {
            String name = file.getName();
            name = rotateFileName(name);
            if (name != null) {
                sortedFiles.put(name, file);
            }
        }
        int toDeleteNum = files.size() - maxFileNumber;
        for (Map.Entry<String, File> entry : sortedFiles.entrySet()) {
            result.add(entry.getValue());
            // The pre-decrement reaches zero only when toDeleteNum starts positive. Otherwise the
            // loop returns every file.
            if (--toDeleteNum == 0) {
                break;
            }
        }
        return result;
    }
    
    /**
     * listLogFiles never returns null, so no null check is needed here.
     */
    public static void deleteFiles(LogContext config, FileFilter fileFilter) {
        List<File> files = listLogFiles(config, fileFilter);
        for (File file : files) {
            file.delete();
        }
    }
    
    private static void uploadFiles(LogContext config, FileFilter filter) {
        // Without a network, nothing is uploaded and the files stay on disk for a later call.
        if (NetworkUtils.isNetworkAvailable(config.getEnvironment().getContext())) {
            List<File> files = listLogFiles(config, filter);
            if (files != null) {
                for (File file : files) {
                    uploader.consume(file.getAbsolutePath());
                }
            }
        }
    }
    
    /**
     * The internal folder is listed before the external one. A folder that cannot be listed adds
     * nothing to the result.
     */
    static List<File> listLogFiles(LogContext config, FileFilter filter) {
        String externalLogFolderPath = config.getExternalLogFolderPath();
        String internalLogFolderPath = config.getInternalLogFolderPath();
        ArrayList<File> files = new ArrayList<File>();
        collectFiles(internalLogFolderPath, filter, files);
        collectFiles(externalLogFolderPath, filter, files);
        return files;
    }
    
    static void collectFiles(String parentPath, FileFilter filter, List<File> result) {
        File[] files = listFiles(parentPath, filter);
        if (files != null) {
            for (File file : files) {
                result.add(file);
            }
        }
    }
    
    static File[] listFiles(String parentPath, FileFilter filter) {
        File[] files = null;
        try {
            // A null path makes the File constructor throw, and a path that is not a directory
            // makes listFiles return null. In both cases null is returned.
            File parent = new File(parentPath);
            files = parent.listFiles(filter);
        } catch (Throwable e) {
            // unreadable folder: return null
        }
        return files;
    }
}
