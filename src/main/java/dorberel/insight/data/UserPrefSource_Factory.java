package dorberel.insight.data;

import dagger.internal.Factory;
import javax.inject.Provider;

import dorberel.common.prefs.UserPreferences;

/**
 * Produces a UserPrefSource wrapping the UserPreferences from commonProvider.
 */
public final class UserPrefSource_Factory implements Factory<UserPrefSource> {
    private final Provider<UserPreferences> commonProvider;

    public UserPrefSource_Factory(Provider<UserPreferences> commonProvider) {
        this.commonProvider = commonProvider;
    }
    @Override
    public UserPrefSource get() {
        // Builds a fresh UserPrefSource on every call; nothing here caches it.
        return new UserPrefSource(commonProvider.get());
    }

    public static UserPrefSource_Factory create(Provider<UserPreferences> common){
        return new UserPrefSource_Factory(common);
    }
}
