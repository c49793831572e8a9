/*
 * Binds a CompreData item to a plain text row of the relevant-results list. Each row shows
 * subject, HTML-rendered message, name and relative date, with no images or separator lines; the
 * owning fragment supplies the activity used for HTML rendering.
 */
package com.taldeza.manage.ui.search;

import android.content.Context;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.taldeza.manage.bean.CompreData;
import com.taldeza.manage.utils.DateUtils2;
import com.taldeza.manage.utils.permisson.HtmlTextHelper;

import java.util.List;

 class RelevantAdapter  extends BaseRecyclerAdapter<CompreData> {
     final ComprehensiveSearchFragment fragment;

     RelevantAdapter(ComprehensiveSearchFragment comprehensiveSearchFragment, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.fragment = comprehensiveSearchFragment;
    }
    @Override
    public void convert(ViewHolder holder, CompreData relevantNewsData) {
        TextView title= holder.getView(R.id.tv_item_relevant_title);
        TextView message= holder.getView(R.id.tv_item_relevant_content);
        TextView fnameView= holder.getView(R.id.tv_relevant_fname);
        TextView datelineView= holder.getView(R.id.tv_relevant_plat_date);

        title.setText(relevantNewsData.getSubject());
        HtmlTextHelper.getInstance(fragment.activity).setHtmlText(message,relevantNewsData.getMessage());
        fnameView.setText(relevantNewsData.getFname());
        // The dateline string is parsed with Long.parseLong, so a value that is not a decimal
        // integer throws NumberFormatException and binding of this row stops there.
        datelineView.setText(DateUtils2.formatRelativeTimeYesterday(Long.parseLong(relevantNewsData.getDateline())));
    }

}
