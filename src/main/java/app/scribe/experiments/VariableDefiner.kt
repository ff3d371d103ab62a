package app.scribe.experiments

import app.variable.Variable

/**
 * This class helps to define a variable with its default value. If used variable isn't
 * defined - it is created and registered in storage. In the next sets this variable will be
 * reused
 */
interface VariableDefiner {
    /**
     * Define a variable by its name
     */
    fun <T : Any> defineVariable(name: String, defaultValue: T, persist: Boolean = true): Variable<T>
}
