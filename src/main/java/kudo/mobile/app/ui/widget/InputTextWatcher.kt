/*
 * Watches an input's text and flags the wrapping layout with a required-field error when a
 * required field is left empty. Each counted text change runs validate, which sets the layout's
 * error message and, for a KudoInputLayout, its valid flag, then reports the layout's own
 * validate() result to any listener.
 */
package kudo.mobile.app.ui.widget

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout
import kudo.mobile.app.ui.KudoInputLayout
import kudo.mobile.app.ui.Messages

class InputTextWatcher(inputLayout: TextInputLayout) : TextWatcher {
  private var listener: ValidationListener? = null
  private var inputLayout: TextInputLayout? = inputLayout

  /**
   * Only a KudoInputLayout can be required; any other layout counts as optional, so its text is
   * always valid.
   */
  private val isRequiredField: Boolean
    get() {
      val layout = inputLayout
      return if (layout is KudoInputLayout) {
        layout.isRequired
      } else false
    }

  private fun isValidText(text: CharSequence): Boolean {
    return !isRequiredField || !TextUtils.isEmpty(text)
  }

  private fun validate(text: CharSequence) {
    inputLayout?.isErrorEnabled = !isValidText(text)
    inputLayout?.error = if (isValidText(text)) null else inputLayout!!.context.getString(Messages.requiredField)
    val layout = inputLayout
    if (layout is KudoInputLayout) {
      layout.setValid(isValidText(text))
    }
    if (listener != null) {
      listener!!.onValidated((inputLayout as KudoInputLayout).validate(), inputLayout as KudoInputLayout)
    }
  }

  override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

  override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    // Skips the change where start, before and count are all zero, such as setting empty text on a
    // field that is already empty.
    if (!EmptyTextChecker.isEmpty(start, before, count)) {
      validate(s)
    }
  }

  override fun afterTextChanged(s: Editable) {}

  interface ValidationListener {

    fun onValidated(isValid: Boolean, input: TextInputLayout)
  }

  companion object EmptyTextChecker {

    fun isEmpty(start: Int, before: Int, count: Int): Boolean {
      return start == 0 && before == 0 && count == 0
    }
  }
}
