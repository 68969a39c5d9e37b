/* Stand-in for the RxPermissions library (com.tbruyelle.rxpermissions2, support-library API): checks runtime
 * permissions and asks the system for the missing ones through a headless support fragment. */
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Permission requests as observables, bound to an activity or to a fragment.
 */
public class RxPermissions {

    static final String TAG = RxPermissions.class.getSimpleName();

    private FragmentActivity mActivity;
    private Fragment mFragment;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
    }

    public RxPermissions(Fragment fragment) {
        mFragment = fragment;
    }

    /**
     * True when the permission is granted. Before Android 6 every permission is granted at install.
     */
    public boolean isGranted(String permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        Context context = getContext();
        return context != null
                && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Emits one value when subscribed: true if every permission is granted, asking the system for the
     * missing ones first; false if any of them is refused.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(new java.util.concurrent.Callable<ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> call() {
                List<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    if (!isGranted(permission)) {
                        missing.add(permission);
                    }
                }
                if (missing.isEmpty()) {
                    return Observable.just(true);
                }
                RxPermissionsFragment fragment = getPermissionsFragment();
                if (fragment == null) {
                    return Observable.just(false);
                }
                return fragment.request(missing.toArray(new String[0]))
                        .map(new Function<boolean[], Boolean>() {
                            @Override
                            public Boolean apply(boolean[] results) {
                                for (boolean granted : results) {
                                    if (!granted) {
                                        return false;
                                    }
                                }
                                return true;
                            }
                        });
            }
        });
    }

    private Context getContext() {
        return mActivity != null ? mActivity : mFragment.getActivity();
    }

    /**
     * Finds the headless fragment, adding it first if this host has none yet.
     */
    private RxPermissionsFragment getPermissionsFragment() {
        FragmentManager fragmentManager;
        if (mActivity != null) {
            fragmentManager = mActivity.getSupportFragmentManager();
        } else {
            if (!mFragment.isAdded()) {
                return null;
            }
            fragmentManager = mFragment.getChildFragmentManager();
        }
        RxPermissionsFragment fragment = (RxPermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        }
        return fragment;
    }
}
