/*
 * Declares the AndroidInjector for MerchantListActivity. Its nested Builder extends
 * AndroidInjector.Builder, which takes the activity instance before build.
 */
package dorberel.insight.injector;

import dagger.android.AndroidInjector;
import dorberel.insight.feature.merchantlist.MerchantListActivity;

/**
 * A sub component to inject MerchantListActivity
 */
public interface MerchantListSubcomponent extends AndroidInjector<MerchantListActivity> {

    public abstract class Builder extends AndroidInjector.Builder<MerchantListActivity> {
    }
}
