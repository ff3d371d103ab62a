/*
 * Callback through which DashboardAdapter reports a tapped menu tile; DashboardFragment implements
 * it.
 */
package kudo.mex.app.dashboard;

import dorberel.common.entity.Menu;

public interface MenuListener {
    void onMenuSelected(Menu menu);
}
