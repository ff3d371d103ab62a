package app.scribe.experiments

import app.variable.BaseVariable
import app.variable.ScribeVariable
import app.variable.ScribeVariableBoolean
import app.variable.ScribeVariableDouble
import app.variable.ScribeVariableLong
import app.variable.ScribeVariableString
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

internal class VariableStore(
        override val variables: ConcurrentMap<String, BaseVariable<Any>> = ConcurrentHashMap(),
) :
        VariableRegistry {

    /**
     * Must be assigned before defineVariable creates a variable; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var variableActions: VariableListener

    override fun <T : Any> defineVariable(name: String, defaultValue: T, persist: Boolean): ScribeVariable<T> {
        if (name.isBlank()) {
            throw ScribeVariableException("Scribe variable name cannot be empty!")
        }

        // Redefining returns the stored variable as is; the new default and persist are ignored,
        // and a different supported type fails the cast.
        if (variables.containsKey(name)) {
            val variable: BaseVariable<Any>? = variables[name]

            return when (defaultValue) {
                is Boolean -> variable as ScribeVariableBoolean as ScribeVariable<T>
                is Long -> variable as ScribeVariableLong as ScribeVariable<T>
                is Double -> variable as ScribeVariableDouble as ScribeVariable<T>
                is String -> variable as ScribeVariableString as ScribeVariable<T>
                else -> throw ScribeVariableException("This variable $name was defined previously. " +
                        "Current type is different - ${defaultValue::class.java}!")
            }
        }

        // Only Boolean, Long, Double and String are accepted; an Int or Float default throws, so
        // pass 1L or 1.0.
        val baseVariable: BaseVariable<Any> = when (defaultValue) {
            is Boolean -> ScribeVariableBoolean(name, defaultValue) as BaseVariable<Any>
            is Long -> ScribeVariableLong(name, defaultValue) as BaseVariable<Any>
            is Double -> ScribeVariableDouble(name, defaultValue) as BaseVariable<Any>
            is String -> ScribeVariableString(name, defaultValue) as BaseVariable<Any>
            else -> {
                throw ScribeVariableException("Unsupported variable type - ${defaultValue::class.java}!")
            }
        }
        baseVariable.persistOnRead = persist
        variables[name] = baseVariable

        baseVariable.action = variableActions
        return baseVariable as ScribeVariable<T>
    }
}
