/*
 * Holds a value of any type plus an optional variant id, read from JSON key variantID.
 */
package com.pridatro.scribe.internal.experiments.v2

import com.google.gson.annotations.SerializedName

data class VariableData(val value: Any?,
						@SerializedName("variantID")
						val variantId: String? = null)
