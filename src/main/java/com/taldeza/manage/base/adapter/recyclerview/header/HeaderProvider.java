package com.taldeza.manage.base.adapter.recyclerview.header;

/**
 * Items are grouped by getSectionKey, so equal keys must sit next to each other in the data list.
 */
public interface HeaderProvider<T> {
    public int getHeaderLayoutId();
    /**
     * @return the id of the TextView in the header layout that shows the section key
     */
    public int getHeaderTitleId();

    /**
     * @return a title of the position header
     */
    public String getSectionKey(T t);
}
