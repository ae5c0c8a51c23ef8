/*
 * Replacement for com.tbruyelle.rxpermissions2.RxPermissions (RxPermissions library): asks the
 * Activity for the real permission state (ContextCompat.checkSelfPermission) and requests the
 * ones not granted through the Activity's ActivityResultRegistry, which calls
 * ActivityCompat.requestPermissions; the answer comes back in Activity.onRequestPermissionsResult.
 * On a device with no permission screen to ask the user (as under Robolectric), the current state
 * is the answer (ShadowApplication grant / deny decides). request() emits one Boolean, true only
 * if every permission is granted. Called members only.
 */
package com.tbruyelle.rxpermissions2;

import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RxPermissions {

    /** The system's permission request screen (PackageManager.ACTION_REQUEST_PERMISSIONS). */
    private static final String ACTION_REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static final AtomicInteger sNextKey = new AtomicInteger();

    private final FragmentActivity mActivity;
    private final Fragment mFragment;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
        mFragment = null;
    }

    public RxPermissions(Fragment fragment) {
        mActivity = null;
        mFragment = fragment;
    }

    /** Whether the device has the screen that asks the user for permissions. */
    private static boolean canAskUser(FragmentActivity activity) {
        Intent ask = new Intent(ACTION_REQUEST_PERMISSIONS);
        return activity.getPackageManager().resolveActivity(ask, 0) != null;
    }

    /**
     * Emits one value once every permission has an answer: true if all are granted. Granted ones
     * are not asked again; if all are granted already, the value comes at once.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) {
                FragmentActivity activity = mActivity != null ? mActivity : mFragment.requireActivity();
                final List<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(activity, permission)
                            != PackageManager.PERMISSION_GRANTED && !missing.contains(permission)) {
                        missing.add(permission);
                    }
                }
                if (missing.isEmpty() || !canAskUser(activity)) {
                    // Nobody to ask (no permission screen on this device): the state is the answer.
                    emitter.onNext(missing.isEmpty());
                    emitter.onComplete();
                    return;
                }
                final ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
                ActivityResultLauncher<String[]> request = activity.getActivityResultRegistry().register(
                        "rxpermissions#" + sNextKey.incrementAndGet(),
                        new ActivityResultContracts.RequestMultiplePermissions(),
                        new ActivityResultCallback<Map<String, Boolean>>() {
                            @Override
                            public void onActivityResult(Map<String, Boolean> result) {
                                launcher[0].unregister();
                                boolean granted = true;
                                for (String permission : missing) {
                                    Boolean answer = result.get(permission);
                                    granted &= answer != null && answer;
                                }
                                if (!emitter.isDisposed()) {
                                    emitter.onNext(granted);
                                    emitter.onComplete();
                                }
                            }
                        });
                launcher[0] = request;
                request.launch(missing.toArray(new String[0]));
            }
        });
    }
}
