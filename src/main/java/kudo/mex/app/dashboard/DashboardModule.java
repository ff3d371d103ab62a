/*
 * Supplies a new DashboardAdapter on every provideAdapter call.
 */
package kudo.mex.app.dashboard;

public class DashboardModule {

    DashboardAdapter provideAdapter() {
        return new DashboardAdapter();
    }
}
