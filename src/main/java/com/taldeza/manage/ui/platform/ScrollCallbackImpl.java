/*
 * On a page change, scrolls the sticky layout down by the header's measured height, redraws it,
 * then selects the list row at the given position.
 */
package com.taldeza.manage.ui.platform;

import com.taldeza.manage.callback.PageChangeCallback;
import com.taldeza.manage.utils.ScreenUtil;

class ScrollCallbackImpl implements PageChangeCallback {
    final PlatformHomeActivity host;

    ScrollCallbackImpl(PlatformHomeActivity host) {
        this.host = host;
    }

    @Override
    public void onPageChanged(int position) {
        host.stickyNavLayout.scrollBy(0, ScreenUtil.measureHeight(host.headLayout));
        host.stickyNavLayout.invalidate();
        host.listView.setSelection(position);
    }
}
