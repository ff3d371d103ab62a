/*
 * Declares the AndroidInjector for EmbedReportFragment. The nested Builder extends
 * AndroidInjector.Builder to seed the fragment before building.
 */
package dorberel.insight.injector;

import dagger.android.AndroidInjector;
import dorberel.insight.webview.EmbedReportFragment;

/**
 * A sub component to inject EmbedReportFragment
 */
public interface ScreenFragmentSubcomponent extends AndroidInjector<EmbedReportFragment> {

    public abstract class Builder extends AndroidInjector.Builder<EmbedReportFragment> {
    }
}
