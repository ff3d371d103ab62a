/*
 * Defines typed variables once per name and keeps them in a concurrent map. Later definitions of
 * the same name return the stored instance. Only Boolean, Long, Double and String defaults are
 * supported. variableActions must be assigned before a new name is first defined, because it is
 * attached to each new variable.
 */
package app.scribe.experiments

import app.variable.BaseVariable
import app.variable.Variable
import app.variable.BooleanVariable
import app.variable.DoubleVariable
import app.variable.LongVariable
import app.variable.StringVariable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

internal class VariableStore(
        override val variables: ConcurrentMap<String, BaseVariable<Any>> = ConcurrentHashMap(),
) :
        VariableRegistry {

    lateinit var variableActions: VariableListener

    override fun <T : Any> defineVariable(name: String, defaultValue: T, persist: Boolean): Variable<T> {
        // Blank names, such as "" or "   ", are rejected before any lookup.
        if (name.isBlank()) {
            throw ScribeVariableException("Scribe variable name cannot be empty!")
        }

        // For a name that already exists, the stored variable keeps its original default and
        // persist setting, and the new values are ignored. The cast is chosen by the type of the
        // new default.
        if (variables.containsKey(name)) {
            val variable: BaseVariable<Any>? = variables[name]

            return when (defaultValue) {
                is Boolean -> variable as BooleanVariable as Variable<T>
                is Long -> variable as LongVariable as Variable<T>
                is Double -> variable as DoubleVariable as Variable<T>
                is String -> variable as StringVariable as Variable<T>
                else -> throw ScribeVariableException("This variable $name was defined previously. " +
                        "Current type is different - ${defaultValue::class.java}!")
            }
        }

        // An Int default such as 5 is not a Long, so it falls through to the unsupported-type
        // exception, while 5L is accepted.
        val baseVariable: BaseVariable<Any> = when (defaultValue) {
            is Boolean -> BooleanVariable(name, defaultValue) as BaseVariable<Any>
            is Long -> LongVariable(name, defaultValue) as BaseVariable<Any>
            is Double -> DoubleVariable(name, defaultValue) as BaseVariable<Any>
            is String -> StringVariable(name, defaultValue) as BaseVariable<Any>
            else -> {
                throw ScribeVariableException("Unsupported variable type - ${defaultValue::class.java}!")
            }
        }
        // The persist flag is applied to the variable as its persist-on-read setting.
        baseVariable.setPersistOnRead(persist)
        variables[name] = baseVariable

        // The listener is attached after the variable is placed in the map, which requires
        // variableActions to be initialized by then.
        baseVariable.action = variableActions
        return baseVariable as Variable<T>
    }
}
