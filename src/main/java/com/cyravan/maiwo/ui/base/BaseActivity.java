/*
 * Shared base for the app's activities. onCreate applies the window style, registers with
 * EventBus, locks portrait orientation, inflates the subclass layout and binds ButterKnife, in
 * that order, because binding needs the content view to exist. EventInfo posts arrive on the main
 * thread and are passed to handleEvent for subclasses to override. Lifecycle hooks report to
 * ActivityHelper on finish and to ActivityHolder on resume, and EventBus is unregistered in
 * onDestroy.
 */
package com.cyravan.maiwo.ui.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.cyravan.maiwo.App;
import com.cyravan.maiwo.event.EventInfo;
import com.cyravan.maiwo.helper.ActivityHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Static and built on the application context, so it can be called without an activity
     * instance.
     */
    public static void showMsg(CharSequence msg) {
        Toast toast = Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    protected App getApp() {
        return App.getInstance();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after the framework's finish so ActivityHelper is told only once finishing has
        // started.
        ActivityHelper.onActivityFinish(getBaseActivity());
    }

    public void initWindow() {
        // Called before setContentView, so subclasses that override it can change the window
        // before any layout is inflated.
        ActivityHelper.setWindowStyle(this, 2);
    }

    /**
     * 返回当前Activity
     */
    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        // Registration is valid because onEventMainThread below is a @Subscribe method; the
        // matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(getLayoutId());
        // Must follow setContentView, since ButterKnife searches the inflated views for the bound
        // ids.
        ButterKnife.bind(this);
    }

    protected abstract int getLayoutId();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventInfo event) {
        handleEvent(event);
    }

    /**
     * Default ignores every event; subclasses override it to react.
     */
    protected void handleEvent(EventInfo event) {

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("BaseActivity", "onPause" + getClass().getSimpleName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records this activity on every resume, so the holder points at the activity most
        // recently brought to the front.
        ActivityHolder.getInstance().setActivityRef(this);
        Log.d("BaseActivity", "onResume" + getClass().getSimpleName());
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d("BaseActivity", "onStart" + getClass().getSimpleName());

    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d("BaseActivity", "onStop" + getClass().getSimpleName());
    }

    /**
     * 顶部显示Toast
     */
    public void showMsgTop(CharSequence msg) {
        // Same as showMsg but anchored to the top of the screen.
        Toast toast = Toast.makeText(App.getInstance(),
                msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.show();
    }
}
