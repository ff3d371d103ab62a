/*
 * Forwards each edit of one EditText to a listener as the full new text together with that view,
 * so one listener can tell several fields apart; the before and after hooks do nothing.
 */
package kudo.mobile.app.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class EditTextWatcher(
    private val view: EditText, private val listener: TextChangeListener
) : TextWatcher {
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        listener.onValueChanged(view, s.toString())
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable) {}

    interface TextChangeListener {
        fun onValueChanged(
            view: EditText?,
            text: String?
        )
    }
}
