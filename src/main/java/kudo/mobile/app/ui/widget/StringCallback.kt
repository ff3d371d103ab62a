/*
 * Single-method callback that receives one String value through accept.
 */
package kudo.mobile.app.ui.widget

interface StringCallback {

  fun accept(value: String)
}
