/*
 * Gives SUCCESS, ERROR and LOADING the fixed case numbers 1, 2 and 3, indexed by ordinal, so the
 * numbers hold if ResourceStatus is reordered; any other constant reads 0.
 */
package dorberel.insight.feature.dashboard.di;

public final class StatusSwitchMap {
  public static final int[] statusMap = new int[app.core.common.data.resource.ResourceStatus.values().length];

  static {
    statusMap[app.core.common.data.resource.ResourceStatus.SUCCESS.ordinal()] = 1;
    statusMap[app.core.common.data.resource.ResourceStatus.ERROR.ordinal()] = 2;
    statusMap[app.core.common.data.resource.ResourceStatus.LOADING.ordinal()] = 3;
  }
}
