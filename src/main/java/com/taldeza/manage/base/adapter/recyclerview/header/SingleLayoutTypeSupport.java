/*
 * Gives HeaderAdapter two view types: 0 with the header provider's layout for header positions,
 * and 1 with the adapter's single layoutId for every data row.
 */
package com.taldeza.manage.base.adapter.recyclerview.header;

import com.taldeza.manage.base.adapter.recyclerview.MultiItemTypeSupport;

class SingleLayoutTypeSupport implements MultiItemTypeSupport{

        final HeaderAdapter adapter;

        SingleLayoutTypeSupport(HeaderAdapter adapter) {this.adapter = adapter;}

        @Override
        public int getLayoutId(int itemType) {
            return itemType == 0 ? adapter.headerProvider.getHeaderLayoutId() : adapter.layoutId;
        }

        @Override
        public int getItemViewType(int position, Object o) {
            int dataPosition = adapter.toDataPosition(position);
            return adapter.headerPositions.values().contains(position) ? 0 : 1;
        }
    }
