/*
 * Both statusMap and statusMapAlt hold the same numbers by ResourceStatus ordinal, SUCCESS 1,
 * ERROR 2 and LOADING 3, so a caller gets those case numbers from either, and any other constant
 * reads 0.
 */
package dorberel.insight.feature.merchantdetail;

import app.core.common.data.resource.ResourceStatus;

public final class MerchantDetailStatusSwitchMap {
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
