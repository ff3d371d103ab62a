package app.variable

/**
 * Double-specific BaseVariable implementation.
 */
class DoubleVariable(name: String, defaultValue: Double) :
    BaseVariable<Double>(name, defaultValue) {
    override fun applyValue(newValue: Any) {
        // Any Number is accepted and widened, e.g. Long 3 becomes 3.0; other types throw
        // ClassCastException.
        val value = newValue as? Number
        if (value == null) {
            throw ClassCastException("Scribe: cannot convert $newValue value to Double")
        }
        updateValue(value.toDouble())
    }

    override fun loadFromBackend() {
        val variableData = action.getVariableSource().getVariable(getKey())
        onBackendData(variableData)
        setInitialized(true)
    }
}
