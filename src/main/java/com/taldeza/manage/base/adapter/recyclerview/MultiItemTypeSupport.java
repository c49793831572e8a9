/*
 * Callback that picks a view type for each position and item, and a layout id for each view type.
 */
package com.taldeza.manage.base.adapter.recyclerview;

public interface MultiItemTypeSupport<T> {

    public int getLayoutId(int itemType);

    public int getItemViewType(int position, T t);
}
