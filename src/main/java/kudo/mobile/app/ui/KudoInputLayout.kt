/*
 * Checks the text of the wrapped field against rules read from XML attributes or setters:
 * required, letters only, email, phone, minimum length and a numeric range. validate() handles an
 * empty required field itself and otherwise runs showValidationError. That method runs every
 * enabled check in a fixed order, so the message of the last failing check is the one shown. The
 * same check runs when the field loses focus with text in it, through a listener installed on
 * attach that wraps any listener already set. isValid holds the result of the latest check.
 */
package kudo.mobile.app.ui

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Patterns
import android.view.View
import com.google.android.material.textfield.TextInputLayout
import java.text.NumberFormat
import java.util.Locale
import java.util.regex.Pattern
import kudo.mobile.app.ui.widget.InputTextWatcher

class KudoInputLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextInputLayout(context, attrs, defStyleAttr) {
    /**
     * These flags and minLength are read once in init; only the numeric range, its messages, the
     * skip flag and isRequired can change later.
     */
    private val alphabeticOnly: Boolean
    private val emailFormat: Boolean
    private val phoneFormat: Boolean
    private val minLength: Int
    /**
     * Custom messages that replace the formatted default range messages when non-empty; null when
     * the attribute is absent.
     */
    private var minInputError: String? = null
    private var maxInputError: String? = null
    /**
     * Written by validate, showValidationError and setValid; the next check overwrites whatever
     * setValid stored.
     */
    private var isValid = true
    /**
     * When true, an empty required field still fails validate, but its error text is left as it
     * is.
     */
    private var requestToSkipEmptyErrorMessage = false

    private var originalFocusListener: View.OnFocusChangeListener? = null
    /**
     * Kept so a repeat attach can tell its own listener apart from one the caller set.
     */
    private var validatingFocusListener: View.OnFocusChangeListener? = null
    /**
     * Created on first use, which happens only when isRequired is true at attach.
     */
    private val requiredWatcher by lazy { InputTextWatcher(this) }
    var isRequired: Boolean
    /**
     * Zero, the default, in either limit turns the range check off, since it runs only when both
     * are above zero.
     */
    private var minValue: Int
    private var maxValue: Int

    /**
     * Compares the field's digits, not its raw text, against the limits. It returns the message
     * passed in unchanged when the value is in range, so an earlier check's message survives.
     * Example: text "Rp 1.500" gives 1500, and with minValue 2000 it returns the min message. No
     * digits, or more than an Int can hold, makes toInt throw NumberFormatException, which the
     * caller turns into the invalid-number message.
     */
    private fun resolveRangeError(validationError: String?): String? {
        var validationError = validationError
        if (numberInputOnly.toInt() < minValue) {
            validationError = resources.getString(
                R.string.error_number_smaller_than,
                formatCurrency(minValue.toDouble())
            )
            // A custom message, when set, wins over the default message that names the limit.
            if (!TextUtils.isEmpty(minInputError)) {
                validationError = minInputError
            }
        } else if (numberInputOnly.toInt() > maxValue) {
            validationError = resources.getString(
                R.string.error_number_larger_than,
                formatCurrency(maxValue.toDouble())
            )
            if (!TextUtils.isEmpty(maxInputError)) {
                validationError = maxInputError
            }
        }
        return validationError
    }

    private fun showValidationError() {
        var validationError: String? = null
        // With this flag empty text fails too, because the pattern needs at least one letter.
        if (alphabeticOnly) {
            validationError =
                if (!matchesAlphabetic(editText?.text)) resources.getString(R.string.error_alphabetic) else null
        }
        if (emailFormat) {
            // Email is the only format check skipped on empty text; the phone check fails on it.
            if (!TextUtils.isEmpty(editText?.text)) {
                if (!matchesEmailAddress(
                        editText?.text
                    )
                ) {
                    validationError = resources.getString(R.string.error_email_address)
                }
            }
        }
        if (phoneFormat) {
            if (!matchesPhoneNumber(context, editText?.text)) {
                validationError = resources.getString(R.string.error_phone_number)
            }
        }
        if (minLength > 0) {
            // A missing EditText counts as length zero and so fails any positive minimum.
            val length = editText?.text?.length ?: 0
            if (length < minLength) {
                validationError =
                    resources.getString(R.string.error_minimum_length_chars, minLength)
            }
        }
        if (minValue > 0 && maxValue > 0) {
            try {
                validationError = resolveRangeError(validationError)
            } catch (nfe: NumberFormatException) {
                validationError = resources.getString(R.string.error_invalid_number)
            }
        }
        // A null message both hides the error row and clears the text, which is how a passing
        // check removes an old error.
        isErrorEnabled = !TextUtils.isEmpty(validationError)
        error = validationError
        isValid = TextUtils.isEmpty(validationError)
    }

