/*
 * Gives SUCCESS, ERROR and LOADING the case numbers 1, 2 and 3 by ordinal, so they hold if
 * ResourceStatus is reordered; any other constant reads 0.
 */
package dorberel.insight.feature.merchantlist;

public final class MerchantListStatusSwitchMap {
  public static final int[] statusMap = new int[app.core.common.data.resource.ResourceStatus.values().length];

  static {
    statusMap[app.core.common.data.resource.ResourceStatus.SUCCESS.ordinal()] = 1;
    statusMap[app.core.common.data.resource.ResourceStatus.ERROR.ordinal()] = 2;
    statusMap[app.core.common.data.resource.ResourceStatus.LOADING.ordinal()] = 3;
  }
}
