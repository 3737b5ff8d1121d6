/*
 * Clears and measures app storage. Each clear method resolves one app directory (cache, files,
 * databases, shared_prefs, external cache) and passes it to clearDirectory, which deletes
 * everything inside through deleteRecursively but keeps the directory itself. clearAllData runs
 * these steps in turn and then clears any extra paths. The size side walks a tree with
 * getFolderSize, summing file lengths, and formatSize or the platform Formatter turns the byte
 * count into text. All methods are static, and the only shared value is the log tag.
 */
package com.cyravan.maiwo.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;

import com.cyravan.maiwo.App;

import java.io.File;
import java.math.BigDecimal;

/**
 * 应用数据清理
 * <pre>
 *     /data/data/<application package>/cache  : getCacheDir()方法用于获取/data/data/<application package>/cache目录
 *     /data/data/<application package>/files  :  getFilesDir()方法用于获取/data/data/<application package>/files目录
 *     /data/data/<application package>/databases  :  数据库文件目录
 *     /data/data/<application package>/shared_prefs  :  SharedPreference 文件目录
 *     /mnt/sdcard/android/data/<application package>/cache  :  getExternalCacheDir() 方法用于获取/mnt/sdcard/android/data/<application package>/cache目录
 *
 * </pre>
 *
 */

public class CacheCleaner {
    /**
     * Log tag used only by the debug lines in getTotalCacheSize.
     */
    private  static   final String TAG="DataCleanManager";



    /**
     * 清除本应用内部缓存(/data/data/com.xxx.xxx/cache)    缓存目录
     *
     * @param context
     */
    public static void clearInternalCache(Context context){
        // Only the children of the cache directory are removed; the directory stays, since
        // clearDirectory never deletes the File it is given.
        clearDirectory(context.getCacheDir());
    }

    /**
     * 清除本应用所有数据库(/data/data/com.xxx.xxx/databases)
     * @param context
     */
    public static void clearDatabases(Context context){
        // The path is built from the package name; if the directory does not exist,
        // clearDirectory's exists() check skips it.
        File databases=new File("/data/data/"+context.getPackageName()+"/databases");
        clearDirectory(databases);
    }

    /**
     * 清除本应用SharedPreference(/data/data/com.xxx.xxx/shared_prefs)
     * @param context
     */
    public static void clearSharedPrefs(Context context){
        // Only the files on disk are deleted here; this code does nothing to SharedPreferences
        // objects that are already loaded.
        File shardPres=new File("/data/data/"+context.getPackageName()+"/shared_prefs");
        clearDirectory(shardPres);
    }


    /**
     * 清除/data/data/<application package>/files  :  getFilesDir()方法用于获取/data/data/<application package>/files目录
     *
     * @param context
     */
    public static void clearFilesDir(Context context){
        clearDirectory(context.getFilesDir());
    }



