/*
 * Supplies a VariableStorage, and the provider builds a new one on each call.
 */
package app.experiments.storage

interface VariableStorageHolder {
    fun getStorage(): VariableStorage
}
