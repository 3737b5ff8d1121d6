// Stand-in for Matisse 0.5 com.zhihu.matisse.Matisse: from(activity).choose(types)...forResult(code) asks the system picker
// (ACTION_GET_CONTENT) for media of the chosen types; obtainPathResult reads the picked files' paths from the result Intent.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {

    /** The application, kept to resolve content Uris in obtainPathResult. */
    private static Context sAppContext;

    private final WeakReference<Activity> mContext;

    private Matisse(Activity activity) {
        mContext = new WeakReference<>(activity);
        sAppContext = activity.getApplicationContext();
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    /** The paths of the picked files in a result Intent of forResult. */
    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = new ArrayList<>();
        if (data == null) {
            return paths;
        }
        // Paths come from the ClipData or data Uri that the system picker returns; Matisse reads a
        // list of path strings that its own gallery screen puts in the Intent.
        ClipData clip = data.getClipData();
        if (clip != null && clip.getItemCount() > 0) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                String path = pathOf(clip.getItemAt(i).getUri());
                if (path != null) {
                    paths.add(path);
                }
            }
        } else {
            String path = pathOf(data.getData());
            if (path != null) {
                paths.add(path);
            }
        }
        return paths;
    }

    /** A file path for the Uri: its own for file:, the media store's for content:, else a copy in the cache. */
    private static String pathOf(Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        // Content Uris resolve only if from() ran earlier in this process; Matisse's result needs
        // no context.
        if (sAppContext == null) {
            return null;
        }
        ContentResolver resolver = sAppContext.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (column >= 0 && cursor.getString(column) != null) {
                    return cursor.getString(column);
                }
            }
        } catch (RuntimeException ignored) {
            // No DATA column: copy the content below.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // A pick with no file path is copied under the app's cache here, so each call writes a new
        // file for it.
        File dir = new File(sAppContext.getCacheDir(), "matisse");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        String name = uri.getLastPathSegment() == null ? "picked" : uri.getLastPathSegment().replace('/', '_');
        File out = new File(dir, System.currentTimeMillis() + "_" + name);
        InputStream in = null;
        OutputStream os = null;
        try {
            in = resolver.openInputStream(uri);
            if (in == null) {
                return null;
            }
            os = new FileOutputStream(out);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (Exception ignored) {
                // closing only
            }
        }
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    Activity getActivity() {
        return mContext.get();
    }
}