    /**
     * 清除外部cache下的内容(/mnt/sdcard/android/data/com.xxx.xxx/cache)
     *
     * @param context
     */
    public static void clearExternalCache(Context context){
        // Runs only while external storage is mounted, because getExternalCacheDir can return null
        // otherwise; clearDirectory also ignores a null directory.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
            clearDirectory(context.getExternalCacheDir());
        }
    }



    /**
     * 按名字删除本应用的数据库
     *
     * @param context
     * @param databaseName
     */
    public static void clearDatabase(Context context,String databaseName){
        // Deletes one named database through the platform and leaves the others in place; the
        // boolean result is ignored, so a name that does not exist passes silently.
        context.deleteDatabase(databaseName);
    }


    /**
     * 清除指定目录下的所有文件
     * @param directory
     */
    public static void deleteDirectory(String directory){
        File file=new File(directory);
        // The folder given here is kept; only what is inside it is removed.
        clearDirectory(file);
    }

    /**
     * 清除本应用的所有数据
     *
     * @param context
     * @param cacheModules 其他要清除的目录
     */
    public static void clearAllData(Context context ,String ...cacheModules){
        // The five fixed app directories are cleared first, in this order, each emptied but kept.
        clearInternalCache(context);//缓存文件
        clearExternalCache(context);//外部缓存
        clearDatabases(context); //本地数据库
        clearSharedPrefs(context);//偏好设置
        clearFilesDir(context);//文件
        //清除其他指定目录
        if (cacheModules==null){return;}
        for (String item:cacheModules){
            // Each entry is treated as a path, and all of its contents are removed.
            deleteDirectory(item);
        }
    }


    /*************************************************************************/

    /**
     * 利用递归删除文件夹下的所有文件
     *
     * @param path 文件夹目录
     * @param delFile 是否删除文件夹本身
     */
    public   static void  deleteRecursively(String path, boolean delFile) {
        // A null or empty path is ignored. Inside a directory, each child is deleted depth-first
        // with delFile true, so the children go before the parent is checked.
        if(!TextUtils.isEmpty(path)){
            try{
                File file = new File(path);
                if (file.isDirectory()) {
                    // 取出文件夹中的文件
                    File[] files = file.listFiles();
                    for (int i = 0; i < files.length; i++) {
                        deleteRecursively(files[i].getAbsolutePath(), true);
                    }
                }

                // With delFile false the path is only emptied: deleteRecursively("/x", false)
                // removes everything under /x but keeps /x.
                if (delFile) {
                    // 如为文件或空文件夹时则删除
                    if (!file.isDirectory()) {
                            file.delete();
                    } else if (file.listFiles().length == 0) {
                            file.delete();

                    }
                }
            }catch (Exception e){
                // Any exception, for example a null result from listFiles on an unreadable
                // directory, is printed, and the rest of this call is skipped.
                e.printStackTrace();
            }


        }

    }

    /**
     * 格式化单位
     *
     * @param size
     * @return
     */
    public static String formatSize(double size) {
        // Divides by 1024 at each step and stops at the first unit where the value is below 1024.
        // For example, 1536 bytes gives kiloByte 1.5 and megaByte below 1, so the result is
        // "1.50KB".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            // Below 1024 the raw double is printed as it stands, so 512 gives "512.0Byte".
            return size + "Byte";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Building the BigDecimal from Double.toString keeps the short decimal form of the
            // double, so HALF_UP acts on that text: 1.005 rounds to 1.01.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }

    /**
     * 获取文件夹大小
     *
     * @param file File实例
     * @return long 单位为字节
     * @throws Exception
     */
    public static long getFolderSize(File file) throws Exception {
        // Sums the lengths of all regular files beneath file, recursing into subdirectories;
        // directory entries add nothing themselves.
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);

                } else {
                    size = size + fileList[i].length();

                }
            }
        } catch (Exception e) {
            // If listFiles returns null (not a directory, or unreadable), the loop throws, and the
            // sum reached so far is returned. Each recursive call catches its own failures, so a
            // bad subfolder counts as 0.
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 获取格式化后的文件夹大小
     *
     * @param file File实例
     * @return String 带单位的大小
     * @throws Exception
     */
    public static String getFolderSizeFormatted(File file) throws Exception {
        // getFolderSize catches its own exceptions, so an empty or unreadable folder comes back as
        // "0.0Byte".
        long size = getFolderSize(file);

        return formatSize(size);
    }

    /**
     * 获取全部缓存大小（格式化后）
     *
     * @return String
     */
    public static String getTotalCacheSize()  {
        // Adds up four trees: the external cache, the internal cache and two fixed folders at the
        // root of external storage. All four share one try, so an exception outside getFolderSize,
        // such as a null getExternalCacheDir, skips the remaining folders but still returns the
        // sum reached so far.
        long cacheSize = 0;
        try {
            Log.d(TAG, App.getInstance().getExternalCacheDir().getAbsolutePath());
            cacheSize = getFolderSize(App.getInstance().getExternalCacheDir());
            Log.d(TAG, "cacheSize:" + cacheSize);
            Log.d(TAG, App.getInstance().getCacheDir().getAbsolutePath());
            cacheSize += getFolderSize(App.getInstance().getCacheDir());
            Log.d(TAG, "cacheSize:" + cacheSize);
            // These two folders are only measured here; clearAllData removes them only if their
            // paths are passed in as cacheModules.
            cacheSize += getFolderSize(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "carVideo"));
            cacheSize +=  getFolderSize(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "findCar"));
        }catch (Exception e){
            e.printStackTrace();
        }
        // Formats with the platform Formatter, which applies its own unit rules and locale, not
        // formatSize.
        return Formatter.formatFileSize(App.getInstance().getApplicationContext(), cacheSize);
    }
    /**
     * 清除单个目录
     * @param directory
     */
    private static void clearDirectory(File directory) {
        // Deletes all children. Subdirectories are removed together with their contents.
        if (directory!=null&&directory.exists()&&directory.isDirectory()){
            for (File temp:directory.listFiles()){
                deleteRecursively(temp.getAbsolutePath(), true);
            }
        }
    }








}
