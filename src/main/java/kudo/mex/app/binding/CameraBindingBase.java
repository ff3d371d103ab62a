/*
 * Abstract binding base that holds the camera layout's three button views and the current
 * CameraClickListener; the subclass supplies the views from its mapped bindings and implements
 * setActions to store the listener and schedule a rebind.
 */
package kudo.mex.app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kudo.mex.app.features.camera.CameraClickListener;

/**
 * A {@link ViewDataBinding} base for the camera layout with submit, back and switch camera buttons.
 */
public abstract class CameraBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView submitButton;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView switchCameraButton;
    /**
     * Listener the subclass binds to the buttons; it is null until setActions runs and can be set
     * back to null.
     */
    @Nullable
    protected CameraClickListener actions;

    /**
     * _localFieldCount goes straight to ViewDataBinding; CameraBinding passes 0.
     */
    protected CameraBindingBase(Object _bindingComponent,
                                View _root,
                                int _localFieldCount,
                                @NonNull ImageView submitButton,
                                @NonNull ImageView backButton,
                                @NonNull ImageView switchCameraButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.backButton = backButton;
        this.switchCameraButton = switchCameraButton;
    }

    public abstract void setActions(@Nullable CameraClickListener actions);
}
