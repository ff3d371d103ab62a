/*
 * Collects event attributes as string pairs in a mutable map. Every setter returns the same
 * builder, so calls can be chained, and a null argument leaves the map unchanged.
 */
package app.scribe

import android.util.Log

data class AttributeBuilder(val attributeMap: MutableMap<String, String> = HashMap()) {
    fun setTag(value: String?): AttributeBuilder {
        if (value != null) {
            attributeMap.put("tag", value)
        }
        return this
    }

    /**
     * Keeps the first value stored under a name, so a repeated name is ignored. The fixed-key
     * setters, by contrast, overwrite. A null name or value is logged and skipped.
     */
    fun putAttribute(name: String?, value: String?): AttributeBuilder {
        if (name != null && value != null) {
            if (!attributeMap.containsKey(name)) {
                attributeMap.put(name, value)
            }
        } else {
            Log.w("ScribeSDK", "custom attribute name/value is null for name=$name")
        }
        return this
    }

    /**
     * The long, double and boolean setters all write "val", so the last one called wins. For
     * example, setLongValue(5) then setBooleanValue(true) leaves "1".
     */
    fun setLongValue(value: Long?): AttributeBuilder {
        if (value != null) {
            attributeMap.put("val", value.toString())
        }
        return this
    }

    fun setDoubleValue(value: Double?): AttributeBuilder {
        if (value != null) {
            attributeMap.put("val", value.toString())
        }
        return this
    }

    fun setBooleanValue(value: Boolean?): AttributeBuilder {
        if (value != null) {
            attributeMap.put("val", if (value) "1" else "0")
        }
        return this
    }

    fun setVariant(value: String?): AttributeBuilder {
        if (value != null) {
            attributeMap.put("vrt", value)
        }
        return this
    }

    override fun toString(): String = "ScribeAttributeBuilder(attributeMap=$attributeMap)"
}
