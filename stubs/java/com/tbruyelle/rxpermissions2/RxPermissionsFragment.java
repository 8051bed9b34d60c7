// Part of the RxPermissions 2 stand-in (com.tbruyelle.rxpermissions2): the headless fragment that asks Android.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import io.reactivex.ObservableEmitter;

/**
 * A fragment with no view that asks Android for a set of permissions once it is attached, emits
 * one Permission per answer, completes, and removes itself.
 */
public class RxPermissionsFragment extends Fragment {

    private static final int REQUEST_CODE = 42;

    private String[] mPermissions;
    private ObservableEmitter<Permission> mEmitter;

    void setRequest(String[] permissions, ObservableEmitter<Permission> emitter) {
        mPermissions = permissions;
        mEmitter = emitter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept across configuration changes so the pending request still gets its answer.
        setRetainInstance(true);
        requestPermissions(mPermissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (int i = 0; i < permissions.length; i++) {
            boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            mEmitter.onNext(new Permission(permissions[i], granted));
        }
        mEmitter.onComplete();
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
