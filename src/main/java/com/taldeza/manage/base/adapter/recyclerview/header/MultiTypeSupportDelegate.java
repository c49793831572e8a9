/*
 * Wraps a caller's MultiItemTypeSupport for HeaderAdapter. Header positions get type 0 and the
 * header provider's layout. Every other position goes to the wrapped support with its data index
 * instead of its adapter position.
 */
package com.taldeza.manage.base.adapter.recyclerview.header;

import com.taldeza.manage.base.adapter.recyclerview.MultiItemTypeSupport;

class MultiTypeSupportDelegate implements MultiItemTypeSupport{

        final HeaderAdapter adapter;
        final MultiItemTypeSupport delegate;

        MultiTypeSupportDelegate(HeaderAdapter adapter,MultiItemTypeSupport delegate) {
            this.adapter = adapter;
            this.delegate = delegate;
        }

        @Override
        public int getLayoutId(int itemType) {
            return itemType == 0 ? adapter.headerProvider.getHeaderLayoutId() :delegate.getLayoutId(itemType);
        }

        @Override
        public int getItemViewType(int position, Object o) {
            int dataPosition = adapter.toDataPosition(position);
            // The header check compares the adapter position against the stored header positions,
            // while the wrapped support receives the translated data index.
            return adapter.headerPositions.values().contains(position)
                    ? 0 :delegate.getItemViewType(dataPosition, o);
        }
    }
