/*
 * Binds one CompreData result to a row of the comprehensive search list. Each row gets a top
 * separator shown only on the first row, then either up to two thumbnail images or the message
 * text, then title, message, name and a relative date. The owning fragment's activity is the
 * context for image loading and HTML rendering.
 */
package com.taldeza.manage.ui.search;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.bean.CompreData;
import com.taldeza.manage.utils.DateUtils2;
import com.taldeza.manage.utils.ImageUtils;
import com.taldeza.manage.utils.permisson.HtmlTextHelper;

import java.util.List;

class ComprehensiveSearchAdapter extends BaseRecyclerAdapter<CompreData> {
    final ComprehensiveSearchFragment fragment;

    ComprehensiveSearchAdapter(ComprehensiveSearchFragment comprehensiveSearchFragment, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.fragment = comprehensiveSearchFragment;
    }

    @Override
    public void convert(ViewHolder holder, final CompreData compreData) {
    View topView = holder.getView(R.id.comprehensive_top_lines);

        // Rows are recycled, so both branches are needed: without the GONE branch, a reused first
        // row would keep its top line further down the list.
        if (holder.getItemPosition() == 0) {
            topView.setVisibility(View.VISIBLE);
        } else {
            topView.setVisibility(View.GONE);
        }

    TextView title = holder.getView(R.id.tv_item_fragment_search_comprehensive_title);
    TextView message = holder.getView(R.id.tv_item_fragment_search_comprehensive_content);
    TextView fname = holder.getView(R.id.tv_fragment_search_comprehensive_fname);
    TextView dateline = holder.getView(R.id.tv_fragment_search_comprehensive_plat_date);
    ImageView imgOne = holder.getView(R.id.item_compre_search_img_one);
    ImageView imgTwo = holder.getView(R.id.item_compre_search_img_two);
    LinearLayout ll = holder.getView(R.id.item_ll_compre_image);

        // A list with at least one image takes this branch; with only one, the second image view
        // is cleared so it keeps no picture of a recycled row.
        try {
            if (!compreData.getImage().isEmpty()) {
                    ll.setVisibility(View.VISIBLE);
                    message.setVisibility(View.GONE);
                    ImageUtils.display(fragment.activity, imgOne, compreData.getImage().get(0).getImg_small());
                    if (compreData.getImage().size() > 1) {
                        ImageUtils.display(fragment.activity, imgTwo, compreData.getImage().get(1).getImg_small());
                    } else {
                        imgTwo.setImageDrawable(null);
                    }
            } else {
                    // With no images, the image layout is hidden and the message text is shown
                    // instead, undoing any image state a recycled row carries.
                    ll.setVisibility(View.GONE);
                    message.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        title.setText(compreData.getSubject());
        // HtmlTextHelper renders the message into the view even when the image branch has hidden
        // it.
        HtmlTextHelper.getInstance(fragment.activity).setHtmlText(message,compreData.getMessage());
        fname.setText(compreData.getFname());
        // getDateline must hold a decimal integer, because Long.parseLong throws
        // NumberFormatException otherwise, and this line sits outside the try above.
        dateline.setText(DateUtils2.formatRelativeTimeYesterday(Long.parseLong(compreData.getDateline())));
    }

}
