package shared.core.data.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * Gson type adapter factory registered by ApiCodes' builder. It takes over no type (null tells Gson
 * to use its next adapter), so the built Gson decodes as Gson does by default.
 */
public class RuntimeAdapter implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        return null;
    }
}
