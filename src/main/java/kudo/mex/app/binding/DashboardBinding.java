/*
 * Shows a user's name, company name and country icon in a dashboard header. setUser or
 * setVariable(13, ...) stores the User, sets dirty bit 0x1 and requests a rebind; executeBindings
 * then reads the three fields and writes them to two text views and an image view through the
 * binding adapters. The progress bar and recycler view are mapped into base class fields but get
 * no values here.
 */
package kudo.mex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.core.common.data.vo.Resource;

import kudo.mex.app.R;
import kudo.mex.app.adapter.ViewBindingAdapters;
import kudo.mex.app.ui.ExpandedRecyclerView;

import dorberel.common.entity.User;
import dorberel.common.ui.KudoFoTextView;

/**
 * Fills the dashboard header from a User. Bit 0x1 means the user changed, and bit 0x4 is the
 * initial bind set by invalidateAll().
 */
public class DashboardBinding extends DashboardBindingBase {

    /**
     * Root view from slot 0; only its tag is cleared.
     */
    @NonNull
    private final ScrollView rootScrollView;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Gives the three views found by id the array slots 4, 5 and 6; slots 1 to 3 hold the name,
     * country icon and company name views that the private constructor reads.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.headers_dashboard, 4);
        viewsWithIds.put(R.id.pbDashboard, 5);
        viewsWithIds.put(R.id.recViewItem, 6);
    }

    private long dirtyFlags = -1L;

    /**
     * 7 is the size of the slot array: the root, three bound views and three views mapped by id.
     */
    public DashboardBinding(@NonNull DataBindingComponent bindingComponent,
                            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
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
            // 0x4 falls inside the 0x5 mask in executeBindings(), so the first pass writes the
            // views even if setUser was never called.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Id 13 sets the user and id 8 goes to setResource; any other id returns false. A value of the
     * wrong type for either id throws ClassCastException at the cast.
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
     * Stores the user before setting bit 0x1, so the scheduled pass reads the new value, then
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
        User user = this.user;

        // 0x5 is the user bit 0x1 plus the initial bit 0x4 from invalidateAll().
        if ((dirtyFlags & 0x5L) != 0) {
            // For a null user the three strings stay null, and the views below are still written
            // with those null values rather than skipped.
            if (user != null) {
                // read user.companyName
                userCompanyName = user.getCompanyName();
                // read user.countryIcon
                userCountryIcon = user.getCountryIcon();
                // read user.name
                userName = user.getName();
            }
        }
        // Example: setUser(u) gives flags 0x1, and 0x1 & 0x5 = 1, so the views are written; flags
        // of 0 leave them as they are.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.companyNameText, userCompanyName);
            ViewBindingAdapters.loadImage(this.countryIcon, userCountryIcon);
            TextViewBindingAdapter.setText(this.nameText, userName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Slots 4 to 6 are the id-mapped header, progress bar and recycler view; slots 3, 2 and 1 are
     * the company name, country icon and name views. Tags on the bound views are cleared, the root
     * is tagged with this binding, and then invalidateAll() requests the first pass.
     */
    private DashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[4]
                , (ProgressBar) bindings[5]
                , (ExpandedRecyclerView) bindings[6]
                , (KudoFoTextView) bindings[3]
                , (ImageView) bindings[2]
                , (KudoFoTextView) bindings[1]
        );
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.companyNameText.setTag(null);
        this.countryIcon.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
