/*
 * Wraps a KudoInputLayout and a clear button inside a RelativeLayout, and routes any EditText
 * child into the inner layout instead of adding it here. A text watcher on that EditText shows the
 * clear button while there is text and hides it when the field is empty. Tapping the button
 * empties the field and drops any error. Counter, error, hint and enabled setters are forwarded to
 * the inner layout. The init block adds the inner layout, then the button, before any inflated
 * children arrive through addView.
 */
package kudo.mobile.app.ui

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.ParcelableCompat
import androidx.core.os.ParcelableCompatCreatorCallbacks
import androidx.customview.view.AbsSavedState

class KudoClearableTextInputLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Built lazily from the wrapper's own attributes and default style, so XML attributes set on
     * the wrapper also configure the inner layout.
     */
    private val inputLayout: KudoInputLayout by lazy {
        KudoInputLayout(context, attrs, defStyleAttr)
    }
    /**
     * Null until an EditText child is added; a later EditText replaces this reference while the
     * earlier one stays in the inner layout.
     */
    var editText: EditText? = null
        private set

    private var clearButton: ImageView? = null
    /**
     * Last result of the watcher, read back when instance state is restored.
     */
    private var textPresent: Boolean = false

    private val clearClickListener by lazy {
        object: OnClickListener {
            override fun onClick(v: View) {
                clearText()
            }
        }
    }

    private val textWatcher by lazy {
        object: TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // For example, typing "a" makes this true and shows the button; deleting back to
                // "" makes it false and sets GONE.
                textPresent = s.toString().isNotEmpty()
                setClearButtonVisibility(textPresent)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        }
    }

    /**
     * An EditText is moved into the inner layout, ignoring index and params; other views are added
     * to this RelativeLayout as usual.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        when(child) {
            is EditText -> {
                inputLayout?.addView(child)
                editText = child
                editText?.addTextChangedListener(textWatcher)
            }
            else -> super.addView(child, index, params)
        }
    }

    init {
        // Lets this wrapper's drawable state follow its children, for example the focused state of
        // the EditText.
        setAddStatesFromChildren(true)
        val params = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // A fixed id gives the inner layout a stable key so the framework saves and restores its
        // view state.
        inputLayout.id = ViewIds.inputLayout
        addView(inputLayout, params)
        // Added after the inner layout, so the button is drawn above it at the right edge.
        initClearButton(context)
    }

    private fun initClearButton(context: Context) {
        clearButton = AppCompatImageView(context).apply {
            setImageResource(DrawableIds.closeIcon)
            alpha = .54f
            visibility = View.GONE
            id = ViewIds.clearButton
            layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
                it.addRule(ALIGN_PARENT_RIGHT, TRUE)
                val endMargin = getResources().getDimension(
                        DimenIds.endMargin).toInt()
                it.setMargins(0, getResources().getDimension(
                        DimenIds.topMargin).toInt(), endMargin, 0)
            }
            setOnClickListener(clearClickListener)
        }
        addView(clearButton)
    }

    private fun clearText() {
        // Focus first, then empty the text; setText fires the watcher, which hides the button.
        editText?.requestFocus()
        editText?.setText("")
        // Error state is cleared too, so an emptied field shows no stale message.
        inputLayout.isErrorEnabled = false;
        inputLayout.error = null;
    }

    private fun setClearButtonVisibility(isVisible: Boolean) {
        if (isVisible) {
            clearButton?.visibility = View.VISIBLE
        } else {
            clearButton?.visibility = View.GONE
        }
    }

    fun setCounterEnabled(counterEnabled: Boolean) {
        inputLayout?.isCounterEnabled = counterEnabled
    }

    // Does nothing; the input layout's counter length is left unchanged.
    fun setCounterMaxLength(length: Int) {
    }

    fun getCounterMaxLength(): Int {
        return inputLayout?.counterMaxLength ?: 0
    }

    override fun setEnabled(isEnabled: Boolean) {
        inputLayout?.isEnabled = isEnabled
        super.setEnabled(isEnabled)
    }

    fun setError(error: CharSequence?) {
        inputLayout?.error = error
    }

    fun getError(): CharSequence? {
        return inputLayout?.error
    }

    fun setErrorEnabled(enabled: Boolean) {
        inputLayout?.isErrorEnabled = enabled
    }

    fun setErrorTextAppearance(resId: Int) {
        inputLayout?.setErrorTextAppearance(resId)
    }

    fun setHint(hint: CharSequence?) {
        inputLayout?.hint = hint
    }

    fun getHint() : CharSequence? {
        return inputLayout?.hint
    }

    fun setHintAnimationEnabled(enabled: Boolean) {
        inputLayout?.isHintAnimationEnabled = enabled
    }

    fun setHintEnabled(enabled: Boolean) {
        inputLayout?.isHintEnabled = enabled
    }

    fun setHintTextAppearance(resId: Int) {
        inputLayout?.setHintTextAppearance(resId)
    }

    fun getTextInputLayout() : KudoInputLayout {
        return inputLayout
    }

    /**
     * Only the parent state is saved; textPresent is not written here.
     */
    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val ss = SavedState(superState!!)
        return ss
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        val ss = state;
        super.onRestoreInstanceState(ss.superState);
        // textPresent is not parcelled, so this reuses whatever value the field holds in this
        // instance.
        setClearButtonVisibility(textPresent)
        requestLayout();
    }

    /**
     * Holds nothing beyond the parent state; writeToParcel only delegates to AbsSavedState.
     */
    class SavedState: AbsSavedState {

        companion object {
            /**
             * The static CREATOR that Parcelable requires to rebuild SavedState from a parcel,
             * passing along the class loader.
             */
            @JvmField val CREATOR: Parcelable.Creator<SavedState> = ParcelableCompat.newCreator(
                    object: ParcelableCompatCreatorCallbacks<SavedState> {
                        override fun createFromParcel(parcel: Parcel, loader: ClassLoader?): SavedState {
                            return SavedState(parcel, loader)
                        }

                        override fun newArray(size: Int): Array<SavedState?> {
                            return arrayOfNulls(size)
                        }
                    })
        }

        constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) { }
        constructor(superState: Parcelable) : super(superState)

        override fun toString(): String {
            return "KudoClearableTextInputLayout.SavedState{" +
                    Integer.toHexString(System.identityHashCode(this)) +
                    "}";
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
        }
    }
}
