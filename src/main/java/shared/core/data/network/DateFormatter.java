package shared.core.data.network;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Formats dates by pattern, in the locale of the given context. */
public class DateFormatter {

    private final Locale locale;

    public DateFormatter(Context context) {
        this.locale = context.getResources().getConfiguration().getLocales().get(0);
    }

    public String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, locale).format(date);
    }
}
