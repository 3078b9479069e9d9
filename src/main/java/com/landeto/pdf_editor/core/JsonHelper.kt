/*
 * Builds an instance of a class from JSON object text by calling the constructor whose parameter
 * count equals the class's non-static, non-synthetic declared fields. Each parameter is filled
 * from the JSON key named after the field paired with it. Any failure along the way, such as bad
 * JSON, no matching constructor or a wrong value, makes the call return null.
 */
package com.landeto.pdf_editor.core

import java.lang.reflect.Modifier
import org.json.JSONObject

object JsonHelper {

    /** Builds [clazz] through its widest constructor, one argument per declared field read from [json]. */
    fun <T> getObject(json: String, clazz: Class<T>): T? {
        return try {
            val obj = JSONObject(json)
            val fields = clazz.declaredFields.filter { !Modifier.isStatic(it.modifiers) && !it.isSynthetic }
            val constructor = clazz.declaredConstructors.first { it.parameterTypes.size == fields.size }
            val remaining = fields.toMutableList()
            // Parameters are paired with fields by type alone, and the first unused field of that
            // type wins. With fields (a: String, b: Int, c: String) and parameters (String,
            // String, Int), the first String parameter takes a, the second takes c, and the Int
            // takes b.
            val ordered = constructor.parameterTypes.map { type ->
                remaining.first { it.type == type }.also { remaining.remove(it) }
            }
            val args = ordered.map { field ->
                if (!obj.has(field.name) || obj.isNull(field.name)) {
                    // A missing or JSON-null key passes null. For a primitive parameter,
                    // newInstance then throws, and the whole call returns null.
                    null
                } else when (field.type) {
                    // Numbers are read as doubles and truncated, so 3.9 in the JSON gives 3.
                    Int::class.javaObjectType, Int::class.javaPrimitiveType -> obj.getDouble(field.name).toInt()
                    Float::class.javaObjectType, Float::class.javaPrimitiveType -> obj.getDouble(field.name).toFloat()
                    Boolean::class.javaObjectType, Boolean::class.javaPrimitiveType -> obj.getBoolean(field.name)
                    else -> obj.getString(field.name)
                }
            }
            @Suppress("UNCHECKED_CAST")
            constructor.newInstance(*args.toTypedArray()) as T
        } catch (e: Exception) {
            null
        }
    }
}
