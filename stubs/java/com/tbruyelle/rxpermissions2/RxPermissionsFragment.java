/* Stand-in for the RxPermissions library (com.tbruyelle.rxpermissions2): the headless fragment that asks the
 * system for permissions and hands back the answers. */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Each request gets its own request code and subject. A request made before the fragment is attached
 * waits until onCreate.
 */
public class RxPermissionsFragment extends Fragment {

    private static final int FIRST_REQUEST_CODE = 42;

    private final SparseArray<PublishSubject<boolean[]>> mSubjects = new SparseArray<>();
    private final SparseArray<String[]> mPending = new SparseArray<>();
    private int mNextRequestCode = FIRST_REQUEST_CODE;

    public RxPermissionsFragment() {
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<Integer> codes = new ArrayList<>();
        for (int i = 0; i < mPending.size(); i++) {
            codes.add(mPending.keyAt(i));
        }
        for (int code : codes) {
            String[] permissions = mPending.get(code);
            mPending.remove(code);
            requestPermissions(permissions, code);
        }
    }

    Observable<boolean[]> request(String[] permissions) {
        int code = mNextRequestCode++;
        PublishSubject<boolean[]> subject = PublishSubject.create();
        mSubjects.put(code, subject);
        if (isAdded()) {
            requestPermissions(permissions, code);
        } else {
            mPending.put(code, permissions);
        }
        return subject;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PublishSubject<boolean[]> subject = mSubjects.get(requestCode);
        if (subject == null) {
            return;
        }
        mSubjects.remove(requestCode);
        // An interrupted request comes back with no results; it counts as refused.
        boolean[] granted = new boolean[Math.max(1, grantResults.length)];
        for (int i = 0; i < grantResults.length; i++) {
            granted[i] = grantResults[i] == PackageManager.PERMISSION_GRANTED;
        }
        subject.onNext(granted);
        subject.onComplete();
    }
}
