/*
 * Chooses the AppRepository for a country name. Only the exact, case-sensitive strings "vietnam"
 * and "indonesia" get their own repository; any other name, such as "Vietnam" or "thailand", gets
 * the default.
 */
package kudo.mex.app.data;

public class RepositoryProvider {
    private final DefaultRepository defaultRepository;
    private final VietnamRepository vietnamRepository;
    private final IndonesiaRepository indonesiaRepository;

    RepositoryProvider(DefaultRepository defaultRepository, VietnamRepository vietnamRepository, IndonesiaRepository indonesiaRepository) {
        this.defaultRepository = defaultRepository;
        this.vietnamRepository = vietnamRepository;
        this.indonesiaRepository = indonesiaRepository;
    }

    public AppRepository getRepository(String countryName) {
        // A switch on a null String throws NullPointerException, so callers must pass a non-null
        // name.
        switch (countryName) {
            case "vietnam":
                return vietnamRepository;
            case "indonesia":
                return indonesiaRepository;
            default:
                return defaultRepository;
        }
    }
}
