/* Stand-in for the support library, which is served only as AARs that Maven puts on no class
 * path: hands on to the platform's own API. */
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
