/*
 * Declares a dagger.android injector for TopMerchantFragment. Its nested abstract Builder extends
 * AndroidInjector.Builder, which seeds the fragment before build.
 */
package dorberel.insight.injector;

import dagger.android.AndroidInjector;
import dorberel.insight.feature.dashboard.di.TopMerchantFragment;

/**
 * A sub component to inject TopMerchantFragment
 */
public interface DashboardFragmentSubcomponent extends AndroidInjector<TopMerchantFragment> {

    public abstract class Builder extends AndroidInjector.Builder<TopMerchantFragment> {
    }
}
