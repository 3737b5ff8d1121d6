package com.jx.networklib;

import android.app.Application;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

/**
 * Settings shared by the network library: the request headers (as the Retrofit header map and as the
 * map the AppInterceptor reads), the server base URL, the application, the AES key of Net's
 * payloads, the response cache and the callback run when the server answers "login needed".
 * App sets them at start-up; UserUtils sets the headers again after a login.
 */
public class NetWorkLib {

    private static Map<String, Object> sHeaders;
    private static Map<String, String> sHeaderMaps;
    private static String sBaseUrl;
    private static Application sApplication;
    private static String sAesKey;
    private static File sCacheDir;
    private static LoginCallBack sLoginCallBack;

    public interface LoginCallBack {
        void needLogin();
    }

    public static void setHeaders(Map<String, Object> headers) {
        sHeaders = headers;
    }

    public static Map<String, Object> getHeaders() {
        return sHeaders;
    }

    public static void setHeaderMaps(Map<String, String> headerMaps) {
        sHeaderMaps = headerMaps;
    }

    public static Map<String, String> getHeaderMaps() {
        return sHeaderMaps;
    }

    public static void setBaseUrl(String baseUrl) {
        sBaseUrl = baseUrl;
    }

    public static String getBaseUrl() {
        return sBaseUrl;
    }

    public static void setApplication(Application application) {
        sApplication = application;
    }

    public static Application getApplication() {
        return sApplication;
    }

    /** The Base64 text of the AES key; AESUtils reads it once, on first use. */
    public static void setAesKey(String aesKey) {
        sAesKey = aesKey;
    }

    public static String getAesKey() {
        return sAesKey;
    }

    /** Opens the response cache in the application's cache directory (setApplication first). */
    public static void initCache() {
        sCacheDir = new File(sApplication.getCacheDir(), "net_cache");
        sCacheDir.mkdirs();
    }

    public static void setLoginCallBack(LoginCallBack loginCallBack) {
        sLoginCallBack = loginCallBack;
    }

    public static LoginCallBack getLoginCallBack() {
        return sLoginCallBack;
    }

    /** The cached text under key, or null when there is none (or no cache was opened). */
    static String readCache(String key) {
        File file = cacheFile(key);
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(bytes, 0, read, "UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    static void writeCache(String key, String value) {
        File file = cacheFile(key);
        if (file == null) {
            return;
        }
        File tmp = new File(file.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            out.write(value.getBytes("UTF-8"));
        } catch (IOException e) {
            tmp.delete();
            return;
        }
        if (!tmp.renameTo(file)) {
            tmp.delete();
        }
    }

    private static File cacheFile(String key) {
        if (sCacheDir == null || key == null) {
            return null;
        }
        return new File(sCacheDir, key.replaceAll("[^A-Za-z0-9_-]", "_"));
    }
}
