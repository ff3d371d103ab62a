package dorberel.insight.data;

import dorberel.common.prefs.UserPreferences;

/**
 * Produces a UserPrefSource wrapping the UserPreferences from commonProvider.
 */
public final class CommonServiceFactory implements dagger.internal.Factory<UserPrefSource> {
    private final javax.inject.Provider<UserPreferences> commonProvider;

    public CommonServiceFactory(javax.inject.Provider<UserPreferences> commonProvider) {
        this.commonProvider = commonProvider;
    }
    @Override
    public UserPrefSource get() {
        // Builds a fresh UserPrefSource on every call; nothing here caches it.
        return new UserPrefSource(commonProvider.get());
    }

    public static CommonServiceFactory create(javax.inject.Provider<UserPreferences> common){
        return new CommonServiceFactory(common);
    }
}
