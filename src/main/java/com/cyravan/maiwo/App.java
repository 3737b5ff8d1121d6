/*
 * Sets up process-wide services when the Android process starts: attachBaseContext installs
 * MultiDex, then onCreate runs initComponents, which brings up logging, the X5 web core, the disk
 * and video caches, the downloader, chat, preferences, the greenDAO session, two Retrofit API
 * services, the network library, the small-video path and the live/UGC SDKs in a fixed sequence.
 * Other code reaches the results through static fields and getInstance. The API services depend on
 * requestType, and setRequestType rebuilds both, so code holding an older service reference keeps
 * the old base URL. showLogin is the shared path to the login screen, gated by isShow.
 */
package com.cyravan.maiwo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.support.multidex.MultiDex;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.cyravan.maiwo.bean.entity.DaoMaster;
import com.cyravan.maiwo.bean.entity.DaoSession;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.chat.ChatHelper;
import com.cyravan.maiwo.net.api.MaiwoApiService;
import com.cyravan.maiwo.belong.CacheHelper;
import com.cyravan.maiwo.belong.DiskLruCache;
import com.cyravan.maiwo.net.interceptor.LoggingInterceptor;
import com.cyravan.maiwo.net.ssl.SslHelper;
import com.cyravan.maiwo.ui.base.ActivityHolder;
import com.cyravan.maiwo.util.HeaderProvider;
import com.cyravan.maiwo.util.Logger;
import com.cyravan.maiwo.util.ShareHelper;
import com.cyravan.maiwo.util.StartupHelper;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.jx.crtptonative.CryptUtils;
import com.jx.networklib.NetWorkLib;
import com.mabeijianxi.smallvideorecord2.DeviceUtils;
import com.mabeijianxi.smallvideorecord2.JianXiCamera;
import com.tencent.qcloud.ugckit.UGCKit;
import com.tencent.rtmp.TXLiveBase;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.ugc.TXUGCBase;

import com.liulishuo.filedownloader.FileDownloader;

import okhttp3.OkHttpClient;

