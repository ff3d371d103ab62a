/*
 * Read-only view of a typed value that accepts change observers.
 */
package app.variable

interface Variable<out T> {
  val value: T
  fun addObserver(observer: VariableObserver<@UnsafeVariance T>)
}
