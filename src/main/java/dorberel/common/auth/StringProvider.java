/*
 * Resolves string resource ids through a stored Context, so code without a Context can still fetch
 * localized text.
 */
package dorberel.common.auth;

import android.content.Context;

public class StringProvider {

    private Context context;

    public StringProvider(Context context) {
        this.context = context;
    }

    public String getString(int id) {
        return context.getString(id);
    }
}
