/*
 * Callback pair for taps and long presses on a list row, given the parent, the row view and its
 * position.
 */
package com.taldeza.manage.base.adapter.recyclerview;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemClickListener {

    void onItemClick(ViewGroup parent, View view, int position);

    boolean onItemLongClick(ViewGroup parent, View view, int position);

}
