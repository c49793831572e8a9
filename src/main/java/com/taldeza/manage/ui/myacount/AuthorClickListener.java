/*
 * Opens the author's personal home page when a comment author's name is tapped, using the
 * PraiseData row bound by CommentAdapter and that adapter's CommentActivity.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;

import com.taldeza.manage.bean.PraiseData;
import com.taldeza.manage.utils.ActivityUtils;

class AuthorClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        ActivityUtils.startPersonHomePage(owner.activity.activity, data.getAuthorid());
    }

    AuthorClickListener(CommentAdapter owner, PraiseData data) {
        this.owner = owner;
        this.data = data;
    }

    final CommentAdapter owner;
    final PraiseData data;

}
