/*
 * Click callbacks for the camera layout. They add upload, retry and camera-switch actions to back
 * and submit.
 */
package kudo.mex.app.features.camera;

import android.view.View;

import kudo.mex.app.widget.ScreenClickListener;

public interface CameraClickListener extends ScreenClickListener {

    void onUploadClickListener(View view);

    void onRetryUploadClickListener(View view);

    void onSwitchCameraClickListener(View view);

}
