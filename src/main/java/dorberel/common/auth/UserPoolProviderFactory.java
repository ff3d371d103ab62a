/*
 * A Dagger factory that builds a UserPoolProvider from four injected providers. The static create
 * method only wraps the providers and resolves nothing. get() calls each provider once and passes
 * the three pools and the preferences into the UserPoolProvider constructor. Every get() call
 * returns a new UserPoolProvider, and whether the pools inside are shared depends on how the
 * supplied providers scope them.
 */
package dorberel.common.auth;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;

import dagger.internal.Factory;
import javax.inject.Provider;
import dorberel.common.prefs.UserPreferences;

public final class UserPoolProviderFactory implements Factory<UserPoolProvider> {

    /**
     * Kept unresolved so that building the pools is put off until get().
     */
    private final Provider<CognitoUserPool> defaultPoolProvider;
    private final Provider<CognitoUserPool> vietnamPoolProvider;
    private final Provider<CognitoUserPool> indonesiaPoolProvider;
    /**
     * Supplies the preferences from which UserPoolProvider reads the country on each lookup.
     */
    private final Provider<UserPreferences> countrySource;

    public UserPoolProviderFactory(
            final Provider<CognitoUserPool> defaultPoolProvider,
            final Provider<CognitoUserPool> vietnamPoolProvider,
            final Provider<CognitoUserPool> indonesiaPoolProvider,
            final Provider<UserPreferences> countrySource) {

        this.defaultPoolProvider = defaultPoolProvider;
        this.vietnamPoolProvider = vietnamPoolProvider;
        this.indonesiaPoolProvider = indonesiaPoolProvider;
        this.countrySource = countrySource;
    }

    public static UserPoolProviderFactory create(
            final Provider<CognitoUserPool> defaultPoolProvider,
            final Provider<CognitoUserPool> vietnamPoolProvider,
            final Provider<CognitoUserPool> indonesiaPoolProvider,
            final Provider<UserPreferences> countrySource
    ) {
        return new UserPoolProviderFactory(
                defaultPoolProvider,
                vietnamPoolProvider,
                indonesiaPoolProvider,
                countrySource
        );
    }

    @Override
    public UserPoolProvider get() {
        // The argument order must match the constructor: default, vietnam, indonesia, then
        // preferences. Swapping two pools would send one country's users to another country's
        // pool.
        return new UserPoolProvider(
                defaultPoolProvider.get(),
                vietnamPoolProvider.get(),
                indonesiaPoolProvider.get(),
                countrySource.get()
        );
    }
}
