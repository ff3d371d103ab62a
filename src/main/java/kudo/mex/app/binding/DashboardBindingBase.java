/*
 * Abstract binding base holding the dashboard's progress bar, recycler view, the two header text
 * views and the country icon, plus the User the subclass binds to them. Subclasses pass the views
 * from their mapped bindings and implement setUser.
 */
package kudo.mex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kudo.mex.app.ui.ExpandedRecyclerView;

import dorberel.common.entity.User;
import dorberel.common.ui.KudoFoTextView;

public abstract class DashboardBindingBase extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ExpandedRecyclerView recyclerView;
    @NonNull
    public final KudoFoTextView companyNameText;
    @NonNull
    public final ImageView countryIcon;
    @NonNull
    public final KudoFoTextView nameText;
    /**
     * Current user; null until setUser runs.
     */
    @Nullable
    protected User user;

    /**
     * Parameter names differ from field names: loadingDashboard fills progressBar, recViewItem
     * fills recyclerView, tvCompanyName fills companyNameText, tvFlag fills countryIcon and tvInit
     * fills nameText.
     */
    protected DashboardBindingBase(@NonNull Object bindingComponent,
                                   @NonNull View root,
                                   int localFieldCount,
                                   @NonNull LinearLayout headersDashboard,
                                   @NonNull ProgressBar loadingDashboard,
                                   @NonNull ExpandedRecyclerView recViewItem,
                                   @NonNull KudoFoTextView tvCompanyName,
                                   @NonNull ImageView tvFlag,
                                   @NonNull KudoFoTextView tvInit) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = loadingDashboard;
        this.recyclerView = recViewItem;
        this.companyNameText = tvCompanyName;
        this.countryIcon = tvFlag;
        this.nameText = tvInit;
    }

    /**
     * Implementations store the user, set a dirty bit and request a rebind.
     */
    public abstract void setUser(@Nullable User user);
}
