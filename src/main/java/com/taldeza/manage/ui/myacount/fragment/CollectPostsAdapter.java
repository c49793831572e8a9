/*
 * Binds one collected item in CollectPostsFragment's list in one of two layouts, chosen by the
 * fragment's type. Type 0 fills the row from a post (context, create_time, user info, images).
 * Type 1 fills it from a thread (subject, HTML message, dateline, author, forum name). Optional
 * views are hidden first and shown again per branch, because holders are recycled across rows.
 * Each clickable view gets a new listener holding this row's item or view, and those listeners
 * reach the activity, type and detail page through the adapter's fragment field.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.bean.ManageDynamicData;
import com.taldeza.manage.utils.ImageUtils;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.DateUtils2;
import com.taldeza.manage.utils.permisson.HtmlTextHelper;

import java.util.ArrayList;
import java.util.List;

class CollectPostsAdapter extends BaseRecyclerAdapter<ManageDynamicData> {
    final CollectPostsFragment fragment;

    CollectPostsAdapter(CollectPostsFragment collectpostsfragment, Context context, int i, List list) {
        super(context, i, list);
        fragment = collectpostsfragment;
    }

    @Override
    public void convert(final ViewHolder viewholder, final ManageDynamicData dynamicData) {
        View view = viewholder.getView(R.id.item_header);
        // Only position 0 shows the header, and the else branch resets recycled holders.
        if (viewholder.getPosition() == 0) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
        TextView tvFollow = (TextView) viewholder.getView(R.id.item_dynamic_follow);
        TextView tvZanCount = (TextView) viewholder.getView(R.id.item_dynamic_zan_count);
        TextView tvReplyCount = (TextView) viewholder.getView(R.id.item_dynamic_comment);
        // The comment count opens the item's detail in both layouts, so it is wired before the
        // type switch.
        tvReplyCount.setOnClickListener(new DynamicCommentClickListener(this, dynamicData));
        ImageView ivUserImg = (ImageView) viewholder.getView(R.id.item_dynamic_user_img);
        final ImageView zanImg = (ImageView) viewholder.getView(R.id.item_dynamic_zan_img);
        ImageView ivImgOne = (ImageView) viewholder.getView(R.id.item_dynamic_img_one);
        ImageView ivImgTwo = (ImageView) viewholder.getView(R.id.item_dynamic_img_two);
        final View imgLayout = viewholder.getView(R.id.item_dynamic_img_lyt);
        final TextView contentText = (TextView) viewholder.getView(R.id.item_note_content);
        TextView tvStyle = (TextView) viewholder.getView(R.id.item_dynamic_style);
        // The image block and HTML content start hidden, and only type 0 with images or type 1
        // shows them again.
        imgLayout.setVisibility(View.GONE);
        contentText.setVisibility(View.GONE);
        ((TextView) viewholder.getView(R.id.item_dynamic_username)).setOnClickListener(new UsernameClickListener(this, ivUserImg));
        // With a type other than 0 or 1, content, time, name, counts and follow state keep
        // whatever the recycled view last showed.
        switch (fragment.type) {
            case 0:
                viewholder.setText(R.id.item_dynamic_content, dynamicData.getContext());
                // create_time is parsed as a long, so a value that is not a number throws
                // NumberFormatException during binding.
                viewholder.setText(R.id.item_dynamic_time, DateUtils2.formatRelativeTimeYesterday(Long.parseLong(dynamicData.getCreate_time())));
                viewholder.setText(R.id.item_dynamic_username, dynamicData.getUser_info().getUname());
                ImageUtils.displayAvatar(fragment.collectionActivity, ivUserImg, AppUtils.getAvatarUrl(dynamicData.getSrc_id()), R.drawable.user_circle_icon);
                ivUserImg.setOnClickListener(new UserAvatarClickListener(this, dynamicData));
                // The icon is enabled only while ispraised is 0, so its state reflects whether the
                // item is already praised.
                zanImg.setEnabled(dynamicData.getIspraised() == 0);
                // A count of "0" shows the word label instead of a number, and other counts go
                // through AppUtils.formatCount. The reply count below follows the same rule.
                tvZanCount.setText(dynamicData.getUp_num().equals("0") ? "赞" : AppUtils.formatCount(dynamicData.getUp_num()));
                zanImg.setOnClickListener(new PraiseClickListener(this, dynamicData));
                tvReplyCount.setText(dynamicData.getReplay_num().equals("0") ? "评论" : AppUtils.formatCount(dynamicData.getReplay_num()));
                // setFollowState receives true when isfollowed is 0.
                AppUtils.setFollowState(tvFollow, dynamicData.getIsfollowed() == 0);
                tvFollow.setOnClickListener(new SourceClickListener(this, dynamicData, tvFollow));
                // A non-empty image list shows its first image, and its second when there is one.
                if (!dynamicData.getImages().isEmpty()) {
                    imgLayout.setVisibility(View.VISIBLE);
                    ImageUtils.display(fragment.collectionActivity, ivImgOne, dynamicData.getImages().get(0).getImg_small());
                    // INVISIBLE rather than GONE keeps the second slot's space in the layout when
                    // there is only one image.
                    ivImgTwo.setVisibility(dynamicData.getImages().size() > 1 ? View.VISIBLE : View.INVISIBLE);
                    if (dynamicData.getImages().size() > 1) {
                        ImageUtils.display(fragment.collectionActivity, ivImgTwo, dynamicData.getImages().get(1).getImg_small());
                    }
                    // The large-image URLs are collected in the same order as the thumbnails,
                    // index 0 first and index 1 second, and both image listeners share this one
                    // list.
                    ArrayList arraylist = new ArrayList();
                    arraylist.add(dynamicData.getImages().get(0).getImg_big());
                    if (dynamicData.getImages().size() > 1) {
                        arraylist.add(dynamicData.getImages().get(1).getImg_big());
                    }
                    ivImgOne.setOnClickListener(new FirstImageClickListener(this, arraylist));
                    ivImgTwo.setOnClickListener(new SecondImageClickListener(this, arraylist));
                }
                tvStyle.setVisibility(View.GONE);
                break;

            case 1:
                AppUtils.setFollowState(tvFollow, dynamicData.getIsfollowed() == 0);
                tvFollow.setOnClickListener(new AuthorClickListener(this, dynamicData, tvFollow));
                viewholder.setText(R.id.item_dynamic_content, dynamicData.getSubject());
                contentText.setVisibility(View.VISIBLE);
                // The message is turned from HTML into plain text with Html.fromHtml, and that
                // text is then handed to HtmlTextHelper for the content view.
                HtmlTextHelper.getInstance(fragment.collectionActivity).setHtmlText(contentText, Html.fromHtml(dynamicData.getMessage()).toString());
                viewholder.setText(R.id.item_dynamic_time, DateUtils2.formatRelativeTimeYesterday(Long.parseLong(dynamicData.getDateline())));
                viewholder.setText(R.id.item_dynamic_username, dynamicData.getAuthor());
                ImageUtils.displayAvatar(fragment.collectionActivity, ivUserImg, AppUtils.getAvatarUrl(dynamicData.getAuthorid()), R.drawable.user_circle_icon);
                ivUserImg.setOnClickListener(new AuthorPageClickListener(this, dynamicData));
                tvReplyCount.setText(dynamicData.getReplies().equals("0") ? "评论" : AppUtils.formatCount(dynamicData.getReplies()));
                // Praise state and counts are strings in this layout, so "0" is compared with
                // equals, and a null field throws NullPointerException.
                zanImg.setEnabled(dynamicData.getIs_praise().equals("0"));
                tvZanCount.setText(dynamicData.getRecommend_add().equals("0") ? "赞" : AppUtils.formatCount(dynamicData.getRecommend_add()));
                zanImg.setOnClickListener(new DynamicPraiseClickListener(this, dynamicData));
                tvStyle.setText(dynamicData.getFname());
                tvStyle.setVisibility(View.VISIBLE);
                break;
        }
        // These two listeners are set after the switch so both layouts share them. The praise area
        // forwards its click to the praise icon, which carries the branch's own praise listener.
        viewholder.setOnClickListener(R.id.item_dynamic_zan_lv, new ZanLayoutClickListener(this, zanImg));
        viewholder.getView(R.id.item_dynamic_share_lv).setOnClickListener(new DynamicShareClickListener(this, dynamicData));
    }
}
