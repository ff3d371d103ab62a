/*
 * Dagger factory that wraps the UserPreferences from its provider in a new UserPrefSource on every
 * get. create forwards to the constructor.
 */
package dorberel.insight.data;

import dorberel.common.prefs.UserPreferences;

public final class UserPrefSource_Factory implements dagger.internal.Factory<UserPrefSource> {
    private final javax.inject.Provider<UserPreferences> commonProvider;

    public UserPrefSource_Factory(javax.inject.Provider<UserPreferences> commonProvider) {
        this.commonProvider = commonProvider;
    }
    @Override
    public UserPrefSource get() {
        // The preferences object is requested from the provider on each call.
        return new UserPrefSource(commonProvider.get());
    }

    public static UserPrefSource_Factory create(javax.inject.Provider<UserPreferences> common){
        return new UserPrefSource_Factory(common);
    }
}
