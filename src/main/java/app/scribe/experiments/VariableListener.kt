/*
 * Callbacks a variable uses to read its storage, put or replace its data, and report conversion
 * errors.
 */
package app.scribe.experiments

import app.experiments.storage.VariableStorage
import com.pridatro.scribe.internal.experiments.v2.VariableData

interface VariableListener {
    fun getVariableSource(): VariableStorage

    fun putVariable(name: String, data: VariableData)

    fun replaceVariable(name: String, data: VariableData)

    fun onConversionError(error: String)
}
