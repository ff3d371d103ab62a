/*
 * Bundles variable data keyed by string with an optional etag and HTTP status code.
 */
package com.pridatro.scribe.internal.experiments.v2

data class VariablesResponse(
	var variableDataMap: Map<String, VariableData> = emptyMap(),
	var etag: String? = null,
	var httpCode: Int? = null,
)
