/*
 * Connects LoginNewPasswordActivity to dagger.android member injection.
 */
package dorberel.login.di;

import dagger.android.AndroidInjector;
import dorberel.login.feature.LoginNewPasswordActivity;

/**
 * A sub component to inject LoginNewPasswordActivity
 */
public interface LoginNewPasswordSubcomponent extends AndroidInjector<LoginNewPasswordActivity> {

    /**
     * Has no members; seedInstance and build come from AndroidInjector.Builder.
     */
    public abstract class Builder extends AndroidInjector.Builder<LoginNewPasswordActivity> {
    }
}
