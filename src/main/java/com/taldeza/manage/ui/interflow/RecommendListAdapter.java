/*
 * Binds each row of the recommend feed, which mixes two kinds of item: type-0 dynamic posts and
 * any other type shown as articles. For each row it resets shared views, then fills text, time,
 * avatar, follow and praise state from that kind's fields. It attaches small listener classes that
 * hold the row's data and call into the fragment and its activity. Follow, praise and comment
 * changes arrive through MessageEventHandler, which edits the same data objects and asks this
 * adapter to rebind.
 */
package com.taldeza.manage.ui.interflow;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.bean.ManageDynamicData;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.DateUtils2;
import com.taldeza.manage.utils.permisson.HtmlTextHelper;
import com.taldeza.manage.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:动态列表适配器
 */

class RecommendListAdapter extends BaseRecyclerAdapter<ManageDynamicData> {

    /**
     * Owning fragment; listeners reach its activity and its followUser through this field.
     */
    final RecommendListFragment fragment;

    RecommendListAdapter( RecommendListFragment recommendListFragment, Context context, int layoutId, List datas ) {
        super(context, layoutId, datas);
        fragment = recommendListFragment;
    }

    @Override
    public void convert( ViewHolder holder, final ManageDynamicData data ) {
        View view = holder.getView(R.id.item_header);
        // The header strip is hidden above the first row only. It is set both ways because holders
        // are reused.
        if (holder.getPosition() == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        final int type = data.getType();
        final TextView tvFollow = holder.getView(R.id.item_dynamic_follow);
        final TextView tvZanCount = holder.getView(R.id.item_dynamic_zan_count);
        final ImageView ivUserImg = holder.getView(R.id.item_dynamic_user_img);
        final ImageView ivZanImage = holder.getView(R.id.item_dynamic_zan_img);
        final ImageView ivImgOne = holder.getView(R.id.item_dynamic_img_one);
        final ImageView ivImgTwo = holder.getView(R.id.item_dynamic_img_two);
        final View imgOneTwo = holder.getView(R.id.item_dynamic_img_lyt);
        TextView noteContent = holder.getView(R.id.item_note_content);
        final TextView tvStyle = holder.getView(R.id.item_dynamic_style);
        final TextView tvReplyCount = holder.getView(R.id.item_dynamic_comment);

        // Reset to a type-0 layout before every bind. Without this, a reused holder that last
        // showed an article would keep its note text, or one with images would keep them.
        imgOneTwo.setVisibility(View.GONE);
        noteContent.setVisibility(View.GONE);
        tvStyle.setVisibility(View.VISIBLE);
        // Set for both kinds. It forwards to the avatar, whose listener is chosen below by the
        // row's kind.
        TextView tvUserName = holder.getView(R.id.item_dynamic_username);
        //点击用户名等同于点击头像
        tvUserName.setOnClickListener(new RecommendListUserNameClickListener(this, ivUserImg));
        if (type == 0) {
            holder.setText(R.id.item_dynamic_content, data.getContext());
            // create_time must be a numeric string here, or parseLong throws.
            holder.setText(R.id.item_dynamic_time, DateUtils2.formatRelativeTimeYesterday(Long.parseLong(data.getCreate_time())));
            // A null or empty name shows as blank.
            holder.setText(R.id.item_dynamic_username, TextUtils.isEmpty(data.getUser_info().getUname()) ? "" : data.getUser_info().getUname());
            ImageUtils.displayAvatar(fragment.activity, ivUserImg, AppUtils.getAvatarUrl(data.getSrc_id()), R.drawable.user_circle_icon);
            ivUserImg.setOnClickListener(new RecommendListAvatarClickListener(this, data));
            //关注状态
            AppUtils.setFollowState(tvFollow, data.getIsfollowed() == 0);
            tvFollow.setOnClickListener(new RecommendListFollowClickListener(this, data, tvFollow));
            // A count of "0" shows the word label instead of a number; other counts go through
            // formatCount.
            tvReplyCount.setText(data.getReplay_num().equals("0") ? "评论" : AppUtils.formatCount(data.getReplay_num()));
        /*赞相关*/
            ivZanImage.setEnabled(data.getIspraised() == 0 ? true : false);
            // The praise icon just above is enabled only while ispraised is 0, and a "0" count
            // shows the 赞 label.
            tvZanCount.setText(data.getUp_num().equals("0") ? "赞" : AppUtils.formatCount(data.getUp_num()));

            ivZanImage.setOnClickListener(new RecommendListPraiseClickListener(this, data, type));
            // A non-empty image list is read at index 0, and at index 1 only when a second
            // entry exists; otherwise the second view is hidden.
            if (!data.getImages().isEmpty()) {
                imgOneTwo.setVisibility(View.VISIBLE);
                boolean hasSecond = data.getImages().size() > 1;
                ivImgTwo.setVisibility(hasSecond ? View.VISIBLE : View.INVISIBLE);
                ImageUtils.display(fragment.activity, ivImgOne, data.getImages().get(0).getImg_small());
                // One list is shared by both image listeners, and the second URL is added after
                // the first listener is built. With two images, either tap opens the viewer over
                // both, at index 0 or 1.
                List<String> images = new ArrayList<>();
                images.add(data.getImages().get(0).getImg_big());
                ivImgOne.setOnClickListener(new RecommendListFirstImageClickListener(this, images));
                if (hasSecond) {
                    ImageUtils.display(fragment.activity, ivImgTwo, data.getImages().get(1).getImg_small());
                    images.add(data.getImages().get(1).getImg_big());
                    ivImgTwo.setOnClickListener(new RecommendListSecondImageClickListener(this, images));
                }
            }
            // Type-0 rows show a fixed style label; article rows show their fname.
            tvStyle.setText(fragment.getResources().getString(R.string.text_lcdt));
        } else {
            holder.setText(R.id.item_dynamic_content, data.getSubject());
            noteContent.setVisibility(View.VISIBLE);
            // The HTML message is turned into plain text first, then given to HtmlTextHelper for
            // display.
            HtmlTextHelper.getInstance(fragment.getContext()).setHtmlText(noteContent, Html.fromHtml(data.getMessage()).toString());
            // Articles use dateline instead of create_time, and it must parse as a long.
            holder.setText(R.id.item_dynamic_time, DateUtils2.formatRelativeTimeYesterday(Long.parseLong(data.getDateline())));
            holder.setText(R.id.item_dynamic_username, data.getAuthor());
            // Articles keep follow state in followed rather than isfollowed. They key follow and
            // avatar on authorid instead of src_id.
            AppUtils.setFollowState(tvFollow, data.getFollowed() == 0);
            tvFollow.setOnClickListener(new ArticleFollowClickListener(this, data, tvFollow));
            ImageUtils.displayAvatar(fragment.activity, ivUserImg, AppUtils.getAvatarUrl(data.getAuthorid()), R.drawable.user_circle_icon);
            ivUserImg.setOnClickListener(new ArticleAvatarClickListener(this, data));
            // Article counts come from replies and recommend_add, both strings checked against
            // "0"; the praise icon is enabled only while is_praise is "0".
            tvReplyCount.setText(data.getReplies().equals("0") ? "评论" : AppUtils.formatCount(data.getReplies()));
        /*赞相关*/
            ivZanImage.setEnabled(data.getIs_praise().equals("0") ? true : false);
            tvZanCount.setText(data.getRecommend_add().equals("0") ? "赞" : AppUtils.formatCount(data.getRecommend_add()));
            ivZanImage.setOnClickListener(new ArticlePraiseClickListener(this, data, type));
            tvStyle.setText(data.getFname());
        }
        //点击赞区域等同于点击赞图标
        holder.setOnClickListener(R.id.item_dynamic_zan_lv, new ZanImageClickListener(this, ivZanImage));
        // Share is attached for both kinds, passing the row's type with its data.
        holder.getView(R.id.item_dynamic_share_lv).setOnClickListener(new RecommendListShareClickListener(this, type, data));
    }
}
