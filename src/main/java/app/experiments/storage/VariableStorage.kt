/*
 * Contract for storing variables: each lookup by name returns a nullable VariableData, and
 * saveVariables takes a whole variable map plus an optional content string.
 */
package app.experiments.storage

import com.pridatro.scribe.internal.experiments.v2.VariableData

interface VariableStorage {

    fun getVariable(name: String): VariableData?

    fun clear()

    fun getBigVariable(name: String): VariableData?

    fun saveVariables(freshMap: Map<String, VariableData>, content: String?)

    fun getContent(): String?

    fun getFallbackVariable(name: String): VariableData?

    fun getCachedVariable(name: String): VariableData?
}
