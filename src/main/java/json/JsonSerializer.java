/*
 * Turns objects into JSON and back with reflection on their declared fields. Writing recurses
 * through collections and nested objects. Reading builds an instance with the no-argument
 * constructor, then fills only the fields present in the JSON. Reading stops at the first failure
 * and returns null.
 */
package json;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes objects as JSON from their fields (collections as arrays) and reads them back into a
 * class with a no-argument constructor. Unreadable JSON gives null.
 */
public final class JsonSerializer {

    public String toJson(Object value) {
        // String.valueOf also turns JSONObject.NULL into text, so a null value gives "null".
        return String.valueOf(toJsonValue(value));
    }

    private Object toJsonValue(Object value) {
        if (value == null) {
            return JSONObject.NULL;
        }
        // These are stored as they are, because JSONObject and JSONArray accept them directly.
        if (value instanceof Number || value instanceof Boolean || value instanceof String) {
            return value;
        }
        // Each element is converted on its own, so a collection of objects becomes an array of
        // objects.
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection) value) {
                array.put(toJsonValue(item));
            }
            return array;
        }
        JSONObject object = new JSONObject();
        try {
            // getDeclaredFields lists only the fields this class declares, so fields from
            // superclasses are not written.
            for (Field field : value.getClass().getDeclaredFields()) {
                // Static fields and compiler-generated synthetic ones, such as an inner class's
                // outer reference, are not instance data.
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                object.put(field.getName(), toJsonValue(field.get(value)));
            }
        } catch (IllegalAccessException | JSONException e) {
            // Failures are wrapped in an unchecked exception, so toJson declares no checked
            // exceptions.
            throw new IllegalStateException(e);
        }
        return object;
    }

    public Object fromJson(Class type, String json) {
        try {
            // A top-level array or non-JSON text throws JSONException, and the caller gets null.
            return fromJsonObject(type, new JSONObject(json));
        } catch (JSONException | ReflectiveOperationException e) {
            return null;
        }
    }

    private Object fromJsonObject(Class type, JSONObject object) throws JSONException, ReflectiveOperationException {
        // A class without a no-argument constructor throws NoSuchMethodException, so fromJson
        // returns null.
        Constructor constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        Object result = constructor.newInstance();
        for (Field field : type.getDeclaredFields()) {
            // A field missing from the JSON keeps the value the constructor gave it.
            if (Modifier.isStatic(field.getModifiers()) || !object.has(field.getName())) {
                continue;
            }
            field.setAccessible(true);
            Object raw = object.get(field.getName());
            Class fieldType = field.getType();
            if (raw == JSONObject.NULL) {
                // A primitive field cannot hold null, so it keeps its constructed value.
                if (!fieldType.isPrimitive()) {
                    field.set(result, null);
                }
            } else if (fieldType == long.class || fieldType == Long.class) {
                // Any JSON number fits. A value of 2.9 read into an int field gives 2.
                field.set(result, ((Number) raw).longValue());
            } else if (fieldType == int.class || fieldType == Integer.class) {
                field.set(result, ((Number) raw).intValue());
            } else if (fieldType == boolean.class || fieldType == Boolean.class) {
                field.set(result, (Boolean) raw);
            } else if (fieldType == String.class) {
                // Text is taken as it is, and other values become their text: a number 5 becomes
                // "5".
                field.set(result, raw.toString());
            } else if (raw instanceof JSONObject) {
                // A nested object becomes an instance of the field's declared type. Arrays and
                // other values are left unset.
                field.set(result, fromJsonObject(fieldType, (JSONObject) raw));
            }
        }
        return result;
    }
}
