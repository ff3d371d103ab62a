/*
 * Gson serializer that rounds each Double to at most two decimals by formatting it with
 * DecimalFormat and parsing the text back; if parsing fails, the raw value is written.
 */
package kudo.mex.app.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.ParseException;

public class DoubleRoundingConverter implements JsonSerializer<Double> {
    @Override
    public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
        DecimalFormat df = new DecimalFormat();
        df.setMaximumFractionDigits(2);
        try {
            // Default HALF_EVEN rounding turns 0.125 into "0.12", while 2.0 formats as "2" and
            // parses to a Long, which is written as 2.
            return new JsonPrimitive(df.parse(df.format(src)));
        } catch (ParseException e) {
            return new JsonPrimitive(src);
        }
    }
}
