/*
 * Hosts a web page, whose URL comes from the launching intent, inside an X5 WebView and links it
 * to native screens. onCreate reads the URL. registerWxReceiver then configures the view, attaches
 * the chrome and page clients and a JavaScript object named call, and loads the page. The page
 * client routes navigations: two payment-app schemes and phone links go to other apps, links to
 * another host go to the system browser, and links on the start page's host stay here. Through the
 * JavaScript object the page can open native screens, read user data and start a payment, and the
 * outcome comes back to the page through its payResult function.
 */
package com.cyravan.maiwo.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.che315.webviewlib.x5.X5FileChooserClient;
import com.che315.webviewlib.x5.X5WebSettingsManager;
import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.App;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.util.PrefsUtil;
import com.cyravan.maiwo.util.ShareHelper;
import com.cyravan.maiwo.ui.base.BasePayActivity;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.media.UMImage;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WebCommonTbsActivity extends BasePayActivity {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.llWeb)
    LinearLayout mLlWeb;
    @BindView(R.id.finish)
    ImageView finish;

    /**
     * Intent extra key under which callers pass the page to open; onCreate reads it into webUrl.
     */
    public static final String WEB_URL = "url";
    /**
     * Start page; its host also decides, in shouldOverrideUrlLoading, which http links are loaded
     * in this WebView.
     */
    private String webUrl;


    /**
     * Drives the progress bar and header title from page load events, and takes the file-chooser
     * results forwarded by onActivityResult.
     */
    private X5FileChooserClient webChromeClient = new X5FileChooserClient(new WeakReference<>(this)) {
        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);
            // At 100 the bar is hidden. Any lower value, such as 40, makes the bar visible again
            // if it was hidden and sets it to 40, so a later navigation shows it again.
            if (newProgress == 100) {
                mProgressBar.setVisibility(View.GONE);
            } else {
                if (View.VISIBLE != mProgressBar.getVisibility()) {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
                mProgressBar.setProgress(newProgress);
            }

        }

        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
            // The header shows the page's own title, replacing the text set before.
            mTitle.setText(s);
        }

    };

    /**
     * Decides for each navigation whether the WebView loads it or another app handles it;
     * returning true tells the WebView the URL is already handled.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        // Sent as the Referer header on requests to the payment host checked below.
        String refererUrl = "http://referer.example";
        String placeholderUrl = "";

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            Log.i("WebCommonTbsActivity", "shouldOverrideUrlLoading=  " + s);

            WebView.HitTestResult hitTestResult = mWebView.getHitTestResult();
            Log.i("WebCommonTbsActivity", "reDirectState=  " + hitTestResult.getExtra());
            Log.i("WebCommonTbsActivity", "reDirectState=  " + hitTestResult.getType());
            // The close button is shown only when there is page history, because the back arrow
            // then steps back instead of closing the screen.
            if (mWebView.canGoBack()) {
                finish.setVisibility(View.VISIBLE);
            } else {
                finish.setVisibility(View.INVISIBLE);
            }

            // startActivity throws when no installed app handles the scheme. The catch shows a
            // not-installed toast and still returns true, so the WebView does not try to load the
            // scheme itself.
            try {
                if (s.startsWith("weixin://") || s.startsWith("alipays://")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(s));
                    WebCommonTbsActivity.this.startActivity(intent);
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                com.blankj.utilcode.util.ToastUtils.showShort("未安装对应应用");
                return true;
            }

            // Below Android O the URL is reloaded here with the Referer header added. On O and
            // above, false lets the WebView load it itself, without the extra header.
            if (s.contains("https://wx.tenpay.com")) {
                Map<String, String> extraHeaders = new HashMap<String, String>();
                //Referer在远程服务器上的地址
                extraHeaders.put("Referer", refererUrl);
                LogUtils.d("Referer->=" + refererUrl);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    webView.loadUrl(s, extraHeaders);
                    return true;
                } else {
                    return false;
                }
            }
            //tel处理
            if (s.startsWith("tel:")) {
                // ACTION_VIEW on a tel: link opens the dialer with the number filled in; it does
                // not place the call.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(s));
                startActivity(intent);
                return true;
            }

            // The http prefix check also matches https links. Hosts are compared with
            // TextUtils.equals: a link to b.example from a page started on a.example opens in the
            // browser, without the JavaScript object, while a link on a.example is loaded here.
            if (s.startsWith("http") || s.startsWith("https")) {
                // 外部网站用浏览器打开，不带上 JS 接口
                if (!TextUtils.equals(Uri.parse(s).getHost(), Uri.parse(webUrl).getHost())) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(s)));
                    return true;
                }
                webView.loadUrl(s);
                return true;
            }
            // Any other scheme is left to the WebView to load.
            return false;
        }
    };


    /**
     * Needs webUrl set and the views bound first, since it loads webUrl into mWebView.
     */
    private void registerWxReceiver() {

        //设置WebView属性
        X5WebSettingsManager.getInstance().configure(mWebView);

        mWebView.setWebChromeClient(webChromeClient);
        mWebView.setWebViewClient(webViewClient);

        // Page scripts reach WebJsInterface as the global object call, for example call.pay(json)
        // or call.getUserToken().
        mWebView.addJavascriptInterface(new WebJsInterface(), "call");
        //加载指定的URL网址
        mWebView.loadUrl(webUrl);

    }

    //判断是否需要返回上一个页面
    private void handleBackPress() {
        // Shared by the back arrow and the system back key: steps back through page history and
        // closes the screen only when there is none.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }


    /**
     * Methods the page may call through the call object; the string return values go straight back
     * to the calling script.
     */
    private class WebJsInterface {
        @JavascriptInterface
        public void callPhone(String phone) {
            PhoneUtils.dial(phone);
        }

        @JavascriptInterface
        public void closeActivity() {
            // JavaScript bridge calls do not run on the UI thread, so finish is posted to the
            // WebView's thread.
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }

        @JavascriptInterface
        public void setWebShare(String title, String desc, String webLink, String imageUrl) {
            // Shares webLink with the given title, description and an image built from imageUrl
            // through ShareHelper.
            ShareHelper.getInstance().shareWeb(WebCommonTbsActivity.this, title, desc, new UMImage(WebCommonTbsActivity.this, imageUrl), webLink);
        }

        //跳转到车源详情
        @JavascriptInterface
        public void getCarSourceDetail(String carSourceID) {
            LogUtils.d("getCarSourceDetail", "carSourceID->=" + carSourceID);
            ActivityNavigator.openCarDetailByType(WebCommonTbsActivity.this, carSourceID + "", 0, 0);

        }


        //跳转到找车界面
        @JavascriptInterface
        public void showFindCarActivity() {
            // A find-car status that is non-null and not 0 opens the screen for that status; null
            // or 0 opens the introduction instead.
            if (UserUtils.getInstance().getUserInfo().getIs_accept_findcar() != null && !UserUtils.getInstance().getUserInfo().getIs_accept_findcar().equals("0")) {
                ActivityNavigator.openFindCarByStatus(WebCommonTbsActivity.this, UserUtils.getInstance().getUserInfo().getIs_accept_findcar());
            } else {
                ActivityNavigator.openFindCarIntroduction(WebCommonTbsActivity.this);
            }
        }

        @JavascriptInterface
        public void showVipContract() {
            ActivityNavigator.openVipContract(WebCommonTbsActivity.this);

        }

        @JavascriptInterface
        public void showCarUserInfoActivity(String id) {
            ActivityNavigator.openBusinessInfoAlias(WebCommonTbsActivity.this, id);

        }

        //        打开充值记录页面
        @JavascriptInterface
        public void showReceiptChargeLog() {
            ActivityNavigator.openReceiptChargeLog(WebCommonTbsActivity.this);

        }

        //        打开车源详情页面
        @JavascriptInterface
        public void showCarDetailsActivity(String carSourceID) {

            UserUtils userUtils = UserUtils.getInstance();
            // When no user is logged in, the call does nothing.
            if (userUtils.isLogin()) {
                ActivityNavigator.openCarSourceDetail(WebCommonTbsActivity.this, carSourceID);
            }

        }

        // 获取用户信息
        @JavascriptInterface
        public String getUserInfo() {

            // Returns only the user's id, not the whole profile.
            return UserUtils.getInstance().getUserInfo().getId();
        }

        @JavascriptInterface
        public String getUserToken() {
            // Returns the token stored under user_token, or null when none has been stored.
            return PrefsUtil.getString(App.getInstance(), "user_token", null);
        }

        @JavascriptInterface
        public String getUserIsVip() {
            return UserUtils.getInstance().getUserInfo().getIs_vip();
        }

        @JavascriptInterface
        public void pay(String payData) {
            // payData must be a JSON object such as {"payInfo":"abc","payType":1}; the two values
            // fill the inherited payment fields before startPay. Malformed JSON or a missing key
            // shows a parameter-error toast, and no payment starts.
            try {
                JSONObject jsonObject = new JSONObject(payData);
                payInfo = jsonObject.getString("payInfo");
                payType = jsonObject.getInt("payType");
                startPay();
            } catch (JSONException e) {
                com.blankj.utilcode.util.ToastUtils.showShort("网页参数错误");
                e.printStackTrace();
            }
        }
    }


    @Override
    protected void startPay() {
        super.startPay();
    }

    @Override
    protected void paySuccess() {
        // Posted to the WebView so the page's payResult function receives 0 for success; payFail
        // below sends 1.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl("javascript:payResult(" + 0 + ")");
            }
        });

    }

    @Override
    protected void payFail() {
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl("javascript:payResult(" + 1 + ")");
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, goes to the chrome client so a pending
        // file-chooser request can complete.
        webChromeClient.onChooserResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before registerWxReceiver, which loads this URL and uses it for the host checks.
        webUrl = getIntent().getStringExtra(WEB_URL);

        // The close button finishes at once, unlike the back arrow, which first steps back through
        // history.
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        registerWxReceiver();

    }


    @Override
    protected void onDestroy() {
        // Teardown order: settings are cleared, a blank page is loaded and history is dropped,
        // then the view is removed from its parent before destroy and the field is nulled.
        if (mWebView != null) {
            X5WebSettingsManager.getInstance().clearSettings();
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8",
                    null);
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }


    /**
     * The back arrow behaves like the system back key.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        handleBackPress();
    }
}
