package com.cyravan.maiwo.huanxin.ui.activity;

import android.support.v7.app.AppCompatActivity;

import com.cyravan.maiwo.chat.DemoHelper;

/**
 * Base of the chat screens: a chat screen in front is on the chat UI's list of screens, and the
 * new-message notification is cleared while it shows.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onResume() {
        super.onResume();
        DemoHelper.getInstance().pushActivity(this);
        DemoHelper.getInstance().getNotifier().reset();
    }

    @Override
    protected void onStop() {
        super.onStop();
        DemoHelper.getInstance().popActivity(this);
    }
}
