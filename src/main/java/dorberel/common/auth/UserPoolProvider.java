/*
 * Picks one of three Cognito user pools from the country stored in user preferences. The country
 * is read again on every getUserPool call, so a change takes effect without rebuilding the
 * provider.
 */
package dorberel.common.auth;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;

import dorberel.common.prefs.UserPreferences;

public class UserPoolProvider {

    private final CognitoUserPool defaultPool;
    private final CognitoUserPool vietnamPool;
    private final CognitoUserPool indonesiaPool;
    private final UserPreferences countryProvider;

    /**
     * Package-private, so construction goes through code in this package such as
     * UserPoolProviderFactory.
     */
    UserPoolProvider(
            final CognitoUserPool defaultPool,
            final CognitoUserPool vietnamPool,
            final CognitoUserPool indonesiaPool,
            final UserPreferences countryProvider) {
        this.defaultPool = defaultPool;
        this.vietnamPool = vietnamPool;
        this.indonesiaPool = indonesiaPool;
        this.countryProvider = countryProvider;
    }

    public CognitoUserPool getUserPool() {
        final String country = countryProvider.getCountry();
        // Only the exact lowercase strings "vietnam" and "indonesia" select regional pools; any
        // other value falls back to the default pool.
        switch (country) {
            case "vietnam":
                return vietnamPool;
            case "indonesia":
                return indonesiaPool;
            default:
                return defaultPool;
        }
    }
}
