/*
 * Lists a user's platform accounts in a ListView, one row per PlatformData, showing its logo,
 * name, amount, rate and proportion values. Rows are recycled through a tag-held holder that keeps
 * the child views, and items are split into two view types by own_type.
 */
package com.taldeza.manage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.bean.PlatformData;
import com.taldeza.manage.utils.ImageUtils;

import java.util.List;

public class WdAccountSwiperAdapter extends BaseAdapter {

    private List<PlatformData> dataList;
    private Context context;

    public WdAccountSwiperAdapter(List<PlatformData> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Own type "1" maps to type 0 and every other value, including null, to type 1; calling
        // equals on the constant avoids a null check. Both types use the same layout and binding,
        // so the split only keeps recycling within each group.
        return "1".equals(dataList.get(position).getOwn_type()) ? 0 : 1;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids shift when the list changes.
        return position;
    }

    /**
     * Holds a row's child views so they are looked up once per inflated row rather than on every
     * bind.
     */
    class WdAccountViewHolder {
        ImageView logoView;
        TextView platformNameView;
        TextView investmentTotalView;
        TextView profitView;
        TextView proportionView;

        ImageView moreView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WdAccountViewHolder plathomeView;
        // Child lookups run only when a new row is inflated; a recycled row gets its holder back
        // from the tag set at inflation.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.activity_wdaccount_item, null);
            plathomeView = new WdAccountViewHolder();
            plathomeView.logoView = (ImageView) convertView.findViewById(R.id.item_iv_wdaccount_logo);
            plathomeView.platformNameView = (TextView) convertView
                    .findViewById(R.id.item_tv_wdaccount_platname);
            plathomeView.investmentTotalView = (TextView) convertView
                    .findViewById(R.id.item_tv_wdaccount_investment_total);
            plathomeView.profitView = (TextView) convertView
                    .findViewById(R.id.item_tv_wdaccount_profit);
            plathomeView.proportionView = (TextView) convertView
                    .findViewById(R.id.item_tv_wdaccount_proportion);
            plathomeView.moreView = (ImageView) convertView
                    .findViewById(R.id.item_iv_wdaccount_more);
            convertView.setTag(plathomeView);
        } else {
            plathomeView = (WdAccountViewHolder) convertView.getTag();
        }

        // Every shown field is reset on each bind, so a recycled row keeps none of its previous
        // item's values.
        ImageUtils.display(context, plathomeView.logoView, dataList.get(position)
                .getLogo());
        plathomeView.platformNameView.setText(dataList.get(position).getName());
        plathomeView.profitView.setText(dataList.get(position).getRateValue());
        plathomeView.proportionView.setText(dataList.get(position)
                .getProportionValue());
        plathomeView.investmentTotalView.setText(dataList.get(position).getAmountValue());
        return convertView;
    }

}
