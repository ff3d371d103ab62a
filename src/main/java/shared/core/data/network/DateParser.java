package shared.core.data.network;

import android.content.Context;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Parses server date texts by pattern, in the locale of the given context; as Gson's Date handler it
 * reads the server's "yyyy-MM-dd HH:mm:ss".
 */
public class DateParser implements JsonDeserializer<Date> {

    private final Locale locale;

    public DateParser(Context context) {
        this.locale = context.getResources().getConfiguration().getLocales().get(0);
    }

    public Date parse(String text, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, locale).parse(text);
    }

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        try {
            return parse(json.getAsString(), "yyyy-MM-dd HH:mm:ss");
        } catch (ParseException e) {
            throw new JsonParseException(e);
        }
    }
}
