/*
 * Fills each row of the home page post list, choosing the field set by the fragment's actionType
 * rather than by entry, so every row of one list takes the same branch. A value of 0 uses context,
 * create_time, user_info, src_id and up to two images; a value of 1 uses subject, message, author,
 * authorid, dateline and name. Each bind first resets the follow label, image block and note text,
 * because recycled rows keep the previous entry's state. Listeners created per row hold this
 * adapter and read fragment.activity, and in some cases fragment.actionType, when tapped.
 */
package com.taldeza.manage.ui.interflow;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter2;
import com.taldeza.manage.bean.ManageDynamicData;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.DateUtils2;
import com.taldeza.manage.utils.permisson.HtmlTextHelper;
import com.taldeza.manage.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

class HomePagePostAdapter extends BaseRecyclerAdapter2<ManageDynamicData> {
    final HomePagePostFragment fragment;

    HomePagePostAdapter(HomePagePostFragment homepagepostfragment, Context context, int layoutId, List<ManageDynamicData> datas) {
        super(context, layoutId, datas);
        this.fragment = homepagepostfragment;
    }

    @Override
    public void convert(ViewHolder viewHolder, final ManageDynamicData entryData) {
        View mHeader = viewHolder.getView(R.id.item_header);
        // The header is shown on the first row only, the reverse of FollowDynamicAdapter.
        if (viewHolder.getPosition() == 0) {
            mHeader.setVisibility(View.VISIBLE);
        } else {
            mHeader.setVisibility(View.GONE);
        }
        final TextView tvFollow = (TextView) viewHolder.getView(R.id.item_dynamic_follow);
        final TextView tvZanCount = (TextView) viewHolder.getView(R.id.item_dynamic_zan_count);
        tvFollow.setVisibility(View.GONE);
        viewHolder.getView(R.id.item_dynamic_follow).setVisibility(View.GONE);
        final ImageView ivZanIcon = (ImageView) viewHolder.getView(R.id.item_dynamic_zan_img);
        final ImageView imgOne = (ImageView) viewHolder.getView(R.id.item_dynamic_img_one);
        final ImageView imgTwo = (ImageView) viewHolder.getView(R.id.item_dynamic_img_two);
        View imgLayout = viewHolder.getView(R.id.item_dynamic_img_lyt);
        TextView tvNoteContent = (TextView) viewHolder.getView(R.id.item_note_content);
        TextView tvFname = (TextView) viewHolder.getView(R.id.item_dynamic_style);
        TextView tvComment = (TextView) viewHolder.getView(R.id.item_dynamic_comment);
        ImageView ivUserImg = (ImageView) viewHolder.getView(R.id.item_dynamic_user_img);
        // Reset before the branch: only actionType 0 with images shows the image block again, and
        // only actionType 1 shows the note text.
        imgLayout.setVisibility(View.GONE);
        tvNoteContent.setVisibility(View.GONE);
        // A value other than 0 or 1 runs neither branch, so only the three listeners set after it
        // are applied.
        if (fragment.actionType == 0) {
            // Unlike FollowDynamicAdapter, type 0 content here is parsed as HTML and reduced to
            // plain text by fromHtml and toString before it is set.
            HtmlTextHelper.getInstance(fragment.activity).setHtmlText((TextView) viewHolder.getView(R.id.item_dynamic_content), Html.fromHtml(entryData.getContext()).toString());
            // Long.parseLong throws NumberFormatException for an empty or non-numeric create_time,
            // so the value must be a whole-number string.
            viewHolder.setText(R.id.item_dynamic_time, DateUtils2.formatRelativeTimeYesterday(Long.parseLong(entryData.getCreate_time())));
            // Only the exact string "0" shows the fixed label; any other value, such as "12", goes
            // to AppUtils.formatCount.
            tvComment.setText((entryData.getReplay_num().equals("0") ? "评论" : AppUtils.formatCount(entryData.getReplay_num())));
            // Enabled only when ispraised is 0; a value of 1 or 2 gives a disabled icon.
            ivZanIcon.setEnabled(!(entryData.getIspraised() != 0));
            tvZanCount.setText((entryData.getUp_num().equals("0") ? "赞" : AppUtils.formatCount(entryData.getUp_num())));
            // user_info must be non-null for these entries, or the getUname call throws
            // NullPointerException.
            viewHolder.setText(R.id.item_dynamic_username, entryData.getUser_info().getUname());
            ivZanIcon.setOnClickListener(new PostPraiseClickListener(this, entryData));
            ImageUtils.displayAvatar(fragment.activity, ivUserImg, AppUtils.getAvatarUrl(entryData.getSrc_id()), R.drawable.user_circle_icon);
            // A non-empty list shows the first image, and the second slot only when a second image exists.
            if (!entryData.getImages().isEmpty()) {
                imgLayout.setVisibility(View.VISIBLE);
                ImageUtils.display(fragment.activity, imgOne, entryData.getImages().get(0).getImg_small());
                // True for two or more images. Only indices 0 and 1 are read, so a third image is
                // never shown or passed to the viewer.
                boolean hasSecond = entryData.getImages().size() > 1;
                // INVISIBLE keeps the second slot's space in the layout when there is only one
                // image.
                imgTwo.setVisibility(hasSecond ? View.VISIBLE : View.INVISIBLE);
                if (hasSecond) {
                    ImageUtils.display(fragment.activity, imgTwo, entryData.getImages().get(1).getImg_small());
                }

                // Big URLs in thumbnail order, so viewer indices 0 and 1 match imgOne and imgTwo;
                // a single image gives a list of size 1.
                List<String> images = new ArrayList<>();
                images.add(entryData.getImages().get(0).getImg_big());
                if (hasSecond) {
                    images.add(entryData.getImages().get(1).getImg_big());
                }
                imgOne.setOnClickListener(new PostFirstImageClickListener(this, images));
                imgTwo.setOnClickListener(new PostSecondImageClickListener(this, images));
            }
            // The style label is shown only for actionType 1, where it holds the entry's name.
            tvFname.setVisibility(View.GONE);
        } else if (fragment.actionType == 1) {
            viewHolder.setText(R.id.item_dynamic_content, entryData.getSubject());
            tvNoteContent.setVisibility(View.VISIBLE);
            HtmlTextHelper.getInstance(fragment.activity).setHtmlText(tvNoteContent, Html.fromHtml(entryData.getMessage()).toString());
            viewHolder.setText(R.id.item_dynamic_username, entryData.getAuthor());
            ImageUtils.displayAvatar(fragment.activity, ivUserImg, AppUtils.getAvatarUrl(entryData.getAuthorid()), R.drawable.user_circle_icon);
            viewHolder.setText(R.id.item_dynamic_time, DateUtils2.formatRelativeTimeYesterday(Long.parseLong(entryData.getDateline())));
            tvComment.setText((entryData.getReplies().equals("0") ? "评论" : AppUtils.formatCount(entryData.getReplies())));
            // The praised flag is a string here, and the icon is enabled only when it equals "0".
            ivZanIcon.setEnabled(entryData.getIs_praise().equals("0"));
            tvZanCount.setText((entryData.getRecommend_add().equals("0") ? "赞" : AppUtils.formatCount(entryData.getRecommend_add())));
            // This listener sends tid and does no praised check, unlike the actionType 0 listener.
            ivZanIcon.setOnClickListener(new PostReplyClickListener(this, entryData));
            tvFname.setText(entryData.getName());
            tvFname.setVisibility(View.VISIBLE);
        }
        viewHolder.setOnClickListener(R.id.item_dynamic_comment, new PostCommentClickListener(this, entryData));
        // The whole like area forwards its tap to ivZanIcon through performClick, so the listener
        // set on the icon in the branch above does the work.
        viewHolder.setOnClickListener(R.id.item_dynamic_zan_lv, new PostZanIconClickListener(this, ivZanIcon));
        viewHolder.getView(R.id.item_dynamic_share_lv).setOnClickListener(new PostShareClickListener(this, entryData));
    }

}
