/*
 * Injector type for MerchantDetailActivity. The nested abstract Builder reuses
 * AndroidInjector.Builder, seeding the activity before build returns the injector.
 */
package dorberel.insight.injector;

import dagger.android.AndroidInjector;
import dorberel.insight.feature.merchantdetail.MerchantDetailActivity;

/**
 * A sub component to inject MerchantDetailActivity
 */
public interface MerchantDetailSubcomponent extends AndroidInjector<MerchantDetailActivity> {

    public abstract class Builder extends AndroidInjector.Builder<MerchantDetailActivity> {
    }
}
