package dorberel.common.entity

import i.a.b.y.c

/**
 * menus starts as an empty list rather than null until assigned.
 */
class MenuResponse {

  @c("menus")
  var menus: List<Menu> = emptyList()
}
