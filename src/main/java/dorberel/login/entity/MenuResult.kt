/*
 * Gson-mapped menu response whose menu list defaults to empty when its JSON key is absent.
 */
package dorberel.login.entity

import com.google.gson.annotations.SerializedName
import dorberel.common.entity.Menu

class MenuResult {
    @SerializedName("getMobileMenu")
    var menus: List<Menu> = emptyList()
}
