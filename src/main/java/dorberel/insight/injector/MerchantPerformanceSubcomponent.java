/*
 * Injector type for MerchantPerformanceActivity. The nested abstract Builder inherits
 * AndroidInjector.Builder, so the activity is seeded before build produces the injector.
 */
package dorberel.insight.injector;

import dagger.android.AndroidInjector;
import dorberel.insight.feature.merchantperformance.MerchantPerformanceActivity;

/**
 * A sub component to inject MerchantPerformanceActivity
 */
public interface MerchantPerformanceSubcomponent extends AndroidInjector<MerchantPerformanceActivity> {

    public abstract class Builder extends AndroidInjector.Builder<MerchantPerformanceActivity> {
    }
}
