/*
 * Drives a filter drawer made of a list of attribute rows, up to three toggle buttons for fixed
 * options, and clear, back and OK actions. setOptions supplies the rows and option maps.
 * bindDrawer supplies the drawer, its views and a FilterSelectListener, and back, OK and row taps
 * do nothing until it has run. applySelection records the chosen entries for a key in
 * selectedGroups and shows their text on the matching row. OK adds up the dec values of the
 * selected entries per key into a query string and passes it to the FilterResultListener.
 */
package com.taldeza.manage.ui.platmanage;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseFragment;
import com.taldeza.manage.views.NoScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 属性筛选
 */
public class Plat_navigation_drawerFragment extends BaseFragment implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	/**
	 * Each option button tracks its selected state in its view tag, as "op_selet" or "op_unselet";
	 * the matching optionItems entry mirrors this in Isselect.
	 */
	private TextView okView, backView, clearView, optionText1, optionText2, optionText3;
	/**
	 * Rows shown by ListAdapter; each map holds key, value, display text and Isselect. setOptions
	 * replaces this reference rather than copying the list.
	 */
	private List<Map<String, String>> items = new ArrayList<>();
	/**
	 * Fixed options: entries 0, 1 and 2 back optionText1, optionText2 and optionText3, and each
	 * holds name, key, dec and Isselect.
	 */
	private List<Map<String, String>> optionItems = new ArrayList<>();
	/**
	 * Set only by bindDrawer. While it is null, back, OK and row taps do nothing.
	 */
	private DrawerLayout drawerLayout;
	private ListAdapter adapter;
	/**
	 * listener
	 */
	FilterResultListener resultListener;
	private FilterSelectListener selectListener;

	private NoScrollListView listView;
	/**
	 * 选中的
	 */
	private Map<String, List<Map<String, String>>> selectedGroups = new HashMap<>();

	@Override
	protected void initContent(Bundle savedInstanceState) {
		setContentLayout(R.layout.fragment_navigation_drawer);
		initViews();
	}

	/**
	 * The content and toolbar views from bindDrawer, which are passed to drawerLayout's i and h
	 * calls.
	 */
	private View drawerContentView, drawerView;

	@Override
	protected void onViewReady() {

	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		okView = (TextView) mRootView.findViewById(R.id.navigation_ok);
		backView = (TextView) mRootView.findViewById(R.id.navigation_back);
		listView = (NoScrollListView) mRootView.findViewById(R.id.navigation_listview);
		optionText1 = (TextView) mRootView.findViewById(R.id.navigation_option1);
		optionText2 = (TextView) mRootView.findViewById(R.id.navigation_option2);
		optionText3 = (TextView) mRootView.findViewById(R.id.navigation_option3);
		// Every option starts unselected, so the first tap in onClick selects it.
		optionText1.setTag("op_unselet");
		optionText2.setTag("op_unselet");
		optionText3.setTag("op_unselet");
		adapter = new ListAdapter(mContext);
		listView.setAdapter(adapter);
		clearView = (TextView) mRootView.findViewById(R.id.navigation_clear_option);
		okView.setOnClickListener(this);
		backView.setOnClickListener(this);
		optionText1.setOnClickListener(this);
		optionText2.setOnClickListener(this);
		optionText3.setOnClickListener(this);
		clearView.setOnClickListener(this);
		listView.setOnItemClickListener(this);
	}

	/**
	 * 绑定
	 * 
	 * @param drawerLayout
	 * @param viewDrawerContent
	 * @param viewDrawerToolbar
	 */
	public void bindDrawer(DrawerLayout drawerLayout, View viewDrawerContent, View viewDrawerToolbar,
			FilterSelectListener selectListener) {
		this.drawerLayout = drawerLayout;
		this.drawerContentView = viewDrawerContent;
		this.drawerView = viewDrawerToolbar;
		this.selectListener = selectListener;

	}

	/**
	 * 设置初始化内容
	 * 
	 * @param items 项目
	 * @param optionItems 固定选项
	 */
	public void setOptions(List<Map<String, String>> items, List<Map<String, String>> optionItems,
			FilterResultListener listener) {
		this.resultListener = listener;
		this.items = items;
		this.optionItems = optionItems;
		// The adapter reads the items field, so this refresh shows the new list.
		adapter.notifyDataSetChanged();
		if (optionItems != null && optionItems.size() > 0) {
			// Each call resets all three buttons to the unselected colors and tag, whatever was
			// chosen before.
			for (TextView v : new TextView[] { optionText1, optionText2, optionText3 }) {
				v.setTag("op_unselet");
				v.setBackgroundColor(t().getColor(R.color.b11));
				v.setTextColor(t().getColor(R.color.b6));
			}
			// Buttons are filled in order from optionItems, and entries past the third get no
			// button. An empty or null list leaves the buttons untouched.
			if (optionItems.size() == 1) {
				optionText1.setText(optionItems.get(0).get("name"));
				optionText2.setVisibility(View.VISIBLE);
				optionText2.setVisibility(View.GONE);
				optionText3.setVisibility(View.GONE);
			} else if (optionItems.size() == 2) {
				optionText1.setText(optionItems.get(0).get("name"));
				optionText2.setText(optionItems.get(1).get("name"));
				optionText1.setVisibility(View.VISIBLE);
				optionText2.setVisibility(View.VISIBLE);
				optionText3.setVisibility(View.GONE);
			} else if (optionItems.size() >= 3) {
				optionText1.setText(optionItems.get(0).get("name"));
				optionText2.setText(optionItems.get(1).get("name"));
				optionText3.setText(optionItems.get(2).get("name"));
				optionText1.setVisibility(View.VISIBLE);
				optionText2.setVisibility(View.VISIBLE);
				optionText3.setVisibility(View.VISIBLE);
			}

		}
	};

	/**
	 * listview
	 * 
	 */
	public class ListAdapter extends BaseAdapter {

		private Context mContext;

		public ListAdapter(Context context) {
			this.mContext = context;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		/**
		 * 清空选项
		 */
		public void clearOption() {
			for (Map<String, String> map : items) {
				map.put("text", "全部");
				map.put("Isselect", "0");
			}
			notifyDataSetChanged();
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Inflates a fresh row for every position instead of reusing convertView.
			View view = LayoutInflater.from(mContext).inflate(R.layout.item_navigation_list, null);
			final Map<String, String> map = items.get(position);
			TextView textView1 = (TextView) view.findViewById(R.id.navigation_item_text);
			TextView textView2 = (TextView) view.findViewById(R.id.navigation_item_name);
			// Concatenating with "" turns a missing value into the text "null" rather than
			// throwing.
			textView2.setText("" + map.get("value"));
			// A text of 全部 or an empty text marks a row with no choice and gets color b7; any
			// chosen text gets c4.
			if (map.get("text").equals("全部") || map.get("text").equals("")) {
				textView1.setTextColor(mContext.getResources().getColor(R.color.b7));
			} else {
				textView1.setTextColor(mContext.getResources().getColor(R.color.c4));
			}

			textView1.setText("" + map.get("text"));
			return view;
		}
	}

	/**
	 * 应用展示新的筛选结果
	 */
	public void applySelection(List<Map<String, String>> selectlist, String Selecttext, String key) {
		// If the text contains any comma, the last character is dropped as a trailing separator:
		// "A,B," becomes "A,B", while "A" is kept as it is.
		if (Selecttext.indexOf(",") != -1) {
			Selecttext = Selecttext.substring(0, Selecttext.length() - 1);
		}
		if (Selecttext.equals("")) {
			Selecttext = "全部";
		}
		// Only rows whose key equals the first selected entry's key get the text. An empty list
		// changes no row but is still stored.
		for (Map<String, String> map : items) {
			if(selectlist.size()>0)
			if (map.get("key").equals(selectlist.get(0).get("key"))) {
				map.put("text", Selecttext);
			}
		}
		// Replaces any earlier list for this key, so OK sees only the latest selection for each
		// key.
		selectedGroups.put(key, selectlist);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		Map<String, String> selectMap = new HashMap<String, String>();
		switch (v.getId()) {
		case R.id.navigation_clear_option: {
			// Resets every row to 全部, every selected option button and the Isselect of every
			// stored entry. If an exception occurs, it is printed and the remaining steps are
			// skipped.
			try {
				for (Map<String, String> map : items) {
					map.put("text", "全部");
					map.put("Isselect", "0");
				}
				if (optionText1.getTag().equals("op_selet")) {
					optionText1.setTag("op_unselet");
					optionText1.setBackgroundColor(t().getColor(R.color.b11));
					optionText1.setTextColor(t().getColor(R.color.b6));
					optionItems.get(0).put("Isselect", "0");
				}
				if (optionText2.getTag().equals("op_selet")) {
					optionText2.setTag("op_unselet");
					optionText2.setBackgroundColor(t().getColor(R.color.b11));
					optionText2.setTextColor(t().getColor(R.color.b6));
					optionItems.get(1).put("Isselect", "0");
				}
				if (optionText3.getTag().equals("op_selet")) {
					optionText3.setTag("op_unselet");
					optionText3.setBackgroundColor(t().getColor(R.color.b11));
					optionText3.setTextColor(t().getColor(R.color.b6));
					optionItems.get(2).put("Isselect", "0");
				}
				if (drawerLayout != null) {
					// The clear callback goes out only once bindDrawer has run.
					selectListener.onClearSelection();
				}
				for (String key : selectedGroups.keySet()) {
					for (int i = 0; i < selectedGroups.get(key).size(); i++) {
						selectedGroups.get(key).get(i).put("Isselect", "0");
					}
				}
				adapter.notifyDataSetChanged();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
			break;
		case R.id.navigation_back: {
			if (drawerLayout != null) {
				// Calls i on drawerLayout with the content view.
				drawerLayout.i(drawerContentView);
			}
		}
			break;
		case R.id.navigation_ok: {
			if (drawerLayout != null) {
				// Builds the query from the selection. For example, a group key "type" with
				// selected dec values "1" and "4" sums to 5.0 and adds "&type=5.0", giving
				// "platform/search?&type=5.0".
				String str = "platform/search?";
				for (String key : selectedGroups.keySet()) {
					double select = 0;
					for (int i = 0; i < selectedGroups.get(key).size(); i++) {
						Map<String, String> map = selectedGroups.get(key).get(i);
						if (map.get("Isselect").equals("1")) {
							select += Double.parseDouble(map.get("dec"));
						}
					}
					// A group whose selected dec values sum to zero, including a group with
					// nothing selected, adds nothing.
					if (select == 0) {
					} else {
						str = str + "&" + key + "=" + select;
					}
				}
				// Selected fixed options are summed the same way into one value, which is sent
				// under the key of the first option.
				double select = 0;
				for (int i = 0; optionItems != null && i < optionItems.size(); i++) {
					Map<String, String> map = optionItems.get(i);
					if (map.get("Isselect").equals("1")) {
						select += Double.parseDouble(map.get("dec"));
					}
				}
				if (select == 0) {
				} else {
					str = str + "&" + optionItems.get(0).get("key") + "=" + select;
				}
				// resultListener comes from setOptions and must be set before OK is pressed.
				resultListener.onResult(str);
				drawerLayout.i(drawerContentView);
			}
		}
			break;
		case R.id.navigation_option1: {
			// Each option button toggles between selected (c4 background, white text, Isselect
			// "1") and unselected (b11 background, b6 text, Isselect "0").
			if (optionText1.getTag().equals("op_selet")) {
				optionText1.setTag("op_unselet");
				optionText1.setBackgroundColor(t().getColor(R.color.b11));
				optionText1.setTextColor(t().getColor(R.color.b6));
				optionItems.get(0).put("Isselect", "0");
			} else {
				optionText1.setBackgroundColor(t().getColor(R.color.c4));
				optionText1.setTextColor(t().getColor(R.color.white));
				optionText1.setTag("op_selet");
				optionItems.get(0).put("Isselect", "1");
			}
		}
			break;
		case R.id.navigation_option2: {
			if (optionText2.getTag().equals("op_selet")) {
				optionText2.setTag("op_unselet");
				optionText2.setBackgroundColor(t().getColor(R.color.b11));
				optionText2.setTextColor(t().getColor(R.color.b6));
				optionItems.get(1).put("Isselect", "0");
			} else {
				optionText2.setBackgroundColor(t().getColor(R.color.c4));
				optionText2.setTextColor(t().getColor(R.color.white));
				optionText2.setTag("op_selet");
				optionItems.get(1).put("Isselect", "1");
			}
		}
			break;
		case R.id.navigation_option3: {
			if (optionText3.getTag().equals("op_selet")) {
				optionText3.setTag("op_unselet");
				optionText3.setBackgroundColor(t().getColor(R.color.b11));
				optionText3.setTextColor(t().getColor(R.color.b6));
				optionItems.get(2).put("Isselect", "0");
			} else {
				optionText3.setBackgroundColor(t().getColor(R.color.c4));
				optionText3.setTextColor(t().getColor(R.color.white));
				optionText3.setTag("op_selet");
				optionItems.get(2).put("Isselect", "1");
			}
		}
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			if (drawerLayout != null) {
				// Reports the tapped row's key and value, then calls h on drawerLayout with the
				// toolbar view; any exception is printed.
				selectListener.onItemSelected(items.get(position).get("key"), items.get(position).get("value"));
				drawerLayout.h(drawerView);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
