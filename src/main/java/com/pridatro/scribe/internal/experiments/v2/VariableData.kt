package com.pridatro.scribe.internal.experiments.v2

import i.a.b.y.c

/**
 * Both fields may be null, and variantId defaults to null.
 */
data class VariableData(val value: Any?,
						@c("variantID")
						val variantId: String? = null)
