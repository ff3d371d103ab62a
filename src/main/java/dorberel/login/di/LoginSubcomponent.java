/*
 * Connects LoginFoActivity to dagger.android member injection through AndroidInjector.
 */
package dorberel.login.di;

import dagger.android.AndroidInjector;
import dorberel.login.feature.LoginFoActivity;

/**
 * A sub component to inject LoginFoActivity
 */
public interface LoginSubcomponent extends AndroidInjector<LoginFoActivity> {

    public abstract class Builder extends AndroidInjector.Builder<LoginFoActivity> {
    }
}
