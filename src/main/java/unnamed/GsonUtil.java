/*
 * Static JSON helpers sharing one Gson instance. The Type overload handles generic types such as
 * lists, which a Class cannot express.
 */
package unnamed;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonUtil {
    public static Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public static <T> String toJson(T target) {
        return gson.toJson(target);
    }

}
