/*
 * Gson target whose menus list is read from the "menus" JSON key.
 */
package dorberel.common.entity

import com.google.gson.annotations.SerializedName

class MenuResponse {

  @SerializedName("menus")
  var menus: List<Menu> = emptyList()
}
