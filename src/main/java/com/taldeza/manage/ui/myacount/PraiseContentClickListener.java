/*
 * Opens the detail screen for the item a praise notification points to. The target screen and the
 * Bundle extras are chosen from the from_idtype string that PraiseAdapter passes in with the item.
 */
package com.taldeza.manage.ui.myacount;

import android.os.Bundle;
import android.view.View;

import com.taldeza.manage.bean.PraiseData;
import com.taldeza.manage.ui.interflow.CommentDetailActivity;
import com.taldeza.manage.ui.interflow.DynamicDetailActivity;
import com.taldeza.manage.utils.ActivityUtils;

class PraiseContentClickListener implements View.OnClickListener {
    final PraiseAdapter owner;
    final String from_idtype;
    final PraiseData data;

    PraiseContentClickListener(PraiseAdapter owner, String from_idtype, PraiseData data) {
        this.owner = owner;
        this.from_idtype = from_idtype;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        // Only this branch sends from_id under the key pid to CommentDetailActivity. The others
        // send it as tid to DynamicDetailActivity, with type 5 for both ty_ values.
        if ("lc_praise_comment".equals(from_idtype)) {
            bundle = new Bundle();
            bundle.putInt("type", 3);
            bundle.putString("pid", data.getFrom_id());
            ActivityUtils.startActivityWithBundle(owner.activity.activity, CommentDetailActivity.class, bundle);
        } else if ("ty_praise_thread".equals(from_idtype) || "ty_praise_comment".equals(from_idtype)) {
            //点赞 平台帖子 点赞
            bundle = new Bundle();
            bundle.putInt("type", 5);
            bundle.putString("tid", data.getFrom_id());
            ActivityUtils.startActivityWithBundle(owner.activity.activity, DynamicDetailActivity.class, bundle);
        } else {
            // Any other type, null included, opens DynamicDetailActivity as type 4 with a module
            // name extra. This matches the finance-share label the adapter shows for the same
            // fallback.
            bundle = new Bundle();
            bundle.putString("moduleName", "理财分享");
            bundle.putString("tid", data.getFrom_id());
            bundle.putInt("type", 4);
            ActivityUtils.startActivityWithBundle(owner.activity.activity, DynamicDetailActivity.class, bundle);
        }
    }
}
