/*
 * Rebuilds a HeaderAdapter's section map when onChanged fires; range notifications are not
 * overridden and leave the map unchanged.
 */
package com.taldeza.manage.base.adapter.recyclerview.header;

import android.support.v7.widget.RecyclerView;

class HeaderDataObserver extends RecyclerView.AdapterDataObserver {

        final HeaderAdapter adapter;

        HeaderDataObserver(HeaderAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onChanged() {
            super.onChanged();
            adapter.updateHeaderPositions();
        }
    }
