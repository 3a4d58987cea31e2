/* Stand-in for the support library, which is served only as AARs that Maven puts on no class
 * path: hands on to the platform's own API. */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A card: a frame for its child views. */
public class CardView extends FrameLayout {

    /**
     * Card attributes such as corner radius and elevation are ignored here, unlike the library's
     * CardView, which draws them.
     */
    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
