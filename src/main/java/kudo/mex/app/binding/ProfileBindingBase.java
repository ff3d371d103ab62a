/*
 * Abstract binding base holding the profile screen's views and the User bound to them. The
 * constructor stores the logout button, two progress bars, the version text and four user detail
 * views as public fields. The subclass passes the views from its mapped bindings and implements
 * setUser to store the user and schedule a rebind.
 */
package kudo.mex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kudo.mobile.app.ui.KudoButton;
import kudo.mobile.app.ui.KudoTextView;

import dorberel.common.entity.User;
import dorberel.common.ui.KudoFoTextView;

/**
 * Binding base for the user profile layout.
 */
public abstract class ProfileBindingBase extends ViewDataBinding {

    @NonNull
    public final KudoButton logoutButton;
    @NonNull
    public final ProgressBar accountProgress;
    @NonNull
    public final ProgressBar logoutProgress;
    @NonNull
    public final KudoTextView versionText;
    @NonNull
    public final KudoFoTextView companyNameText;
    @NonNull
    public final KudoFoTextView emailText;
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
     * Parameters fill fields under other names: logout fills logoutButton, pbAccount fills
     * accountProgress, pbLogout fills logoutProgress, splashTvVer fills versionText, tvCompanyName
     * fills companyNameText, tvEmail fills emailText, tvFlag fills countryIcon and tvInit fills
     * nameText.
     */
    protected ProfileBindingBase(Object _bindingComponent,
                                 View _root,
                                 int _localFieldCount,
                                 @NonNull RelativeLayout headers,
                                 @NonNull LinearLayout headersProfile,
                                 @NonNull KudoButton logout,
                                 @NonNull ProgressBar pbAccount,
                                 @NonNull ProgressBar pbLogout,
                                 @NonNull KudoTextView splashTvVer,
                                 @NonNull KudoFoTextView tvCompanyName,
                                 @NonNull KudoFoTextView tvEmail,
                                 @NonNull ImageView tvFlag,
                                 @NonNull KudoFoTextView tvInit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoutButton = logout;
        this.accountProgress = pbAccount;
        this.logoutProgress = pbLogout;
        this.versionText = splashTvVer;
        this.companyNameText = tvCompanyName;
        this.emailText = tvEmail;
        this.countryIcon = tvFlag;
        this.nameText = tvInit;
    }

    /**
     * Implementations store the user, set a dirty bit and request a rebind.
     */
    public abstract void setUser(@Nullable User user);
}
