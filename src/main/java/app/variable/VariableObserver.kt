/*
 * Callback receiving the new and previous value after a variable changes.
 */
package app.variable

interface VariableObserver<in T> {
  fun onChanged(newValue: T, oldValue: T)
}
