/*
 * Declares the dagger.android injector for AccountFragment, with an empty Builder bound to that
 * fragment type.
 */
package kudo.mex.app.di;

import dagger.android.AndroidInjector;
import kudo.mex.app.account.AccountFragment;

public interface AccountFragmentAndroidInjector extends AndroidInjector<AccountFragment> {

    abstract class Builder extends AndroidInjector.Builder<AccountFragment> {
    }
}
