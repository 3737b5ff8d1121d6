// Stand-in for Tencent LiteAV com.tencent.ugc.TXUGCBase. The stand-in grants no licence (the licence check is the
// native SDK's and is not there).
package com.tencent.ugc;

import android.content.Context;

public class TXUGCBase {
    private static final TXUGCBase INSTANCE = new TXUGCBase();

    public static TXUGCBase getInstance() {
        return INSTANCE;
    }

    public void setLicence(Context context, String url, String key) {
    }

    /** Whether the licence was verified; the licence server is not there, so it never is. */
    boolean isLicenceVerified() {
        return false;
    }

}
