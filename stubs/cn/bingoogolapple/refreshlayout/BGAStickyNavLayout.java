// Stand-in for BGAStickyNavLayout of BGARefreshLayout (cn.bingoogolapple:bga-refreshlayout), not served by
// Maven Central: a vertical layout (header, navigation, content) that its callers scroll by the header's
// height at most, so the navigation stays on screen.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BGAStickyNavLayout extends LinearLayout {

    public BGAStickyNavLayout(Context context) {
        this(context, null);
    }

    public BGAStickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * This stub only clamps the scroll; the library also scrolls itself on drags.
     */
    @Override
    public void scrollTo(int x, int y) {
        int max = getChildCount() > 0 ? getChildAt(0).getHeight() : 0;
        super.scrollTo(x, Math.max(0, Math.min(y, max)));
    }
}
