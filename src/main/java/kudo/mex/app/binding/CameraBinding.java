/*
 * Connects a camera layout's three image buttons to one CameraClickListener through the data
 * binding library. setActions or setVariable(2, ...) stores the listener, sets a dirty bit and
 * asks for a rebind. executeBindings later takes and clears the dirty bits under the object's
 * lock, binds three small click handler objects to the current listener and sets them on the
 * submit, back and switch camera buttons. The handlers are created on the first pass that has a
 * non-null listener and reused afterwards, so a rebind only changes the listener they forward to.
 */
package kudo.mex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kudo.mex.app.features.camera.CameraClickListener;

/**
 * Routes clicks on the submit, back and switch camera buttons to one CameraClickListener. Dirty
 * bit 0x1 means actions changed, and 0x2 is the initial bind set by invalidateAll().
 */
public class CameraBinding extends CameraBindingBase {

    /**
     * Root view of the layout, taken from slot 0 of the mapped bindings array; only its tag is
     * cleared, and no value is bound to it.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    /**
     * Starts at -1 (every bit set), but the constructor's invalidateAll() replaces it with 0x2
     * before any bind runs. It is read and written only inside synchronized (this).
     */
    private long dirtyFlags = -1L;

    /**
     * Cached click handlers, null until the first executeBindings() pass with non-null actions;
     * each keeps the listener it was last bound to.
     */
    @Nullable
    private BackClickHandler backHandler;
    @Nullable
    private SubmitClickHandler submitHandler;
    @Nullable
    private SwitchCameraClickHandler switchCameraHandler;

    /**
     * mapBindings fills an array of 4 view slots: 0 is the root layout, 1 the back button, 2 the
     * submit button and 3 the switch camera button, as the private constructor reads them.
     */
    public CameraBinding(@NonNull DataBindingComponent bindingComponent,
                         @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is inside the 0x3 mask that executeBindings() tests, so the first pass always sets the button
            // listeners.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Variable id 2 is the only one handled; any other id returns false and leaves the binding
     * unchanged. The cast throws ClassCastException if the value given for id 2 is not a
     * CameraClickListener.
     */
    @Override
    public boolean setVariable(int variableId,
                     @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setActions((CameraClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is written before the dirty bit is set, so the pass that requestRebind schedules
     * reads the new listener; notifyPropertyChanged(2) tells observers of this binding that the
     * variable changed.
     */
    @Override
    public void setActions(@Nullable CameraClickListener actions) {
        this.actions = actions;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A setActions call made while executeBindings()
            // runs sets a bit again, so its change is picked up on the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SwitchCameraClickHandler
                oAActionsSwitchCameraClickListenerAndroidViewViewOnClickListener = null;
        BackClickHandler
                oAActionsBackClickListenerAndroidViewViewOnClickListener = null;
        SubmitClickHandler
                oAActionsSubmitClickListenerAndroidViewViewOnClickListener = null;
        CameraClickListener actions = this.actions;

        // Example: after setActions(listener) the flags are 0x1, and 0x1 & 0x3 = 1, so the buttons
        // are rebound; when no bit in 0x3 is set, the buttons keep their current listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            // With null actions the three locals stay null, so the block below calls
            // setOnClickListener(null) and the buttons stop forwarding clicks.
            if (actions != null) {
                // handlers are created once and rebound to the current actions
                oAActionsSwitchCameraClickListenerAndroidViewViewOnClickListener =
                        (switchCameraHandler == null) ? (switchCameraHandler = new SwitchCameraClickHandler())
                                .bind(actions)
                                : switchCameraHandler.bind(actions);
                oAActionsBackClickListenerAndroidViewViewOnClickListener =
                        (backHandler == null) ? (backHandler = new BackClickHandler())
                                .bind(actions)
                                : backHandler.bind(actions);
                oAActionsSubmitClickListenerAndroidViewViewOnClickListener =
                        (submitHandler == null) ? (submitHandler = new SubmitClickHandler())
                                .bind(actions)
                                : submitHandler.bind(actions);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.submitButton.setOnClickListener(
                    oAActionsSubmitClickListenerAndroidViewViewOnClickListener);
            this.backButton.setOnClickListener
                    (oAActionsBackClickListenerAndroidViewViewOnClickListener);
            this.switchCameraButton.setOnClickListener(
                    oAActionsSwitchCameraClickListenerAndroidViewViewOnClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Forwards a back click to the bound listener's onBackClickListener; the same handler object
     * is reused across rebinds.
     */
    public static class BackClickHandler implements android.view.View.OnClickListener {
        @Nullable
        private CameraClickListener value;

        /**
         * Returns this when a listener is given and null otherwise, so the result can go straight
         * to setOnClickListener.
         */
        public BackClickHandler bind(@Nullable CameraClickListener value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackClickListener(arg0);
        }
    }

    /**
     * Same pattern as BackClickHandler, forwarding to onSwitchCameraClickListener.
     */
    public static class SwitchCameraClickHandler implements android.view.View.OnClickListener {
        @Nullable
        private CameraClickListener value;

        public SwitchCameraClickHandler bind(@Nullable CameraClickListener value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSwitchCameraClickListener(arg0);
        }
    }

    /**
     * Same pattern as BackClickHandler, forwarding to onSubmitClickListener.
     */
    public static class SubmitClickHandler implements android.view.View.OnClickListener {
        @Nullable
        private CameraClickListener value;

        public SubmitClickHandler bind(@Nullable CameraClickListener value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSubmitClickListener(arg0);
        }
    }

    /**
     * Passing 0 means no observable local fields are tracked, which matches onFieldChange
     * returning false. The submit, back and switch camera buttons come from slots 2, 1 and 3. View
     * tags are cleared and the root is tagged with this binding before invalidateAll() requests
     * the first pass.
     */
    private CameraBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
        );
        this.submitButton.setTag(null);
        this.backButton.setTag(null);
        this.switchCameraButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