import java.io.File;
import java.io.InputStream;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.greenrobot.greendao.database.Database;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class App extends Application {
    /**
     * Read by showLogin; while false, login requests are dropped without opening anything.
     */
    public static boolean isShow = true;
    private static App instance;
    public static Context applicationContext;
    /**
     * Only allocated here, in initComponents; it is null until onCreate has run.
     */
    public Stack<Activity> mPayStack;
    public static DiskLruCache mDiskLruCache;//磁盘缓存
    public SimpleCache mSimpleCache;//视频磁盘缓存
    /**
     * Both services are static and are replaced on every initApiManagers call, so readers should
     * fetch the field each time rather than cache it.
     */
    public static MaiwoApiService mApiManager;
    public static MaiwoApiService mLongTimeoutApiManager;
    private DaoSession daoSession;
    /**
     * Only 2 selects ApiUrls.SECONDARY_BASE_URL; 1 and every other value fall back to
     * ApiUrls.BASE_URL.
     */
    private int requestType = 1;//1、2 对应不同的 baseUrl
    String licenseUrl="http://license.vod2.myqcloud.com/license/v1/YOUR_LICENSE_ID/TXUgcSDK.licence";
    String licenseKey="";


    /**
     * Becomes true in attachBaseContext, which the framework calls before onCreate.
     */
    public boolean bootFlag = false;
    /**
     * 小视频缓存路径
     */
    public static String VIDEO_PATH = "";


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
        bootFlag = true;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }



    /**
     * 控制login界面是否显示
     * @param isShow
     */
    public void setIsLoginShow(boolean isShow) {
        // Writes the static field through the instance, so the change affects every later
        // showLogin call, not only this App object.
        this.isShow = isShow;
    }

    @Override


    public void onCreate() {
        MultiDex.install(this);
        super.onCreate();
        // Runs after super.onCreate so the framework's own application setup is complete before
        // any SDK starts.
        initComponents();
    }
    public Retrofit initRetrofit(OkHttpClient okHttpClient, String baseUrl){
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
        // Rebuilds both services at once; for example, setRequestType(2) points mApiManager and
        // mLongTimeoutApiManager at SECONDARY_BASE_URL.
        initApiManagers();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        // 程序终止的时候执行
        super.onTerminate();
        try {
            // Android invokes onTerminate only in emulated process environments, so this close may
            // not run on a device; any failure here is swallowed.
            mDiskLruCache.close();
        }catch (Exception ignored){

        }
    }

    private void initComponents() {
        // These two are assigned first because later steps such as initAppSession read
        // applicationContext.
        instance = this;
        applicationContext = this;
        mPayStack = new Stack<>();
        // Utils.init must precede the LogUtils configuration it performs.
        initLogging();
        QbSdk.initX5Environment(getApplicationContext(), new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean b) {
                Logger.info("QbSdk","initX5Environment:" +b);
            }


        });

        mDiskLruCache = CacheHelper.getCache();//磁盘缓存
        // The evictor drops least recently used video data once the external cache directory holds
        // more than 104857600 bytes (100 × 1024 × 1024).
        mSimpleCache = new SimpleCache(getExternalCacheDir(),
                new LeastRecentlyUsedCacheEvictor(104857600));//视频缓存
        FileDownloader.setup(getApplicationContext());
        StartupHelper.init();
        initAppSession();
        initLocalStore();
        initDatabase();
        // At startup requestType still has its default of 1, so both services begin on
        // ApiUrls.BASE_URL.
        initApiManagers();
        initNetwork();
        initSmallVideo();
        initCacheStore();
        initLiveSdk();
    }
    private void initCacheStore() {
        // A failing refresh is printed and ignored so startup still reaches initLiveSdk.
        try{
            CacheHelper.refreshCaches();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void initDatabase() {
        // The database name is blank in the code, and SQLite opens no file named "": no name
        // (an in-memory database) takes its place rather than an invented one.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, null);
        Database db = helper.getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }


    /**
     * Standard client: 60-second connect, read and write timeouts, retry on connection failure,
     * the logging interceptor, and hostname checks delegated to the platform's default verifier.
     */
    private OkHttpClient createHttpClient() {
        SslHelper.SslFactoryPair pair;
        try {
            // First tries SslHelper with an empty certificate-stream array; if that throws,
            // retries with all-null arguments, and an exception from that second call is not
            // caught here.
            pair = SslHelper.getSslFactoryPair(new InputStream[]{}, null, null);
        }catch (Exception e){
            e.printStackTrace();
            pair = SslHelper.getSslFactoryPair(null,null,null);
        }
        LoggingInterceptor logging = new LoggingInterceptor("TAG");
        return new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                    }
                })
                .sslSocketFactory(pair.socketFactory,pair.trustManager)
                .build();
    }
    //增加超时时间
    private OkHttpClient createLongTimeoutHttpClient() {
        // Same SSL fallback and interceptor as createHttpClient; only the three timeouts differ,
        // at 180 seconds each.
        SslHelper.SslFactoryPair pair;
        try {
            pair = SslHelper.getSslFactoryPair(new InputStream[]{}, null, null);
        }catch (Exception e){
            e.printStackTrace();
            pair = SslHelper.getSslFactoryPair(null,null,null);
        }
        LoggingInterceptor logging = new LoggingInterceptor("TAG");
        return new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(180, TimeUnit.SECONDS)
                .readTimeout(180, TimeUnit.SECONDS)
                .writeTimeout(180, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                    }
                })
                .sslSocketFactory(pair.socketFactory,pair.trustManager)
                .build();
    }

    private void initAppSession() {
        ChatHelper.getInstance().init(applicationContext);

    }

    private void initNetwork() {
        // The network library always receives ApiUrls.BASE_URL, whatever requestType is, and takes
        // its AES key from CryptUtils.
        NetWorkLib.setHeaders(HeaderProvider.getHeaders());
        NetWorkLib.setHeaderMaps(HeaderProvider.getHeaderMaps());
        NetWorkLib.setBaseUrl(ApiUrls.BASE_URL);
        NetWorkLib.setApplication(this);
        NetWorkLib.setAesKey(CryptUtils.getKey(this));
        NetWorkLib.initCache();
        NetWorkLib.setLoginCallBack(new NetWorkLib.LoginCallBack() {
            @Override
            public void needLogin() {
                // Stored user data is cleared first, then showLogin runs; if isShow is false or no
                // activity is held, only the clearing happens.
                UserUtils.clearUserData();
                App.showLogin();
                LogUtils.i("needLogin");
            }
        });

    }

    public static App getInstance() {
        return instance;
    }

    /**
     * 生成MaiwoApiService
     */
    private synchronized void initApiManagers() {
        String baseUrl;
        if(requestType == 1){
            baseUrl = ApiUrls.BASE_URL;
        }else if(requestType == 2){
            baseUrl = ApiUrls.SECONDARY_BASE_URL;
        }else{
            baseUrl = ApiUrls.BASE_URL;
        }
        // Each call builds fresh OkHttp clients, so the two services never share a connection pool
        // with earlier instances.
        mApiManager = createApi(initRetrofit(createHttpClient(), baseUrl));
        mLongTimeoutApiManager = createApi(initRetrofit(createLongTimeoutHttpClient(), baseUrl));
    }

    private void initLiveSdk() {
        TXLiveBase.setConsoleEnabled(true);
        TXLiveBase.setLogLevel(1);

        // The licence is registered before UGCKit.init so the UGC kit starts with it in place.
        TXUGCBase.getInstance().setLicence(this, licenseUrl, licenseKey);
        UGCKit.init(this);
    }
    /**
     * 设置小视频缓存路径
     */
    public static void initSmallVideo() {
        File sdPlus = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM); // DCIM 公共目录
        // Example: on a ZTE device whose DCIM folder /sdcard/DCIM does not exist, the path becomes
        // /sdcard-ext/DCIM/carVideo/; elsewhere it stays /sdcard/DCIM/carVideo/. The replace only
        // matches "/sdcard/" with its trailing slash.
        if (DeviceUtils.isZte()) {
            if (sdPlus.exists()) {// 中兴手机特殊处理
                JianXiCamera.setVideoCachePath(sdPlus + "/carVideo/");
            } else {
                JianXiCamera.setVideoCachePath(sdPlus.getPath().replace("/sdcard/",
                        "/sdcard-ext/") + "/carVideo/");
            }
        } else {
            JianXiCamera.setVideoCachePath((sdPlus) + "/carVideo/");
        }
        VIDEO_PATH = JianXiCamera.getVideoCachePath();
        // Initialization comes after the cache path is set.
        JianXiCamera.initialize(false, null);
    }

    private void initLocalStore() {
        ShareHelper.getInstance().init(this);
    }


    private void initLogging() {
        Utils.init(this);
        LogUtils.getConfig()
                .setGlobalTag("")
                .setConsoleSwitch(false)
                .setLogHeadSwitch(false)
                .setLog2FileSwitch(false)
                .setBorderSwitch(false);
    }


    /**
     * 在最上层的Activity上显示登录
     */
    public static void showLogin() {

        Activity activity = null;
        Activity currentActivity = ActivityHolder.getInstance().getCurrentActivity();
        Activity lastActivity = ActivityHolder.getInstance().getActivity();
        // Without any held activity there is no context to start from, so the request is dropped.
        if (lastActivity == null) {
            return;
        }
        if (isShow)
        {
            activity = lastActivity;
            // Whether or not lastActivity is the current activity, login opens from lastActivity.
            if (activity == currentActivity) {
                ActivityNavigator.openLogin((Context) activity);
            }
            else {
                ActivityNavigator.openLogin((Context) activity);
            }
        }

    }

    private MaiwoApiService createApi(Retrofit retrofit) {
        return retrofit.create(MaiwoApiService.class);
    }

}
