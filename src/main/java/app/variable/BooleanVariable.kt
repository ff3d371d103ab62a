/*
 * Boolean variable whose backend value must already be a Boolean; any other type throws, which
 * onBackendData reports as a conversion error.
 */
package app.variable

/**
 * Boolean-specific BaseVariable implementation.
 */
class BooleanVariable(name: String, defaultValue: Boolean) :
    BaseVariable<Boolean>(name, defaultValue) {


    override fun applyValue(newValue: Any) {
        updateValue(newValue as Boolean)
    }

    override fun loadFromBackend() {
        val variableData = action.getVariableSource().getVariable(getKey())
        onBackendData(variableData)
        setInitialized(true)
    }
}
