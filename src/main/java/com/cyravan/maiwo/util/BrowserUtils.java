/*
 * Opens a URL by starting an ACTION_VIEW intent for its parsed Uri, letting the system choose the
 * handling app.
 */
package com.cyravan.maiwo.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class BrowserUtils {

    public static void openUrl(Activity context, String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }
}
