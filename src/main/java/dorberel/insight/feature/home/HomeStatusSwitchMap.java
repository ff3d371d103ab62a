/*
 * Two arrays, statusMap and statusMapAlt, each give SUCCESS 1, ERROR 2 and LOADING 3 by
 * ResourceStatus ordinal. Both are sized from values(), so every constant has a slot, and unlisted
 * ones read 0.
 */
package dorberel.insight.feature.home;

import app.core.common.data.resource.ResourceStatus;

public final class HomeStatusSwitchMap {
  public static final int[] statusMap = new int[ResourceStatus.values().length];

  public static final int[] statusMapAlt = new int[ResourceStatus.values().length];

  static {
    statusMapAlt[ResourceStatus.SUCCESS.ordinal()] = 1;
    statusMapAlt[ResourceStatus.ERROR.ordinal()] = 2;
    statusMapAlt[ResourceStatus.LOADING.ordinal()] = 3;
  }

  static {
    statusMap[ResourceStatus.SUCCESS.ordinal()] = 1;
    statusMap[ResourceStatus.ERROR.ordinal()] = 2;
    statusMap[ResourceStatus.LOADING.ordinal()] = 3;
  }
}
