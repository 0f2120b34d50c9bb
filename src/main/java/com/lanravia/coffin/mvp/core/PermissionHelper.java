/*
 * Wraps the Dexter library so that single-permission and multi-permission requests both report
 * back through one PermissionResultListener, as a list of granted names and a list of denied
 * names. shouldPromptForPermission is the quick pre-check. The requestPermission overloads run
 * Dexter's check and adapt its callbacks through the two private listener classes.
 */
package com.lanravia.coffin.mvp.core;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.multi.BaseMultiplePermissionsListener;
import com.karumi.dexter.listener.single.BasePermissionListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class PermissionHelper {

    public boolean shouldPromptForPermission(Activity activity, String permission) {
        // Runtime permissions exist only from API 23, so below that this returns false without
        // querying; on API 23 and up it returns true only when the permission is currently denied.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && android.support.v4.content.ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_DENIED;
    }

    /**
     * onSameThread makes Dexter invoke the listener on the thread that called check(); the
     * multi-permission overload leaves Dexter's default threading in place.
     */
    public void requestPermission(Activity activity, String permissionName, PermissionResultListener listener) {
        Dexter.withActivity(activity)
                .withPermission(permissionName)
                .withListener(new SinglePermissionListener(listener))
                .onSameThread()
                .check();
    }

    public void requestPermission(Activity context, Collection<String> permissions, PermissionResultListener listener) {
        Dexter.withActivity(context)
                .withPermissions(permissions)
                .withListener(new MultiPermissionListener(listener))
                .check();
    }

    public interface PermissionResultListener {
        void onPermissionResult(List<String> granted, List<String> denied);
    }

    /**
     * Each callback reports exactly one name in one list. The other list is
     * Collections.emptyList(), which is immutable, so listeners must not add to it.
     */
    private class SinglePermissionListener extends BasePermissionListener {
        private final PermissionResultListener listener;

        SinglePermissionListener(PermissionResultListener listener) {
            this.listener = listener;
        }

        @Override
        public void onPermissionGranted(PermissionGrantedResponse response) {
            List<String> granted = new ArrayList<>();
            granted.add(response.getPermissionName());
            this.listener.onPermissionResult(granted, Collections.<String>emptyList());
        }

        @Override
        public void onPermissionDenied(PermissionDeniedResponse response) {
            List<String> denied = new ArrayList<>();
            denied.add(response.getPermissionName());
            this.listener.onPermissionResult(Collections.<String>emptyList(), denied);
        }
    }

    private class MultiPermissionListener extends BaseMultiplePermissionsListener {

        private final PermissionResultListener listener;

        MultiPermissionListener(PermissionResultListener listener) {
            this.listener = listener;
        }

        /**
         * Both lists are newly built ArrayLists, unlike the single-permission path, and are passed
         * together in one callback.
         */
        @Override
        public void onPermissionsChecked(MultiplePermissionsReport report) {
            this.listener.onPermissionResult(this.getGrantedPermissions(report), this.getDeniedPermissions(report));
        }

        /**
         * Converts the report's responses to names in the report's order; an empty report gives an
         * empty list.
         */
        private List<String> getGrantedPermissions(MultiplePermissionsReport report) {
            List<PermissionGrantedResponse> granted = report.getGrantedPermissionResponses();
            List<String> grantedPermissions = new ArrayList<>();
            for (PermissionGrantedResponse response : granted) {
                grantedPermissions.add(response.getPermissionName());
            }
            return grantedPermissions;
        }

        /**
         * Applies the same conversion to the denied responses.
         */
        private List<String> getDeniedPermissions(MultiplePermissionsReport report) {
            List<PermissionDeniedResponse> denied = report.getDeniedPermissionResponses();
            List<String> deniedPermissions = new ArrayList<>();
            for (PermissionDeniedResponse response : denied) {
                deniedPermissions.add(response.getPermissionName());
            }
            return deniedPermissions;
        }
    }
}
