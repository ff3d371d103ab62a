/*
 * Long variable that hands conversion to JsonConverter.toLong. Loading reads the regular variable
 * source and then marks the variable initialized, even if conversion failed.
 */
package app.variable

import app.storage.JsonConverter

/**
 * Long-specific BaseVariable implementation.
 */
class LongVariable(name: String, defaultValue: Long) :
    BaseVariable<Long>(name, defaultValue) {
    override fun applyValue(newValue: Any) {
        updateValue(JsonConverter.toLong(newValue))
    }

    override fun loadFromBackend() {
        val variableData = action.getVariableSource().getVariable(getKey())
        onBackendData(variableData)
        setInitialized(true)
    }
}
