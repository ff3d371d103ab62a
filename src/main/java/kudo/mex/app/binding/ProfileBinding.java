/*
 * Shows a user's name, email, company name and country icon on a profile screen. setUser or
 * setVariable(13, ...) stores the User, sets dirty bit 0x1 and requests a rebind; executeBindings
 * reads four fields and writes them through the text and image binding adapters. The logout
 * button, the two progress bars and the version text are mapped into base fields but get no values
 * from this class.
 */
package kudo.mex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.core.common.data.vo.Resource;

import kudo.mex.app.R;
import kudo.mex.app.adapter.ViewBindingAdapters;
import kudo.mobile.app.ui.KudoButton;
import kudo.mobile.app.ui.KudoTextView;

import dorberel.common.entity.User;
import dorberel.common.ui.KudoFoTextView;

/**
 * Fills name, email, company and country icon from a User. Bit 0x1 means the user changed, and bit
 * 0x4 is the initial bind set by invalidateAll().
 */
public class ProfileBinding extends ProfileBindingBase {

    /**
     * Root layout from slot 0; only its tag is cleared.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 5 to 10 go to the views found by id; slots 1 to 4 hold the name, email, country icon
     * and company name views.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.headers, 5);
        viewsWithIds.put(R.id.headers_profile, 6);
        viewsWithIds.put(R.id.pbAccount, 7);
        viewsWithIds.put(R.id.logout, 8);
        viewsWithIds.put(R.id.pbLogout, 9);
        viewsWithIds.put(R.id.splash_tv_ver, 10);
    }

    private long dirtyFlags = -1L;

    public ProfileBinding(@NonNull DataBindingComponent bindingComponent,
                          @NonNull View root) {
        // 11 slots: the root, four bound views and six views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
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
            // 0x4 is inside the 0x5 mask, so the first pass writes all four views.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Id 13 sets the user and id 8 goes to setResource; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId,
                     @Nullable Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            setUser((User) variable);
        } else if (8 == variableId) {
            setResource((Resource) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Writes the field before setting bit 0x1, so the scheduled pass reads the new user, then
     * notifies property 13.
     */
    @Override
    public void setUser(@Nullable User user) {
        this.user = user;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setResource(@Nullable Resource resource) {
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String userCompanyName = null;
        String userCountryIcon = null;
        String userName = null;
        String userEmail = null;
        User user = this.user;

        if ((dirtyFlags & 0x5L) != 0) {
            // A null user leaves all four strings null, and the views are still written with them.
            if (user != null) {
                // read user.companyName
                userCompanyName = user.getCompanyName();
                // read user.countryIcon
                userCountryIcon = user.getCountryIcon();
                // read user.name
                userName = user.getName();
                // read user.email
                userEmail = user.getEmail();
            }
        }
        // Example: the flags are 0x4 after construction, and 0x4 & 0x5 = 4, so the views are
        // filled on the first pass even with no user.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.companyNameText, userCompanyName);
            TextViewBindingAdapter.setText(this.emailText, userEmail);
            ViewBindingAdapters.loadImage(this.countryIcon, userCountryIcon);
            TextViewBindingAdapter.setText(this.nameText, userName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Arguments follow the base constructor's parameter order, not slot order: logout is slot 8
     * but comes before the account progress bar in slot 7. The email view is slot 2 and the
     * company name view is slot 4.
     */
    private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[5]
                , (LinearLayout) bindings[6]
                , (KudoButton) bindings[8]
                , (ProgressBar) bindings[7]
                , (ProgressBar) bindings[9]
                , (KudoTextView) bindings[10]
                , (KudoFoTextView) bindings[4]
                , (KudoFoTextView) bindings[2]
                , (ImageView) bindings[3]
                , (KudoFoTextView) bindings[1]
        );
        // The root is cast and its tag cleared here, and the four bound views have their tags
        // cleared before setRootTag and invalidateAll.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.companyNameText.setTag(null);
        this.emailText.setTag(null);
        this.countryIcon.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
