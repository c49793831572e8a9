/*
 * Fills each follow feed row from one entry, using two field sets on the same layout: type 0
 * entries use context, create_time, user_name, src_id, replay_num, up_num and up to two images,
 * and any other type uses subject, message, dateline, author, authorid, replies, recommend_add and
 * fname. Each bind first resets the visibility of the image block, note text, follow label and
 * style label, because recycled rows keep whatever the previous entry set. Every clickable view
 * gets a new listener that holds this adapter and uses it to reach fragment.activity at tap time.
 * Taps on the name and on the like area are forwarded to the avatar and to the like icon.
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

class FollowDynamicAdapter extends BaseRecyclerAdapter2<ManageDynamicData> {
    final FollowFragment fragment;

    FollowDynamicAdapter(FollowFragment fragment, Context context, int layoutId, List<ManageDynamicData> datas) {
        super(context, layoutId, datas);
        this.fragment = fragment;
    }

    @Override
    public void convert(ViewHolder holder, final ManageDynamicData data) {
        // The header is hidden on the first row only and shown on every other row, the reverse of
        // HomePagePostAdapter.
        View mHeader = holder.getView(R.id.item_header);
        if (holder.getPosition() == 0) {
            mHeader.setVisibility(View.GONE);
        } else {
            mHeader.setVisibility(View.VISIBLE);
        }
        final int type = data.getType();
        final TextView tvFollow = (TextView) holder.getView(R.id.item_dynamic_follow);
        final TextView tvZanCount = (TextView) holder.getView(R.id.item_dynamic_zan_count);
        tvFollow.setVisibility(View.GONE);
        final ImageView ivUserImg = (ImageView) holder.getView(R.id.item_dynamic_user_img);
        final ImageView ivZanIcon = (ImageView) holder.getView(R.id.item_dynamic_zan_img);
        final ImageView imgOne = (ImageView) holder.getView(R.id.item_dynamic_img_one);
        final ImageView imgTwo = (ImageView) holder.getView(R.id.item_dynamic_img_two);
        View imgLayout = holder.getView(R.id.item_dynamic_img_lyt);
        TextView tvNoteContent = (TextView) holder.getView(R.id.item_note_content);
        TextView tvFname = (TextView) holder.getView(R.id.item_dynamic_style);
        TextView tvComment = (TextView) holder.getView(R.id.item_dynamic_comment);
        // Reset before the type branch: only a type 0 entry with images shows the image block
        // again, and only other types show the note text.
        imgLayout.setVisibility(View.GONE);
        tvNoteContent.setVisibility(View.GONE);
        tvFname.setVisibility(View.VISIBLE);
        TextView tvUserName = (TextView) holder.getView(R.id.item_dynamic_username);
        // Re-fires the avatar's click, so the name opens whichever profile the branch below wires
        // to the avatar.
        tvUserName.setOnClickListener(new UserNameClickListener(this, ivUserImg));
        if (type == 0) {
            holder.setText(R.id.item_dynamic_content, data.getContext());
            // Long.parseLong throws NumberFormatException for an empty or non-numeric create_time,
            // so the value must be a whole-number string.
            holder.setText(R.id.item_dynamic_time, DateUtils2.formatRelativeTimeYesterday(Long.parseLong(data.getCreate_time())));
            holder.setText(R.id.item_dynamic_username, data.getUser_name());
            ImageUtils.displayAvatar(fragment.activity, ivUserImg, AppUtils.getAvatarUrl(data.getSrc_id()), R.drawable.user_circle_icon);
            ivUserImg.setOnClickListener(new UserAvatarClickListener(this, data));

            // Only the exact string "0" shows the fixed label; any other value, such as "12", is
            // passed to AppUtils.formatCount.
            tvComment.setText((data.getReplay_num().equals("0") ? "评论" : AppUtils.formatCount(data.getReplay_num())));
            // Enabled only when ispraised is 0; a value of 1 or 2 leaves the icon disabled.
            ivZanIcon.setEnabled(!(data.getIspraised() != 0));
            tvZanCount.setText((data.getUp_num().equals("0") ? "赞" : AppUtils.formatCount(data.getUp_num())));
            ivZanIcon.setOnClickListener(new FollowPraiseClickListener(this, data, type));
            // A non-empty image list shows its first entry, and the second only when the list
            // holds one.
            if (!data.getImages().isEmpty()) {
                // True for two or more images. Only indices 0 and 1 are read, so a third image is
                // never shown or passed to the viewer.
                final boolean hasTwo = data.getImages().size() > 1;
                imgLayout.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the second slot's space in the layout when
                // there is only one image.
                imgTwo.setVisibility(hasTwo ? View.VISIBLE : View.INVISIBLE);
                ImageUtils.display(fragment.activity, imgOne, data.getImages().get(0).getImg_small());
                if (hasTwo) {
                    ImageUtils.display(fragment.activity, imgTwo, data.getImages().get(1).getImg_small());
                }
                // Big URLs in thumbnail order, so viewer indices 0 and 1 match imgOne and imgTwo;
                // a single image gives a list of size 1.
                List<String> images = new ArrayList<>();
                images.add(data.getImages().get(0).getImg_big());
                if (hasTwo) {
                    images.add(data.getImages().get(1).getImg_big());
                }
                imgOne.setOnClickListener(new FirstImageClickListener(this, images));
                // Set even when there is one image; imgTwo is invisible then and receives no taps.
                imgTwo.setOnClickListener(new SecondImageClickListener(this, images));
            }

            tvFname.setText(fragment.getResources().getString(R.string.text_lcdt));
        } else {
            holder.setText(R.id.item_dynamic_content, data.getSubject());
            tvNoteContent.setVisibility(View.VISIBLE);
            // message is parsed as HTML, and fromHtml followed by toString reduces it to plain
            // text before HtmlTextHelper sets it.
            HtmlTextHelper.getInstance(fragment.getContext()).setHtmlText(tvNoteContent, Html.fromHtml(data.getMessage()).toString());
            holder.setText(R.id.item_dynamic_time, DateUtils2.formatRelativeTimeYesterday(Long.parseLong(data.getDateline())));
            holder.setText(R.id.item_dynamic_username, data.getAuthor());
            ImageUtils.displayAvatar(fragment.activity, ivUserImg, AppUtils.getAvatarUrl(data.getAuthorid()), R.drawable.user_circle_icon);
            ivUserImg.setOnClickListener(new AuthorAvatarClickListener(this, data));
            tvComment.setText((data.getReplies().equals("0") ? "评论" : AppUtils.formatCount(data.getReplies())));
            // Here the praised flag is a string, and the icon is enabled only when it equals "0".
            ivZanIcon.setEnabled(data.getIs_praise().equals("0"));
            tvZanCount.setText((data.getRecommend_add().equals("0") ? "赞" : AppUtils.formatCount(data.getRecommend_add())));
            ivZanIcon.setOnClickListener(new FollowAuthorPraiseClickListener(this, data, type));
            tvFname.setText(data.getFname());
        }


        // The whole like area forwards its tap to ivZanIcon through performClick, so the like
        // listener set in the branch above is the only place the like logic runs.
        holder.setOnClickListener(R.id.item_dynamic_zan_lv, new ZanIconClickListener(this, ivZanIcon));
        // Passes type so shareDynamic is told which field set the entry uses.
        holder.getView(R.id.item_dynamic_share_lv).setOnClickListener(new ShareClickListener(this, type, data));
    }

}