    fun validate(): Boolean {
        val text: Editable? = editText?.text
        // A missing EditText skips the required check and goes straight to the other rules.
        if (isRequired && text != null && text.isEmpty()) {
            if (!requestToSkipEmptyErrorMessage) {
                error = resources.getString(R.string.error_required)
            }
            isValid = false
        } else {
            // Reset first so a field that passes every rule ends valid; showValidationError sets
            // the final value.
            isValid = true
            showValidationError()
        }
        return isValid
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (editText != null) {
            // The watcher is added only if the field is required at attach time, and only once
            // however often the field is attached.
            if (isRequired) {
                editText?.removeTextChangedListener(requiredWatcher)
                editText?.addTextChangedListener(requiredWatcher)
            }
            // The existing focus listener is kept and still called after our check, so callers get
            // focus events as before. Empty text is not checked on blur. On a later attach our own
            // listener is still set, and the one it wrapped is kept.
            if (editText?.onFocusChangeListener !== validatingFocusListener) {
                originalFocusListener = editText?.onFocusChangeListener
            }
            validatingFocusListener =
                View.OnFocusChangeListener { v, hasFocus ->
                    if (!hasFocus) {
                        val text = editText?.text
                        if (text != null && text.length > 0) {
                            showValidationError()
                        }
                    }
                    originalFocusListener?.onFocusChange(v, hasFocus)
                }
            editText?.onFocusChangeListener = validatingFocusListener
        }
    }

    /**
     * Digits of the field with everything else removed: "1.500,-" gives "1500", and "abc" gives an
     * empty string.
     */
    private val numberInputOnly: String
        get() = (editText?.text?.toString() ?: "").replace("[^0-9]+".toRegex(), "")

    fun setMaxInputError(maxInputError: String) {
        this.maxInputError = maxInputError
    }

    /**
     * Range changes apply from the next validation; nothing is checked here.
     */
    fun setMaxInputValue(newMaxInputValue: Int) {
        maxValue = newMaxInputValue
    }

    fun setMinInputError(minInputError: String) {
        this.minInputError = minInputError
    }

    fun setMinInputValue(newMinInputValue: Int) {
        minValue = newMinInputValue
    }

    fun setRequestToSkipEmptyErrorMessage(skipEmptyErrorMessage: Boolean) {
        requestToSkipEmptyErrorMessage = skipEmptyErrorMessage
    }

    /**
     * Only overrides the stored flag until the next check recomputes it.
     */
    fun setValid(valid: Boolean) {
        isValid = valid
    }

    companion object {
        /**
         * Indonesian locale, so range limits in messages appear as rupiah amounts in that locale's
         * style.
         */
        private val DEFAULT_LOCALE = Locale("in", "ID")

        private fun formatCurrency(price: Double): String {
            return NumberFormat.getCurrencyInstance(DEFAULT_LOCALE).format(price)
        }

        private fun matchesEmailAddress(email: CharSequence?): Boolean {
            return Patterns.EMAIL_ADDRESS.matcher(email).matches()
        }

        private fun matchesAlphabetic(alphabetic: CharSequence?): Boolean {
            // Must start with a letter, then letters or spaces: "ab cd" matches, while " ab" and
            // "ab1" do not.
            return Pattern.compile("[a-zA-Z][a-zA-Z ]*").matcher(alphabetic).matches()
        }

        private fun matchesPhoneNumber(
            context: Context,
            phoneNumber: CharSequence?
        ): Boolean {
            val length = phoneNumber?.length ?: 0
            // Needs a leading 0, a match of the platform phone pattern and a length from 10 to the
            // resource maximum, both inclusive. The length counts every character, separators
            // included. A null number becomes the string "null" and fails the leading-0 test.
            return phoneNumber.toString().startsWith("0") && Patterns.PHONE.matcher(phoneNumber)
                .matches() && length >= 10 && length <= context.resources
                .getInteger(R.integer.maximum_phone_number_length)
        }
    }

    init {
        // Attributes missing from XML default to false or 0, which turns the matching rule off;
        // the array is recycled once all of them are read.
        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.KudoInputLayout)
        alphabeticOnly = styledAttributes.getBoolean(R.styleable.KudoInputLayout_alphabeticOnly, false)
        emailFormat = styledAttributes.getBoolean(R.styleable.KudoInputLayout_emailFormat, false)
        phoneFormat = styledAttributes.getBoolean(R.styleable.KudoInputLayout_phoneFormat, false)
        isRequired = styledAttributes.getBoolean(R.styleable.KudoInputLayout_required, false)
        minLength = styledAttributes.getInt(R.styleable.KudoInputLayout_minLength, 0)
        minValue = styledAttributes.getInt(R.styleable.KudoInputLayout_minValue, 0)
        maxValue = styledAttributes.getInt(R.styleable.KudoInputLayout_maxValue, 0)
        minInputError = styledAttributes.getString(R.styleable.KudoInputLayout_minInputError)
        maxInputError = styledAttributes.getString(R.styleable.KudoInputLayout_maxInputError)
        styledAttributes.recycle()
    }
}
