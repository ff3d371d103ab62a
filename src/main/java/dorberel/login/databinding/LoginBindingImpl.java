/*
 * Keeps the login screen's views in step with a LoginViewModel. setViewModel stores the model, and
 * four observables on it (selected country, password error, loading flag, username error) report
 * changes through onFieldChange. Each change or call sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings then takes and clears those bits under the lock, re-reads only the dirty
 * values, re-registers their observables and pushes results into the views: loading drives the
 * submit button, inputs and progress bar, the errors go through LoginFoActivity.setFieldError, and
 * the country fills an image and a text view.
 */
package dorberel.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import dorberel.login.BindingIds;
import dorberel.login.IdRes;
import dorberel.login.StringRes;
import dorberel.login.adapter.ImageViewAdapter;
import dorberel.login.entity.CountryInfo;
import dorberel.login.feature.LoginFoActivity;
import dorberel.login.feature.LoginViewModel;

public class LoginBindingImpl extends BaseLoginBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expression, mapped to slots 9 to 14 of the bindings
     * array; slots 0 to 8 are filled from tagged views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.FORM_LAYOUT, 9);
        sViewsWithIds.put(IdRes.LOGO, 10);
        sViewsWithIds.put(IdRes.TEXT_LAYOUT, 11);
        sViewsWithIds.put(IdRes.FOOTER_TEXT, 12);
        sViewsWithIds.put(IdRes.TITLE_TEXT, 13);
        sViewsWithIds.put(IdRes.SUBTITLE_TEXT, 14);
    }
    // views
    private final android.widget.ScrollView mboundView0;
    private final android.widget.ImageView mboundView1;
    private final dorberel.common.ui.KudoFoTextView mboundView2;
    /**
     * Bits: 0x1 country, 0x2 password error, 0x4 loading, 0x8 username error, 0x10 model set, 0x20
     * full invalidation. Starting at -1 makes hasPendingBindings true before the constructor's
     * invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    public LoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Fifteen slots cover indices 0 to 14 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observables are tracked, with local ids 0 to 3: selectedCountry, passwordError, loading
        // and usernameError. These ids must match onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[10]
            , (kudo.mobile.app.ui.KudoButton) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ToggleButton) bindings[8]
            , (dorberel.common.ui.KudoFoTextView) bindings[13]
            , (dorberel.common.ui.KudoFoTextView) bindings[14]
            , (dorberel.common.ui.KudoFoTextView) bindings[12]
            );
        // Clearing the binding tags on the bound views marks them as processed so they are not
        // mapped again.
        this.passwordInput.setTag(null);
        ((kudo.mobile.app.ui.KudoButton) bindings[7]).setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (dorberel.common.ui.KudoFoTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.usernameInput.setTag(null);
        this.progressBar.setTag(null);
        this.container.setTag(null);
        this.rememberToggle.setTag(null);
        setRootTag(root);
        // Queues the first pass; 0x20 makes every block in executeBindings run once, including
        // hiding rememberToggle.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings clears the flags, and again after any
        // change or setter call.
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so bits already pending collapse into 0x20, which every
            // mask in executeBindings includes.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
    private boolean onCountryInfoChanged(androidx.databinding.ObservableField<CountryInfo> ViewModelCountryInfo
, int fieldId) {
        // Only a whole-object change marks the field dirty; a change reported under any other
        // property id is ignored and returns false.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPasswordErrorChanged(androidx.databinding.ObservableField<String> ViewModelPasswordError
, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onUsernameErrorChanged(androidx.databinding.ObservableField<String> ViewModelUsernameError
, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.databinding.ObservableBoolean ViewModelLoading
, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId,
        Object object,
        int fieldId
    ) {
        // Local ids must match the first argument of each updateRegistration call in
        // executeBindings; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onCountryInfoChanged((androidx.databinding.ObservableField<CountryInfo>) object, fieldId);
            case 1 :
                return onPasswordErrorChanged((androidx.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onLoadingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onUsernameErrorChanged((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking the snapshot and zeroing under the same lock means a change arriving during
            // the pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x20L) != 0) {
            // Bit 0x400 is not tested by any later check in this method.
            dirtyFlags |= 0x400L;
        }
        java.lang.String viewModelUsernameErrorGet = null;
        int viewModelCountryInfoIcon;
        java.lang.String viewModelPasswordErrorGet;
        java.lang.String submitButtonText;
        java.lang.String viewModelCountryInfoTitle;
        boolean notLoading;
        int progressBarVisibility;
        float loadingAlpha;
        // 0x3f covers bits 0x1 to 0x20, so reads are skipped when nothing relevant is dirty and
        // the else branch fills defaults that no later write uses.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 is country, model or full invalidation. For example, a country change alone
            // (0x1) enters here but fails 0x32, 0x34 and 0x38, so only the country image and title
            // are refreshed.
            if ((dirtyFlags & 0x31L) != 0) {
                androidx.databinding.ObservableField<CountryInfo> viewModelCountryInfo = null;
                if (viewModel != null) {
                    // read viewModel.selectedCountry
                    viewModelCountryInfo = viewModel.selectedCountry;
                }
                // Re-registering on each read moves the listener to the model's current field, and
                // a null field drops the listener for slot 0.
                updateRegistration(0, viewModelCountryInfo);
                CountryInfo viewModelCountryInfoGet = null;
                if (viewModelCountryInfo != null) {
                    // read viewModel.selectedCountry.get()
                    viewModelCountryInfoGet = viewModelCountryInfo.get();
                }
                if (viewModelCountryInfoGet != null) {
                    viewModelCountryInfoIcon = viewModelCountryInfoGet.getIcon();
                    viewModelCountryInfoTitle = viewModelCountryInfoGet.getTitle();
                } else {
                    viewModelCountryInfoTitle = null;
                    // With no model, field or country, the image gets resource id 0 and the title
                    // null.
                    viewModelCountryInfoIcon = 0;
                }
            } else {
                viewModelCountryInfoTitle = null;
                viewModelCountryInfoIcon = 0;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelPasswordError = null;
                if (viewModel != null) {
                    // read viewModel.passwordError
                    viewModelPasswordError = viewModel.passwordError;
                }
                updateRegistration(1, viewModelPasswordError);
                if (viewModelPasswordError != null) {
                    // read viewModel.passwordError.get()
                    viewModelPasswordErrorGet = viewModelPasswordError.get();
                } else {
                    viewModelPasswordErrorGet = null;
                }
            } else {
                viewModelPasswordErrorGet = null;
            }
            // 0x34 is loading, model or full invalidation.
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableBoolean viewModelLoading = null;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.loading;
                }
                updateRegistration(2, viewModelLoading);
                boolean viewModelLoadingGet = false;
                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingGet = viewModelLoading.get();
                }
                if (viewModelLoadingGet) {
                    // These derived bits are not read again below.
                    dirtyFlags |= 0x80L | 0x200L | 0x2000L | 0x8000L;
                } else {
                    dirtyFlags |= 0x40L | 0x100L | 0x1000L | 0x4000L;
                }
                // Example: loading true gives VISIBLE, the SUBMIT_LOADING string, alpha 0.7 and
                // disabled inputs; false gives GONE, SUBMIT, alpha 1.0 and enabled inputs.
                progressBarVisibility = viewModelLoadingGet ? View.VISIBLE : View.GONE;
                submitButtonText = this.submitButton.getResources().getString(viewModelLoadingGet ? StringRes.SUBMIT_LOADING : StringRes.SUBMIT);
                loadingAlpha = viewModelLoadingGet ? 0.7f : 1.0f;
                notLoading = !viewModelLoadingGet;
            } else {
                submitButtonText = null;
                progressBarVisibility = 0;
                loadingAlpha = 0.0f;
                notLoading = false;
            }
            // 0x38 is username error, model or full invalidation; when this block is skipped, the
            // error keeps its initial null, which is never written because the later write uses
            // the same mask.
            if ((dirtyFlags & 0x38L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelUsernameError = null;
                if (viewModel != null) {
                    // read viewModel.usernameError
                    viewModelUsernameError = viewModel.usernameError;
                }
                updateRegistration(3, viewModelUsernameError);
                if (viewModelUsernameError != null) {
                    // read viewModel.usernameError.get()
                    viewModelUsernameErrorGet = viewModelUsernameError.get();
                }
            }
        } else {
            submitButtonText = null;
            viewModelUsernameErrorGet = null;
            viewModelPasswordErrorGet = null;
            viewModelCountryInfoTitle = null;
            loadingAlpha = 0.0f;
            progressBarVisibility = 0;
            notLoading = false;
            viewModelCountryInfoIcon = 0;
        }
        // Writes happen only under the mask that computed these values, so the 0.0f and false
        // defaults never reach the views.
        if ((dirtyFlags & 0x34L) != 0) {
            // setAlpha exists only from API 11, so older builds skip the dimming but still get the
            // enabled state, text and visibility.
            if (getBuildSdkInt() >= 11) {
                this.submitButton.setAlpha(loadingAlpha);
                this.container.setAlpha(loadingAlpha);
            }
            this.submitButton.setEnabled(notLoading);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, submitButtonText);
            this.passwordInput.setEnabled(notLoading);
            this.progressBar.setVisibility(progressBarVisibility);
            this.usernameInput.setEnabled(notLoading);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Gets null when the model, its passwordError field or the field's value is null.
            LoginFoActivity.setFieldError(this.passwordInput, viewModelPasswordErrorGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Gets null when the model, its usernameError field or the field's value is null.
            LoginFoActivity.setFieldError(this.usernameInput, viewModelUsernameErrorGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // read viewModel.selectedCountry.icon
            ImageViewAdapter.setImageResource(this.mboundView1, viewModelCountryInfoIcon);
            // read viewModel.selectedCountry.title
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2
, viewModelCountryInfoTitle);
        }
        // The toggle is hidden only on a full invalidation; a model change alone does not touch
        // it.
        if ((dirtyFlags & 0x20L) != 0) {
            this.rememberToggle.setVisibility(View.GONE);
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BindingIds.VIEW_MODEL is accepted. Any other id returns false and leaves the model
        // unchanged.
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 sits in every mask, so a new model, including null, makes all four values be
     * re-read and re-registered on the next pass.
     */
    public void setViewModel(LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners of the VIEW_MODEL property before the rebind is requested.
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

}
