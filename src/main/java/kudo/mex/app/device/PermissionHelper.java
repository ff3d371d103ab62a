/*
 * Requests Android runtime permissions and turns the system's results into calls on a
 * PermissionCallback. A caller passes a request code to requestPermissions and forwards the
 * activity's onRequestPermissionsResult here; the code decides which callbacks fire. Codes 100 and
 * 101 report several permissions at once, while 90 to 93 report a single one. showPermissionDialog
 * either asks again after a denial or sends the user to the app's settings screen.
 */
package kudo.mex.app.device;

import android.Manifest.permission;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import kudo.mex.app.R;

public class PermissionHelper {
    /**
     * May be null; every dispatch checks it before calling.
     */
    private PermissionCallback listener;

    public PermissionHelper(PermissionCallback listener) {
        this.listener = listener;
    }

    public void onRequestPermissionsResult(final int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            // Storage request: read and write are reported together and matched by name, so the
            // order of the requested permissions does not matter. An empty result array, which
            // Android delivers when the request is interrupted, fires no callback.
            case 101:
                if (grantResults.length > 0) {
                    boolean isWriteGranted = false;
                    boolean isReadGranted = false;

                    for (int index = 0; index < permissions.length; index++) {
                        if (permissions[index].equals(permission.WRITE_EXTERNAL_STORAGE)) {
                            // A permission missing from the results stays false.
                            isWriteGranted = grantResults[index] == PackageManager.PERMISSION_GRANTED;
                        } else if (permissions[index].equals(permission.READ_EXTERNAL_STORAGE)) {
                            isReadGranted = grantResults[index] == PackageManager.PERMISSION_GRANTED;
                        }
                    }

                    if (listener != null) {
                        listener.onStoragePermissionResult(isReadGranted, isWriteGranted);
                    }
                }
                break;
            // Camera plus storage request, handled like 101 but with three flags.
            case 100:
                if (grantResults.length > 0) {
                    boolean isReadGranted = false;
                    boolean isWriteGranted = false;
                    boolean isCameraGranted = false;

                    for (int index = 0; index < permissions.length; index++) {
                        if (permissions[index].equals(permission.CAMERA)) {
                            isCameraGranted = grantResults[index] == PackageManager.PERMISSION_GRANTED;
                        } else if (permissions[index].equals(permission.READ_EXTERNAL_STORAGE)) {
                            isReadGranted = grantResults[index] == PackageManager.PERMISSION_GRANTED;
                        } else if (permissions[index].equals(permission.WRITE_EXTERNAL_STORAGE)) {
                            isWriteGranted = grantResults[index] == PackageManager.PERMISSION_GRANTED;
                        }

                    }

                    if (listener != null) {
                        listener.onCameraAndStoragePermissionResult(isCameraGranted, isReadGranted, isWriteGranted);
                    }
                }
                break;
            // Codes 90 (camera), 91 (read storage), 92 (write storage) and 93 (location) look only
            // at grantResults[0], so each expects one permission per request. Unlike 100 and 101,
            // an empty result counts as a denial.
            case 90:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (listener != null) {
                        listener.onCameraPermissionGranted();
                    }
                } else if (listener != null) {
                    listener.onCameraPermissionDenied();
                }
                break;
            case 91:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (listener != null) {
                        listener.onReadStoragePermissionGranted();
                    }
                } else if (listener != null) {
                    listener.onReadStoragePermissionDenied();
                }
                break;
            case 92:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (listener != null) {
                        listener.onWriteStoragePermissionGranted();
                    }
                } else if (listener != null) {
                    listener.onWriteStoragePermissionDenied();
                }
                break;
            case 93:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (listener != null) {
                        listener.onLocationPermissionGranted();
                    }
                } else if (listener != null) {
                    listener.onLocationPermissionDenied();
                }
                break;
            default:
                break;
        }
    }

    // Requests the permissions and reports whether all of them were already granted
    public boolean requestPermissions(Activity activity, int requestCode, String... permissions) {
        // Starts true, so an empty permission list reports true; the loop stops at the first
        // permission not held.
        boolean allGranted = true;
        int length = permissions.length;
        int index = 0;
        while (index < length) {
            if (ContextCompat.checkSelfPermission(activity, permissions[index]) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
            index++;
        }

        // Runs even when every permission is already held, so onRequestPermissionsResult is
        // reached either way, with held permissions granted without a prompt. The return value
        // reflects the state before this call.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
        return allGranted;
    }

    /**
     * True if any one permission wants a rationale, and false for an empty list. Android returns
     * false both before the first request and after the user chose not to be asked again.
     */
    public boolean shouldShowRationale(Activity activity, String... permissions) {
        boolean showRationale = false;
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                showRationale = true;
                break;
            }
        }
        return showRationale;
    }

    public void openAppSettings(Activity activity) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a package:<name> URI from the activity's package, so Settings opens this app's
        // details page.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /**
     * Shows a non-cancelable dialog with only a positive button, so the user must press it to
     * dismiss.
     */
    public void showPermissionDialog(final Activity activity, final int requestCode, String message, String okButtonText, final String... permissions) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.caution);
        builder.setCancelable(false);
        builder.setMessage(message);
        builder.setPositiveButton(okButtonText, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Below API 16, the button only closes the dialog.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // A pending rationale means the system can still prompt, so the permissions
                    // are requested again; otherwise no prompt would appear, and settings is the
                    // way to grant them. Since the rationale is also false before any first
                    // request, a never-asked permission lands in settings too.
                    if (shouldShowRationale(activity, permissions)) {
                        requestPermissions(activity, requestCode, permissions);
                    } else {
                        openAppSettings(activity);
                    }
                }
            }
        });
        builder.show();
    }

    /**
     * Every callback has an empty default, so a subclass overrides only those for the request
     * codes it uses.
     */
    public abstract static class PermissionCallback {
        public void onCameraPermissionDenied() {
        }

        public void onCameraPermissionGranted() {
        }

        public void onStoragePermissionResult(boolean isReadGranted, boolean isWriteGranted) {
        }

        public void onLocationPermissionDenied() {
        }

        public void onLocationPermissionGranted() {
        }

        public void onCameraAndStoragePermissionResult(boolean isCameraGranted, boolean isReadGranted, boolean isWriteGranted) {
        }

        public void onReadStoragePermissionDenied() {
        }

        public void onReadStoragePermissionGranted() {
        }

        public void onWriteStoragePermissionDenied() {
        }

        public void onWriteStoragePermissionGranted() {
        }
    }
}
