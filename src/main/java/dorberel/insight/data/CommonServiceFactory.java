package dorberel.insight.data;

import dorberel.common.prefs.UserPreferences;

/**
 * Produces a UserPrefSource wrapping the UserPreferences from commonProvider.
 */
public final class CommonServiceFactory implements j.a.c<UserPrefSource> {
    private final n.a.a<UserPreferences> commonProvider;

    public CommonServiceFactory(n.a.a<UserPreferences> commonProvider) {
        this.commonProvider = commonProvider;
    }
    @Override
    public UserPrefSource get() {
        // Builds a fresh UserPrefSource on every call; nothing here caches it.
        return new UserPrefSource(commonProvider.get());
    }

    public static CommonServiceFactory create(n.a.a<UserPreferences> common){
        return new CommonServiceFactory(common);
    }
}
