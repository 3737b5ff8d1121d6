// Stand-in for WeChat OpenSDK com.tencent.mm.opensdk.openapi.WXAPIFactory. There is no WeChat client on this
// machine: the API it makes hands no request (share or payment) to it, so
// billing through WeChat never answers paid. A pay result reaches the app only as WeChat's own answer would, the
// app's "ACTION_WEIXIN_PAY" broadcast, which only a test sends.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class WXAPIFactory {
    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInWXAPI();
    }

    private static final class StandInWXAPI implements IWXAPI {
        @Override
        public boolean registerApp(String appId) {
            return false;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            return false;
        }
    }
}
