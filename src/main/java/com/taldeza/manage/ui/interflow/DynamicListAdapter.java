/*
 * Binds each list row in one of two layouts chosen by fragment.listType: type 0 reads context,
 * create_time, user_info, src_id, up_num and images, and any other type reads subject, message,
 * dateline, author, authorid, recommend_add and fname. Every bind first hides the image row and
 * note text, so a reused row does not carry over the previous item's images or note. Click
 * handling goes to small listener classes that receive this adapter and the row's data or views.
 */
package com.taldeza.manage.ui.interflow;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.bean.ManageDynamicData;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.DateUtils2;
import com.taldeza.manage.utils.ImageUtils;
import com.taldeza.manage.utils.permisson.HtmlTextHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:模块动态列表适配器（0：理财分享；1：贴子）
 */
class DynamicListAdapter extends BaseRecyclerAdapter<ManageDynamicData> {

    final DynamicListFragment fragment;

    DynamicListAdapter(DynamicListFragment dynamicListFragment, Context context, int layoutId, List<ManageDynamicData> datas) {
        super(context, layoutId, datas);
        fragment = dynamicListFragment;
    }

    @Override
    public void convert(ViewHolder holder, final ManageDynamicData data) {
        // The header view is hidden only at position 0, so every row except the top one shows
        // item_header.
        holder.getView(R.id.item_header).setVisibility(holder.getPosition() == 0 ? View.GONE : View.VISIBLE);
        TextView tvFollow = holder.getView(R.id.item_dynamic_follow);
        TextView tvZanCount = holder.getView(R.id.item_dynamic_zan_count);
        TextView tvReplyCount = holder.getView(R.id.item_dynamic_comment);
        TextView noteContent = holder.getView(R.id.item_note_content);
        TextView tvStyle = holder.getView(R.id.item_dynamic_style);
        ImageView ivUserImg = holder.getView(R.id.item_dynamic_user_img);
        ImageView ivZanImage = holder.getView(R.id.item_dynamic_zan_img);
        ImageView ivImgOne = holder.getView(R.id.item_dynamic_img_one);
        ImageView ivImgTwo = holder.getView(R.id.item_dynamic_img_two);
        View imgOneTwo = holder.getView(R.id.item_dynamic_img_lyt);

        // Both views are reset to GONE on each bind because rows are reused; each branch turns
        // back on only what its item needs.
        imgOneTwo.setVisibility(View.GONE);
        noteContent.setVisibility(View.GONE);
        //点击用户名等同于点击头像
        holder.getView(R.id.item_dynamic_username).setOnClickListener(new AvatarClickForwarder(this, ivUserImg));
        if (fragment.listType == 0) {
            holder.setText(R.id.item_dynamic_content, data.getContext());
            // create_time is parsed with Long.parseLong, so it must hold digits only; the other
            // branch parses dateline the same way.
            holder.setText(R.id.item_dynamic_time, DateUtils2.formatRelativeTimeYesterday(Long.parseLong(data.getCreate_time())));
            holder.setText(R.id.item_dynamic_username, data.getUser_info().getUname());
            ImageUtils.displayAvatar(fragment.activity, ivUserImg, AppUtils.getAvatarUrl(data.getSrc_id()), R.drawable.user_circle_icon);
            ivUserImg.setOnClickListener(new SourceOpenClickListener(this, data));
            // The follow label is set from whether isfollowed is 0, and the listener receives
            // tvFollow along with the data.
            AppUtils.setFollowState(tvFollow, data.getIsfollowed() == 0);
            tvFollow.setOnClickListener(new SourceFollowClickListener(this, data, tvFollow));
            // A zero count shows a fixed label instead of a number; other counts go through
            // AppUtils.formatCount.
            tvReplyCount.setText(data.getReplay_num().equals("0") ? "评论" : AppUtils.formatCount(data.getReplay_num()));
            ivZanImage.setEnabled(data.getIspraised() == 0);
            tvZanCount.setText(data.getUp_num().equals("0") ? "赞" : AppUtils.formatCount(data.getUp_num()));
            ivZanImage.setOnClickListener(new DynamicPraiseClickListener(this, data));
            if (!data.getImages().isEmpty()) {
                imgOneTwo.setVisibility(View.VISIBLE);
                ImageUtils.display(fragment.activity, ivImgOne, data.getImages().get(0).getImg_small());
                boolean hasSecond = data.getImages().size() > 1;
                // INVISIBLE, not GONE, keeps the second slot's space in the layout when only one
                // image exists.
                ivImgTwo.setVisibility(hasSecond ? View.VISIBLE : View.INVISIBLE);
                if (hasSecond) {
                    ImageUtils.display(fragment.activity, ivImgTwo, data.getImages().get(1).getImg_small());
                }
                // Full-size URLs are collected in the same order as the thumbnails, so indexes 0
                // and 1 match the first and second views; one image gives a list of size one.
                List<String> images = new ArrayList<>();
                images.add(data.getImages().get(0).getImg_big());
                if (hasSecond) {
                    images.add(data.getImages().get(1).getImg_big());
                }
                ivImgOne.setOnClickListener(new ImageListFirstClickListener(this, images));
                ivImgTwo.setOnClickListener(new ImageListSecondClickListener(this, images));
            }
            // Type 0 rows always show the same string resource as their style label, while the
            // other branch shows fname.
            tvStyle.setText(fragment.getResources().getString(R.string.text_lcdt));
        } else {
            holder.setText(R.id.item_dynamic_content, data.getSubject());
            noteContent.setVisibility(View.VISIBLE);
            // message is first turned from HTML into plain text with Html.fromHtml, then handed to
            // HtmlTextHelper for display.
            HtmlTextHelper.getInstance(fragment.getContext()).setHtmlText(noteContent, Html.fromHtml(data.getMessage()).toString());
            holder.setText(R.id.item_dynamic_time, DateUtils2.formatRelativeTimeYesterday(Long.parseLong(data.getDateline())));
            holder.setText(R.id.item_dynamic_username, data.getAuthor());
            ImageUtils.displayAvatar(fragment.activity, ivUserImg, AppUtils.getAvatarUrl(data.getAuthorid()), R.drawable.user_circle_icon);
            ivUserImg.setOnClickListener(new AuthorOpenClickListener(this, data));
            AppUtils.setFollowState(tvFollow, data.getFollowed() == 0);
            tvFollow.setOnClickListener(new AuthorFollowClickListener(this, data, tvFollow));
            tvReplyCount.setText(data.getReplies().equals("0") ? "评论" : AppUtils.formatCount(data.getReplies()));
            // Here the praised flag is the string is_praise compared with 0, while type 0 compares
            // the int ispraised.
            ivZanImage.setEnabled(data.getIs_praise().equals("0"));
            tvZanCount.setText(data.getRecommend_add().equals("0") ? "赞" : AppUtils.formatCount(data.getRecommend_add()));
            ivZanImage.setOnClickListener(new AuthorPraiseClickListener(this, data));
            tvStyle.setText(data.getFname());
        }
        //点击评论进入详情
        tvReplyCount.setOnClickListener(new ImageGroupClickListener(this, data, ivImgOne, ivImgTwo, ivUserImg));
        //点击赞区域等同于点击赞图标
        holder.setOnClickListener(R.id.item_dynamic_zan_lv, new DynamicZanClickForwarder(this, ivZanImage));
        // The reply-count, like-area and share listeners are set after the branch, so both layouts
        // share them; the like area forwards to ivZanImage, whose enabled state each branch set
        // above.
        holder.setOnClickListener(R.id.item_dynamic_share_lv, new DynamicShareClickListener(this, data));
    }
}
