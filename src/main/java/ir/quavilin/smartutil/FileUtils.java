/*
 * Resolves app storage folders, measures and deletes directory trees, copies streams, and caches
 * the default shared preferences and a filesystem block size in static fields. The cache and files
 * helpers prefer external app storage and fall back to internal storage when the external call
 * returns null or throws, then create the requested subfolder. The block size from StatFs is saved
 * in preferences. Those preferences can only be reached after getPrefs(Context) or getPrefsEditor
 * has run once, because the no-argument getPrefs returns only the cached field.
 */
package ir.quavilin.smartutil;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.StatFs;
import android.preference.PreferenceManager;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * Null until getPrefs(Context) runs; shared by every caller and by the block size load and
     * save helpers.
     */
    private static SharedPreferences prefs;
    /**
     * One editor is created and reused, so all callers of getPrefsEditor stage changes on the same
     * object.
     */
    private static SharedPreferences.Editor prefsEditor;

    /**
     * Zero means not resolved yet; getBlockSize fills it and returns it unchanged on later calls
     * while it is non-zero.
     */
    private static long blockSize;

    public static SharedPreferences getPrefs(Context context) {
        if (prefs == null)
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs;
    }

    /**
     * Returns null if getPrefs(Context) has not been called yet; readBlockSize and saveBlockSize
     * check for that null and skip preference access.
     */
    public static SharedPreferences getPrefs() {
        return prefs;
    }

    public static SharedPreferences.Editor getPrefsEditor(Context context) {
        if (prefsEditor == null)
            prefsEditor = getPrefs(context).edit();
        return prefsEditor;
    }

    public static File getCacheDir(Context context, String folder) {
        File file = externalCacheDir(context);
        if (file == null)
            file = context.getCacheDir();
        // A null folder returns the base directory itself without creating anything.
        return getFolder(file, folder);
    }

    private static File externalCacheDir(Context context) {
        try {
            return context.getExternalCacheDir();
        } catch (Exception e) {
            return null;
        }
    }

    public static File getFolder(File parent, String path) {
        if (path == null)
            return parent;
        File file = new File(parent, path);
        // mkdirs creates any missing parents; its result is not checked, so callers get the path
        // either way.
        file.mkdirs();
        return file;
    }

    public static File getFilesDir(Context context, String folder) {
        File file = externalFilesDir(context);
        if (file == null)
            file = context.getFilesDir();
        return getFolder(file, folder);
    }

    private static File externalFilesDir(Context context) {
        try {
            return context.getExternalFilesDir(null);
        } catch (Exception e) {
            return null;
        }
    }

    public static void deleteFolder(File folder) {
        deleteFolder(folder, true);
    }

    /**
     * Recursion into subdirectories always passes true, so nested folders are removed even when
     * deleteThis is false; only the top folder is kept in that case.
     */
    public static void deleteFolder(File folder, boolean deleteThis) {
        File[] files = folder.listFiles();
        // listFiles returns null when the path is not a directory or cannot be read, and then
        // nothing is deleted, not even the folder itself.
        if (files == null)
            return;
        for (File file : files) {
            if (file.isDirectory()) {
                deleteFolder(file);
            } else {
                file.delete();
            }
        }
        if (deleteThis)
            folder.delete();
    }

    public static long getDirSize(File dir) {
        // Passing 0 gives the plain sum of file lengths, without block rounding; the cached static
        // block size is not used here.
        return getDirSize(dir, 0);
    }

    /**
     * Sums files recursively; with a non-zero blockSize each file is rounded up through
     * getSizeOnDisk. A null, missing or unlistable directory counts as 0.
     */
    public static long getDirSize(File dir, long blockSize) {
        if (dir == null)
            return 0;
        long filesize = 0;
        if (dir.exists()) {
            File[] files = dir.listFiles();
            if (files == null)
                return 0;
            for (File file : files) {
                if (file.isDirectory()) {
                    filesize += getDirSize(file, blockSize);
                } else {
                    filesize += getSizeOnDisk(file, blockSize);
                }
            }
        }
        return filesize;
    }

    /**
     * Counts only direct entries, subdirectories included, without descending into them.
     */
    public static int getDirFileCount(File dir) {
        if (dir == null)
            return 0;
        int filecount = 0;
        if (dir.exists()) {
            File[] files = dir.listFiles();
            if (files == null)
                return 0;
            filecount = files.length;
        }
        return filecount;
    }

    /**
     * get bytes that file occupy on disk
     */
    public static long getSizeOnDisk(File file, long blockSize) {
        //get the size of file.
        long size = file.length();
        //without a block size there is nothing to pad.
        if (blockSize == 0)
            return size;
        //the remaining bytes.
        long sizeRemainingBytes = size % blockSize;
        //calculate remaining padding bytes.
        long sizePaddingBytes = blockSize - sizeRemainingBytes;
        // Example with blockSize 4096 and a 5000-byte file: remainder 904, padding 3192, result
        // 8192.
        return size + sizePaddingBytes;
    }

    public static long getBlockSize(File targetFile) {
        // A non-zero cached value is returned without touching preferences or the filesystem.
        if (blockSize == 0) {
            blockSize = readBlockSize();
            // 4097 is the default that readBlockSize returns when preferences are unavailable or
            // hold no blockSize entry.
            if (blockSize == 4097) {
                //Block size is not stored, we should read it now and store it
                StatFs statFs = new StatFs(targetFile.getPath());
                // getBlockSizeLong exists only from API 18; older releases use the int getter.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    blockSize = statFs.getBlockSizeLong();
                } else {
                    blockSize = statFs.getBlockSize();
                }
                // Saved asynchronously through apply. If preferences were never initialized, the
                // save is skipped and the value lives only in the static field.
                saveBlockSize(blockSize);
            }
        }
        return blockSize;
    }

    private static long readBlockSize(){
        if (getPrefs() == null)
            return 4097;
        return getPrefs().getLong("blockSize", 4097);
    }

    private static void saveBlockSize(long blockSize){
        SharedPreferences prefs = getPrefs();
        if (prefs == null)
            return;
        prefs.edit()
                .putLong("blockSize", blockSize)
                .apply();
    }

    /**
     * Copies in 8 KB chunks until read returns -1, then closes both streams, so neither is usable
     * afterwards. I/O errors are printed and not rethrown.
     */
    public static void copyFile(InputStream source, OutputStream destination) {
        try {
            BufferedInputStream is = new BufferedInputStream(source);
            BufferedOutputStream os = new BufferedOutputStream(destination);

            int buffer;
            byte[] read = new byte[8 * 1024];
            while ((buffer = is.read(read)) != -1) {
                // Writes only the count actually read, since the last chunk is usually shorter
                // than the buffer.
                os.write(read, 0, buffer);
            }
            is.close();
            os.flush();
            os.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
