/*
 * Opens the detail screen for a tapped loan row: InvestDetailRegularActivity for type "1" and
 * InvestDetailHuoqiActivity for type "2". It passes the row id, the current title bar text, the
 * fragment's status, the type and own_type. Rows of any other type open nothing.
 */
package com.taldeza.manage.ui.accountbook;

import android.view.View;
import android.widget.AdapterView;

import com.taldeza.manage.R;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.TitleBar;

class PlanItemClickListener implements AdapterView.OnItemClickListener {

    final PlanListFragment fragment;

    PlanItemClickListener(PlanListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        try {

            // A second tap within the double-click window opens nothing.
            if (!AppUtils.isFastDoubleClick()) {

                TitleBar titleBar = (TitleBar) fragment.platActivity.findViewById(R.id.title_bar);
                // The position is offset by one because PlanListFragment adds a header view at
                // index 0; tapping the header gives -1, and the get throws, which the catch
                // absorbs.
                String type = fragment.items.get(position - 1).get("type");
                if ("1".equals(type)) {

                    ActivityUtils.startActivityWithStatus(fragment.platActivity, InvestDetailRegularActivity.class, fragment.items
                            .get(position - 1).get("id"), titleBar.getTitle(), fragment.status, type, fragment.items.get(position - 1).get("own_type"));
                } else if ("2".equals(type)) {

                    ActivityUtils.startActivityWithStatus(fragment.platActivity, InvestDetailHuoqiActivity.class, fragment.items
                            .get(position - 1).get("id"), titleBar.getTitle(), fragment.status, type, fragment.items.get(position - 1).get("own_type"));
                }
            }
        } catch (Exception ignored) {

            ignored.printStackTrace();
        }
    }
}
