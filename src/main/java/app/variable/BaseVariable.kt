/*
 * Holds a typed value with a default, loading it lazily from the backend on first read and
 * notifying observers when it changes. Backend data enters through onBackendData, which lets the
 * subclass convert it in applyValue and store it via updateValue. The raw VariableData is kept
 * alongside the value and passed to the action listener. Because action is lateinit, it must be
 * assigned before the first read or reset.
 */
package app.variable

import app.logging.Scribe
import app.scribe.experiments.VariableListener
import com.pridatro.scribe.internal.experiments.v2.VariableData
import java.util.concurrent.CopyOnWriteArrayList

sealed class BaseVariable<T : Any>(
  private val key: String,
  private val defaultValue: T
) : Variable<T> {

  private var data = VariableData(defaultValue)
  private val observers = CopyOnWriteArrayList<VariableObserver<T>>()
  lateinit var action: VariableListener
  @Volatile
  private var current = defaultValue
  @Volatile
  private var initialized = false
  private var persistOnRead = true

  override fun addObserver(observer: VariableObserver<T>) {
    observers.add(observer)
  }

  open fun getKey(): String {
    return key
  }

  /**
   * Restores the default and republishes it. Observers hear about the change only if the variable
   * is already initialized.
   */
  fun reset() {
    updateValue(defaultValue)
    data = VariableData(defaultValue)
    action.putVariable(getKey(), data)
  }

  /**
   * Unless persistOnRead is turned off, every read also pushes the current data to the action
   * listener.
   */
  override val value: T
    get() {
      if (!initialized) {
        loadFromBackend()
      }
      Scribe.debug("Read variable ${getKey()}=$current")
      if (persistOnRead) {
        action.replaceVariable(getKey(), data)
      }
      return current
    }

  fun setPersistOnRead(persist: Boolean) {
    persistOnRead = persist
  }

  fun setInitialized(value: Boolean) {
    initialized = value
  }

  open fun updateValue(newValue: T) {
    val oldValue = current
    current = newValue
    // Nothing is notified before initialization, so the first backend load fires no change
    // callbacks.
    if (oldValue != newValue && initialized) {
      action.putVariable(getKey(), data)
      for (observer in observers) {
        observer.onChanged(newValue, oldValue)
      }
    }
  }

  fun onBackendData(variableData: VariableData?) {
    // Missing data reverts to the default only when the stored data differs from it. If conversion
    // fails, data already holds the new backend value while current keeps its previous one.
    if (variableData == null || variableData.value == null) {
      if (data.value != defaultValue) {
        reset()
      }
      return
    }
    data = variableData
    try {
      applyValue(variableData.value!!)
      initialized = true
    } catch (e: Exception) {
      val error = "The wrong conversion for scribe variable '${getKey()}' with error: ${e.message}! Backend value is '${data.value}'."
      action.onConversionError(error)
      Scribe.log("VARS", error, e)
    }
  }

  protected abstract fun applyValue(newValue: Any)

  abstract fun loadFromBackend()
}
