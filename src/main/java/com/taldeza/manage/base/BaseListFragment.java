/*
 * Abstract list fragment that holds a ScrollListener, an IndexListener and a page position for its
 * owner to set and read. Its own onScroll has an empty body, so subclasses override it to react.
 */
package com.taldeza.manage.base;

import android.widget.AbsListView;

import com.taldeza.manage.callback.ScrollListener;

public abstract class BaseListFragment extends BaseFragment implements ScrollListener {

    public ScrollListener scrollListener;
    public IndexListener indexListener;

    public void setIndexListener(IndexListener indexListener) {
        this.indexListener = indexListener;
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int scrollState) {
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    private int position;

    /**
     * Implemented by owners that are told which index was selected.
     */
    public interface IndexListener {
        public void onIndexSelected(int index);
    }
}
