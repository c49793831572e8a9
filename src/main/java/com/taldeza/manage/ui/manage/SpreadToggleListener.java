/*
 * Toggles whether the platform grid is spread and updates the toggle text's right-hand icon and
 * label to match.
 */
package com.taldeza.manage.ui.manage;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.taldeza.manage.R;

class SpreadToggleListener implements View.OnClickListener {
    final ManageFragment fragment;

    SpreadToggleListener(ManageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.platGrid.setSpread(!fragment.platGrid.isSpread());
        // The state is read after the flip, so a grid that is now spread gets the back icon and
        // the collapse label.
        final Drawable drawable = fragment.getResources().getDrawable(!fragment.platGrid.isSpread() ? R.drawable.manage_fiter_spread : R
                .drawable.manage_fiter_back);
        // setCompoundDrawables draws nothing without bounds, so the bounds are set first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        fragment.spreadText.setCompoundDrawables(null, null, drawable, null);
        fragment.spreadText.setText(fragment.platGrid.isSpread() ? "收回" : "展开");
    }
}
