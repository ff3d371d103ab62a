/*
 * A variable definer that also exposes all defined variables, keyed by name.
 */
package app.scribe.experiments

import app.variable.BaseVariable
import java.util.concurrent.ConcurrentMap

internal interface VariableRegistry : VariableDefiner {
    val variables: ConcurrentMap<String, BaseVariable<Any>>
}
