/*
 * String variable that loads through getBigVariable instead of getVariable. The backend value must
 * already be a String, otherwise a conversion error is reported.
 */
package app.variable

/**
 * String-specific BaseVariable implementation.
 */
class StringVariable(name: String, defaultValue: String) :
    BaseVariable<String>(name, defaultValue) {

    override fun applyValue(newValue: Any) {
        updateValue(newValue as String)
    }

    override fun loadFromBackend() {
        val variableData = action.getVariableSource().getBigVariable(getKey())
        onBackendData(variableData)
        setInitialized(true)
    }
}
