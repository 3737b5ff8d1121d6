// Stand-in for Umeng Share com.umeng.socialize.ShareAction. open() shows the share board (a list dialog of the
// platforms and added buttons) and hands the chosen entry to the board listener. No platform client is installed
// here, so share() ends as cancelled: the callback gets onStart, then onCancel.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {
    private final Activity activity;
    private final List<SnsPlatform> boardEntries = new ArrayList<>();
    private ShareBoardlistener boardListener;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        for (SHARE_MEDIA media : platforms) {
            SnsPlatform entry = new SnsPlatform();
            entry.mPlatform = media;
            entry.mKeyword = media.name();
            entry.mShowWord = media.getShowWord();
            boardEntries.add(entry);
        }
        return this;
    }

    /**
     * The icons are ignored here, while the SDK's share board draws them.
     */
    public ShareAction addButton(String showWord, String keyword, String icon, String grayIcon) {
        SnsPlatform entry = new SnsPlatform();
        entry.mShowWord = showWord;
        entry.mKeyword = keyword;
        boardEntries.add(entry);
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        this.boardListener = listener;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Text, image and media are dropped here, while the SDK attaches them to what is shared.
     */
    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction withExtra(UMImage image) {
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        return this;
    }

    public void open(ShareBoardConfig config) {
        String[] words = new String[boardEntries.size()];
        for (int i = 0; i < words.length; i++) {
            words[i] = boardEntries.get(i).mShowWord;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setItems(words, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SnsPlatform entry = boardEntries.get(which);
                        if (boardListener != null) {
                            boardListener.onclick(entry, entry.mPlatform);
                        } else if (entry.mPlatform != null) {
                            setPlatform(entry.mPlatform).share();
                        }
                    }
                });
        // Only the config's title and cancel text are used here, while the SDK's board also
        // applies its other style settings.
        if (config != null && config.getTitleText() != null) {
            builder.setTitle(config.getTitleText());
        }
        if (config != null && config.getCancelButtonText() != null) {
            builder.setNegativeButton(config.getCancelButtonText(), null);
        }
        builder.show();
    }

    public void share() {
        if (callback != null) {
            callback.onStart(platform);
            callback.onCancel(platform);
        }
    }
}
