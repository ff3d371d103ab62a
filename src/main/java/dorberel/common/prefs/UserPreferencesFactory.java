/*
 * Supplies UserPreferences to Dagger. Each get call asks the context provider for a Context and
 * builds a new instance without caching it; create is a static shortcut to the constructor.
 */
package dorberel.common.prefs;

import javax.inject.Provider;

import android.content.Context;

import dagger.internal.Factory;

public final class UserPreferencesFactory implements Factory<UserPreferences> {
  private final Provider<Context> contextProvider;

  public UserPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserPreferences get() {
    return new UserPreferences(contextProvider.get());
  }

  public static UserPreferencesFactory create(Provider<Context> contextProvider) {
    return new UserPreferencesFactory(contextProvider);
  }
}
