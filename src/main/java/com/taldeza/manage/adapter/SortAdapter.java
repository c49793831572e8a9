/*
 * Lists SortModel entries grouped by the first character of their sort letters. Each row shows a
 * name and an icon loaded by FinalBitmap, and a catalog header appears above the first row of each
 * group. A section is the character code of that first character. getSectionForPosition reads it
 * from a row, and getPositionForSection scans from the top for the first row whose uppercased
 * first character equals it. getView compares the two, so only the first matching row shows the
 * header. Rows of a letter that are not next to each other get no header after the first.
 */
package com.taldeza.manage.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.bean.SortModel;

import net.tsz.afinal.FinalBitmap;

import java.util.List;

/**
 * 
 * @ClassName: SortAdapter
 */
public class SortAdapter extends BaseAdapter implements SectionIndexer {
    private List<SortModel> list = null;
    private Context mContext;
	private FinalBitmap imageLoader;
	private Bitmap bitmap;
	
    public SortAdapter(Context mContext, List<SortModel> list) {
        this.mContext = mContext;
        this.list = list;
		imageLoader = FinalBitmap.create(mContext);
		Resources resources = mContext.getResources();
		bitmap = BitmapFactory.decodeResource(resources, R.drawable.lodingicon);
    }

    public void updateListView(List<SortModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public int getCount() {
        // The list must not be null.
        return this.list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View view, ViewGroup parent) {
        SortHolder listHolder = null;
        SortModel mContent = list.get(position);
        if (view == null) {
            listHolder = new SortHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_sortplat, null);
            listHolder.titleView = (TextView) view.findViewById(R.id.title);
            listHolder.catalogView = (TextView) view .findViewById(R.id.catalog);
            listHolder.logoView = (ImageView) view.findViewById(R.id.iv_navigation_img);
            view.setTag(listHolder);
        } else {
            listHolder = (SortHolder) view.getTag();
        }

        // With sort letters "A", "A", "B": position 1 gives section 65, whose first position is 0,
        // so the header is hidden; position 2 gives 66, which first appears at 2, so the header is
        // shown.
        int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)) {
            listHolder.catalogView.setVisibility(View.VISIBLE);
            listHolder.catalogView.setText(mContent.getSortLetters());
        }else{
            // The explicit GONE matters because a reused view may still be showing a header from
            // its earlier row.
            listHolder.catalogView.setVisibility(View.GONE);
        }

        listHolder.titleView.setText(this.list.get(position).getName());
        // An exception thrown while loading the icon is caught, so the title set above still
        // shows.
        try {
			String uriIcon = this.list.get(position).getIcon();
			imageLoader.display(listHolder.logoView, uriIcon, bitmap, bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    private class SortHolder {
        private TextView catalogView;
        private TextView titleView;
		private ImageView logoView;
    }

    public int getSectionForPosition(int position) {
        // Empty sort letters make charAt(0) throw StringIndexOutOfBoundsException.
        return list.get(position).getSortLetters().charAt(0);
    }

    public int getPositionForSection(int sectionIndex) {
        // This linear scan runs once per getView call, and it returns -1 when no row's first
        // character matches.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Takes the first non-space character and uppercases it, returning it when it is A to Z and
     * "#" otherwise. For example, " bob" gives "B" and "3x" gives "#". A blank string makes
     * substring throw.
     */
    private String getAlpha(String str) {
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else{
            return "#";
        }
    }

    @Override
    public Object[] getSections() {
        // No section label array is supplied; sections exist only as the character codes used
        // above.
        return null;
    }
}
