package dorberel.common.prefs;

import android.content.Context;

import j.a.c;

/**
 * Every get() builds a new UserPreferences, fetching the Context from the provider each time.
 */
public final class UserPreferencesFactory implements c<UserPreferences> {
  private final n.a.a<Context> contextProvider;

  public UserPreferencesFactory(n.a.a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserPreferences get() {
    return new UserPreferences(contextProvider.get());
  }

  public static UserPreferencesFactory create(n.a.a<Context> contextProvider) {
    return new UserPreferencesFactory(contextProvider);
  }
}
