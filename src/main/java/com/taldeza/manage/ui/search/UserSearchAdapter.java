/*
 * Binds a UserSearchData entry to a row of the user search list. The avatar is loaded from a URL
 * built from the uid, with a default drawable, and the username is shown beside it. The first row
 * shows the top line and hides the separator, and every other row does the reverse.
 */
package com.taldeza.manage.ui.search;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.bean.UserSearchData;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.ImageUtils;

import java.util.List;

class UserSearchAdapter extends BaseRecyclerAdapter<UserSearchData> {
    final UserSearchFragment fragment;

    UserSearchAdapter(UserSearchFragment userSearchFragment, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.fragment = userSearchFragment;
    }

    @Override
    public void convert(ViewHolder holder, UserSearchData userSearchData) {

        View topView = holder.getView(R.id.user_search_top_lines);
        View linesView = holder.getView(R.id.user_search_lines);

    // Both views are set in each branch because rows are recycled and would otherwise keep the
    // previous row's visibility.
    if (holder.getItemPosition() == 0) {
        topView.setVisibility(View.VISIBLE);
        linesView.setVisibility(View.GONE);

    } else {
        topView.setVisibility(View.GONE);
        linesView.setVisibility(View.VISIBLE);

    }
    ImageView imageView = holder.getView(R.id.iv_item_search_user_photo);
    TextView userName = holder.getView(R.id.tv_user_name);

    ImageUtils.displayAvatar(fragment.activity, imageView, AppUtils.getAvatarUrl(userSearchData.getUid()), R.drawable.user_circle_icon);
    // One exact username gets a fixed suffix appended, and every other name is shown as is;
    // getUsername must not be null, since equals is called on it.
    userName.setText(userSearchData.getUsername().equals("P2P理财小助手") ? userSearchData.getUsername() + "(官方)" : userSearchData.getUsername());
}

}
