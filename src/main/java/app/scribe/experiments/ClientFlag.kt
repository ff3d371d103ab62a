/*
 * Builds the name of a per-client experiment flag. Each constant adds the client type, with its
 * first letter capitalized, to its own fixed prefix.
 */
package app.scribe.experiments

enum class ClientFlag {
    VarReadLimiter {
        override fun getFlagName(clientType: String): String {
            return "scribeAndroidVarReadLimiterFor${clientType.capitalize()}"
        }
    },
    SetVar {
        override fun getFlagName(clientType: String): String {
            return "scribeAndroidSetVarEnabledFor${clientType.capitalize()}"
        }
    },
    BatchLifetimeLimiter {
        override fun getFlagName(clientType: String): String {
            return "scribeAndroidBatchLifeTimeLimitFor${clientType.capitalize()}"
        }
    };

    abstract fun getFlagName(clientType: String): String
}
