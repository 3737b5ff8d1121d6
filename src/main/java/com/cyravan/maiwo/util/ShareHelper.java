/*
 * Wraps the Umeng share SDK in a process-wide singleton. init must run first with the Application:
 * it stores the Application used by every toast, initializes the SDK and registers platform keys.
 * Each share method builds a UMWeb from title, description, thumbnail and link, then opens a
 * centered share board. The board's click callback picks the media for the chosen platform and
 * reports results through shareListener. fetchPlatformInfo routes login results through
 * authListener to the stored AuthCallback, and removeAuth uses the same listener after clearing
 * that callback. handleActivityResult passes activity results to the SDK.
 */
package com.cyravan.maiwo.util;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.cyravan.maiwo.R;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.umeng.util.WeiXinShare;

import java.util.Map;

public class ShareHelper {
    /**
     * Set by init and used as the toast context in both listeners.
     */
    private Application application;

    /**
     * Shared by every ShareAction in this class; it shows a toast on result, error and cancel, and
     * nothing on start.
     */
    private UMShareListener shareListener=new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(application,"分享成功",Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(application,"分享失败"+t.getMessage(),Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(application,"分享取消",Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Holds the callback from the latest fetchPlatformInfo call; a later call replaces it.
     */
    private AuthCallback authCallback;

    /**
     * removeAuth also passes this listener to deleteOauth. It clears authCallback first, so that
     * completion does not reach the callback set by fetchPlatformInfo.
     */
    private UMAuthListener authListener=new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            Toast.makeText(application,"成功了",Toast.LENGTH_LONG).show();
            if (authCallback!=null)
                authCallback.onAuthComplete(share_media,map);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Toast.makeText(application,"失败："+throwable.getMessage(),Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Toast.makeText(application,"取消了",Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Created eagerly; application and authCallback are therefore shared by every caller.
     */
    private static ShareHelper instance=new ShareHelper();

    public static ShareHelper getInstance(){
        return instance;
    }

    /**
     * 注册微信，qq，新浪的平台参数
     */
    public void initPlatforms(){
        // Called from init after UMConfigure.init.
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "http://sns.whalecloud.com/sina2/callback");
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }

    /**
     * Initializes the SDK with its logging on, registers the platforms, then gets the UMShareAPI
     * instance for the application.
     */
    public void init(Application application){
        this.application=application;
        UMConfigure.init(application,"YOUR_UMENG_APP_KEY","umeng",UMConfigure.DEVICE_TYPE_PHONE,"");
        UMConfigure.setLogEnabled(true);
        //插件平台配置
        initPlatforms();
        UMShareAPI.get(application);
    }

    public void fetchPlatformInfo(Activity activity, SHARE_MEDIA platform, AuthCallback authCallback){
        // The callback is stored before the request starts, so it is in place when
        // authListener.onComplete arrives.
        this.authCallback=authCallback;
        UMShareAPI.get(activity).getPlatformInfo(activity,platform,authListener);
    }

    public void removeAuth(Activity activity,SHARE_MEDIA platform){
        this.authCallback=null;
        UMShareAPI.get(activity).deleteOauth(activity,platform,authListener);
    }

    public void handleActivityResult(Activity activity,int requestCode,int resultCode,Intent data){
        // Passes the result to the SDK so it can dispatch callbacks for the flows it started.
        UMShareAPI.get(activity).onActivityResult(requestCode,resultCode,data);
    }

    public interface AuthCallback{
        void onAuthComplete(SHARE_MEDIA platform, Map<String, String> map);
    }
    /**
     * type 分享类型
     * id 分享内容的id
     * activity上下文
     * title 分享的标题
     * desc 分享的描述
     * share_url 朋友圈分享的链接
     * thumb 缩略图
     * webPageUrl 网页链接
     * chatCallback 点击聊天室的回调
     */
    public void share(String type, String id, Activity activity, String title, String desc, String share_url, UMImage thumb, String webPageUrl, ChatClickCallback chatCallback) {
        // Forwards to shareWithChatButton with the same arguments.
        shareWithChatButton(type, id, activity, title, desc, share_url, thumb, webPageUrl, chatCallback);
    }

    public void share(Activity activity, String title, String desc, UMImage thumb, String webPageUrl) {
        // Forwards to shareWeb.
        shareWeb(activity, title, desc, thumb, webPageUrl);
    }

    public void shareWithChatButton(final String type, final String id, final Activity activity, final String title, final String desc, final String share_url, final UMImage thumb, final String webPageUrl, final ChatClickCallback chatCallback){
        //分享的内容
        final UMWeb UMWebs = new UMWeb(webPageUrl);
        // The UMWeb is built once, before the board opens, and is reused for every platform that
        // falls back to a web share.
        UMWebs.setTitle(title);
        UMWebs.setThumb(thumb);
        UMWebs.setDescription(desc);
        //************************************分享面板
        ShareBoardConfig config = new ShareBoardConfig();
        config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER);
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
        config.setTitleText("分享至：");
        config.setCancelButtonText("取消");
         // The board lists four platforms plus a custom button keyed group_buy_chat; the click
         // callback tells them apart by mKeyword.
         new ShareAction(activity).setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ,SHARE_MEDIA.QZONE)
                 .addButton("聊天室","group_buy_chat","umeng_socialize_chat","umeng_socialize_chat")
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA shareMedia) {
                        // The custom button is checked first, and only this branch calls
                        // chatCallback.
                        if(snsPlatform.mKeyword.equals("group_buy_chat")){
                            chatCallback.onChatClick();
                        }else {
                            // WEIXIN with a non-empty id shares a mini program instead of the web
                            // page; without an id it falls through to the web share.
                            if(shareMedia.equals(SHARE_MEDIA.WEIXIN)&&!TextUtils.isEmpty(id)){
                                // 分享形式:UMMin分享小程序
                                UMMin umMin = new UMMin(webPageUrl);
                                // 小程序消息封面图片
                                umMin.setThumb(thumb);
                                // 网页标题
                                umMin.setTitle(title);
                                umMin.setDescription(desc);
                                // 小程序页面路径
                                if(type.equals("3")){
                                    // Type "3" opens the start page with no query. Any other type
                                    // passes button, id and type: type "1" with id "42" gives
                                    // pages/index/index?button=1&id=42&type=1.
                                    umMin.setPath("pages/index/index");
                                }else {
                                    umMin.setPath("pages/index/index?button=1&id=" + id+"&type="+type);
                                }
                                // 小程序原始id
                                umMin.setUserName("YOUR_MINI_PROGRAM_ID");
                                new ShareAction(activity).withMedia(umMin).setPlatform(shareMedia).setCallback(shareListener).share();
                            }else if(shareMedia.equals(SHARE_MEDIA.WEIXIN_CIRCLE)&&!TextUtils.isEmpty(id)){
                                // WEIXIN_CIRCLE with an id skips ShareAction: WeiXinShare
                                // registers with the activity and sends the title, share_url and a
                                // bundled drawable. shareListener is not involved in this branch.
                                WeiXinShare weiXinShare = new WeiXinShare();
                                weiXinShare.regToWx(activity);
                                weiXinShare.send(title, share_url, R.drawable.wei_xin_min, activity);
                            }else {
                                // QQ and QZONE, and the two WEIXIN entries when id is empty, share
                                // the title text plus the UMWeb, with the thumb also passed as an
                                // extra.
                                new ShareAction(activity).withText(title)
                                        .withExtra(thumb)
                                        .withMedia(UMWebs).setPlatform(shareMedia).setCallback(shareListener).share();
                            }
                        }
                    }
                }).open(config);//open()显示选择平台窗口
        //************************************分享面板
    }
    public interface  ChatClickCallback{
        void onChatClick();
    }
    /*分享小程序*/
    public void shareMiniProgram( final Activity activity,  final String title,  final String desc,  final UMImage thumb,  final String webPageUrl,final String path){
        // Same board as shareWithChatButton but without the chat button; WEIXIN always gets a mini
        // program with the caller's path, and no id is checked.
        final UMWeb UMWebs = new UMWeb(webPageUrl);
        UMWebs.setTitle(title);
        UMWebs.setThumb(thumb);
        UMWebs.setDescription(desc);
        //************************************分享面板
        ShareBoardConfig config = new ShareBoardConfig();
        config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER);
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
        config.setTitleText("分享至：");
        config.setCancelButtonText("取消");


        new ShareAction(activity).setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ,SHARE_MEDIA.QZONE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA shareMedia) {
                        if(shareMedia.equals(SHARE_MEDIA.WEIXIN)){
                            // 分享形式:UMMin分享小程序
                            UMMin umMin = new UMMin(webPageUrl);
                            // 网页标题
                            umMin.setTitle(title);
                            // 小程序消息封面图片
                            umMin.setThumb(thumb);
                            // 小程序页面路径
                            umMin.setPath(path);
                            umMin.setDescription(desc);
                            // 小程序原始id
                            umMin.setUserName("YOUR_MINI_PROGRAM_ID");
                            new ShareAction(activity).withMedia(umMin).setPlatform(shareMedia).setCallback(shareListener).share();
                        }else {
                            new ShareAction(activity).withText(title)
                                    .withExtra(thumb)
                                    .withMedia(UMWebs).setPlatform(shareMedia).setCallback(shareListener).share();
                        }
                    }
                }).open(config);//open()显示选择平台窗口
    }
    public void shareWeb(final Activity activity,final String title, final String desc, final UMImage thumb, final String webPageUrl){
        //分享的内容
        final UMWeb UMWebs = new UMWeb(webPageUrl);
        UMWebs.setTitle(title);
        UMWebs.setThumb(thumb);
        UMWebs.setDescription(desc);
        //************************************分享面板
        ShareBoardConfig config = new ShareBoardConfig();
        config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER);
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
        config.setTitleText("分享至：");
        config.setCancelButtonText("取消");


        new ShareAction(activity).setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ,SHARE_MEDIA.QZONE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA shareMedia) {
                                // Every platform gets the same web share here; there is no mini
                                // program branch.
                                new ShareAction(activity).withText(title)
                                        .withExtra(thumb)
                                        .withMedia(UMWebs).setPlatform(shareMedia).setCallback(shareListener).share();
                    }
                }).open(config);//open()显示选择平台窗口
        //************************************分享面板
    }
}
