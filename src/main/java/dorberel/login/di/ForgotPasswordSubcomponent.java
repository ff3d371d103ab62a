/*
 * Same shape for ForgotPasswordFoActivity: an AndroidInjector whose abstract Builder is seeded
 * with the activity before it builds.
 */
package dorberel.login.di;

import dagger.android.AndroidInjector;
import dorberel.login.feature.ForgotPasswordFoActivity;

/**
 * A sub component to inject ForgotPasswordFoActivity
 */
public interface ForgotPasswordSubcomponent extends AndroidInjector<ForgotPasswordFoActivity> {

    public abstract class Builder extends AndroidInjector.Builder<ForgotPasswordFoActivity> {
    }
}
