/*
 * Lets callers start an activity and get its result without overriding onActivityResult, either as
 * an Observable or through a callback. The helper finds or adds a ResultFragment with no layout on
 * the host activity, under a fixed tag, and passes every start call to it. The fragment keeps
 * pending requests in two SparseArrays keyed by request code and launches the activity itself. In
 * onActivityResult it hands the result to the matching subject or callback and then drops that
 * entry. Because the fragment is found by tag, helpers made for the same activity share one
 * fragment and its pending requests.
 */
package com.cyravan.maiwo.util;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

public class ActivityResultHelper {
    /**
     * The fragment is added and found again under this tag, so it must stay fixed for findFragment
     * to reuse an existing fragment.
     */
    private static final String TAG = "ActivityResultUtils";
    private ResultFragment fragment;

    public ActivityResultHelper(Activity activity) {
        fragment = getOrCreateFragment(activity);
    }

    /**
     * fragment1 must be attached so that getActivity returns its host. The helper then works on
     * that activity, and results arrive in the shared ResultFragment, not in fragment1.
     */
    public ActivityResultHelper(Fragment fragment1) {
        this(fragment1.getActivity());
    }


    /**
     * find the result fragment previously added to the activity
     *
     * @param activity activity not be null
     * @return ResultFragment, or null if not added yet
     */
    private ResultFragment findFragment(Activity activity) {
        return (ResultFragment) activity.getFragmentManager().findFragmentByTag(TAG);
    }

    /**
     * try to add an fragment if not exists
     *
     * @param activity activity not be null
     * @return ResultFragment
     */
    private ResultFragment getOrCreateFragment(Activity activity) {
        ResultFragment fragment = findFragment(activity);
        if (fragment == null) {
            fragment = new ResultFragment();
            FragmentManager manager = activity.getFragmentManager();
            // commitAllowingStateLoss lets the add go through even after the activity's state has
            // been saved.
            manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            // Runs the add at once, so the fragment is attached and a helper created straight
            // after finds it by tag instead of adding a second one.
            manager.executePendingTransactions();
        }
        return fragment;
    }

    public Observable<ActivityResult> startForResult(Intent intent, int requestCode) {
        return fragment.startForResult(intent, requestCode);
    }

    /**
     * Builds an explicit intent for clazz, using the fragment's activity as the context.
     */
    public Observable<ActivityResult> startForResult(Class<?> clazz, int requestCode) {
        return startForResult(new Intent(fragment.getActivity(), clazz), requestCode);
    }

    public void startForResult(Intent intent, int requestCode, ActivityResultCallback callback) {
        fragment.startForResult(intent, requestCode, callback);
    }

    public void startForResult(Class<?> clazz, int requestCode, ActivityResultCallback callback) {
        startForResult(new Intent(fragment.getActivity(), clazz), requestCode, callback);
    }

    /**
     * Fragment without layout that starts activities and receives their results, so the
     * host Activity does not need to override {@link Activity#onActivityResult(int, int, Intent)}.
     */
    public static class ResultFragment extends Fragment {

        /**
         * Pending Observable requests and callback requests, keyed by request code. A second start
         * with the same code replaces the earlier entry, so only the latest one receives the
         * result.
         */
        private SparseArray<PublishSubject<ActivityResult>> observers = new SparseArray<>();
        private SparseArray<ActivityResultCallback> callbacks = new SparseArray<>();

        public Observable<ActivityResult> startForResult(final Intent intent, final int requestCode) {
            PublishSubject<ActivityResult> subject = PublishSubject.create();
            observers.put(requestCode, subject);
            // The activity is launched only when the returned Observable is subscribed, so the
            // subscriber is in place before the result is published. Nothing starts if nobody
            // subscribes, and each further subscription starts it again.
            return subject.doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public void accept(Disposable disposable) throws Exception {
                    startActivityForResult(intent, requestCode);
                }
            });
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Emits one ActivityResult, completes the stream and removes it, so a later result
            // with the same code reaches no subject.
            PublishSubject<ActivityResult> result = observers.get(requestCode);
            if (result != null) {
                result.onNext(new ActivityResult(resultCode, data));
                result.onComplete();
                observers.remove(requestCode);
            }
            // Checked separately from the subjects, so a code registered both ways notifies both.
            ActivityResultCallback callback = callbacks.get(requestCode);
            if (callback != null) {
                callback.onResult(requestCode, resultCode, data);
                callbacks.remove(requestCode);
            }
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Keeps this instance, and both maps with it, across configuration changes, so
            // requests started before a rotation still find their subject or callback.
            setRetainInstance(true);
        }


        public void startForResult(Intent intent, int requestCode, ActivityResultCallback callback) {
            callbacks.put(requestCode, callback);
            // Unlike the Observable form, this launches the activity at once.
            startActivityForResult(intent, requestCode);
        }
    }

    public static class ActivityResult {
        private int resultCode;
        private Intent data;

        public ActivityResult(int resultCode, Intent data) {
            this.resultCode = resultCode;
            this.data = data;
        }

        public void setResultCode(int resultCode) {
            this.resultCode = resultCode;
        }

        public int getResultCode() {
            return resultCode;
        }

        public Intent getData() {
            return data;
        }

        public void setData(Intent data) {
            this.data = data;
        }
    }

    public interface ActivityResultCallback {
        void onResult(int requestCode, int resultCode, Intent data);
    }
}
