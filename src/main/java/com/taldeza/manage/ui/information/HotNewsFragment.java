/*
 * Shows one news category as a pull-to-refresh list with a three-image banner header. The "key"
 * argument picks the category, which sets the cid of the request. The first page is requested
 * through BannerLoadCallback and later pages through HotNewsLoadCallback, and both fill newsList.
 * The list rows leave out the first three news entries, as many as there are banner slots. Loading
 * starts the first time the tab becomes visible, a background runnable drives the banner until the
 * view is destroyed, and an RxBus subscription on the "INFORMATION" tag reacts to posts from the
 * parent tab screen.
 */
package com.taldeza.manage.ui.information;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseFragment;
import com.taldeza.manage.bean.Message;
import com.taldeza.manage.bean.NewsConsultData;
import com.taldeza.manage.utils.DateUtils2;
import com.taldeza.manage.utils.ImageUtils;
import com.taldeza.manage.utils.RxBus;
import com.taldeza.manage.views.ChildViewPager;
import com.taldeza.manage.views.empty.EmptyLayout;
import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

import rx.Observable;
import rx.Subscription;

/**
 * 新闻资讯列表，按传入的 key 区分栏目
 *
 */
@SuppressLint("HandlerLeak")
public class HotNewsFragment extends BaseFragment {
    public final int pageSize = 20;
    String[] bannerUrls;
    String[] bannerTitles;
    List<ImageView> bannerViews;
    HeaderPagerAdapter pagerAdapter;
    NewsListAdapter listAdapter;
    @Bind(R.id.listview)
    ListView mListView;
    @Bind(R.id.error_layout)
    EmptyLayout emptyLayout;
    @Bind(R.id.refreshLayout)
    BGARefreshLayout materialRefreshLayout;
    TextView bannerDescription;
    LinearLayout pointGroup;
    ChildViewPager bannerPager;
    List<Integer> pageHistory = new ArrayList<>();
    public List<NewsConsultData> newsList;
    int tabIndex;
    /**
     * Current page number. loadFirstPage resets it to 1, and loadNextPage increments it before
     * building the request.
     */
    int page = 1;
    private View headerView;
    /**
     * Base category id. The request uses cidBase + tabIndex, so tab 0 asks for cid 9 and tab 3
     * asks for cid 12.
     */
    private int cidBase = 9;
    /**
     * Registered when the fragment is constructed, so each tab fragment holds its own observable
     * for the "INFORMATION" tag. onDestroy unregisters exactly this instance.
     */
    Observable<Message> messageObservable = RxBus.getInstance().register("INFORMATION");
    private Subscription messageSubscription;
    private Handler loadHandler = new HotNewsRefreshHandler(this);
    int refreshCount = 0;
    boolean resumed = false;
    Handler messageHandler = new AutoScrollHandler(this);
    boolean firstLoad = true;

    @Override
    protected int getLayoutId() {
        return R.layout.include_listview;
    }

    @Override
    protected void initViews() {
        // tabIndex defaults to 0 when the argument is missing, which requests the first category.
        tabIndex = getArguments().getInt("key", 0);
        newsList = new ArrayList<>();
        //banner轮播图
        bannerUrls = new String[3];
        bannerTitles = new String[3];

        materialRefreshLayout = (BGARefreshLayout) rootView.findViewById(R.id.refreshLayout);
        mListView = (ListView) rootView.findViewById(R.id.listview);
        materialRefreshLayout.setRefreshViewHolder(loadingView);
        materialRefreshLayout.setIsShowLoadingMoreView(true);
        materialRefreshLayout.setDelegate(new HotNewsRefreshListener(this));
        headerView = View.inflate(activity, R.layout.lv_consult_detail_header, null);
        bannerPager = (ChildViewPager) headerView.findViewById(R.id.viewpager);
        pointGroup = (LinearLayout) headerView.findViewById(R.id.ll_point_group);
        bannerDescription = (TextView) headerView.findViewById(R.id.tv_image_description);
        bannerViews = new ArrayList<>();
        // ListView counts the header as position 0, so the positions given to the item click
        // listener are one higher than the adapter rows. On older Android versions headers must
        // also be added before the adapter is set.
        mListView.addHeaderView(headerView);
        //列表 item点击事件
        mListView.setOnItemClickListener(new HotNewsItemClickListener(this));
        // Starts the banner worker on a plain thread, which runs until onDestroyView sets resumed.
        new Thread(new AutoScrollRunnable(this)).start();
    }


    @Override
    protected void initData() {
        // The subscription made here is released in onDestroy.
        messageSubscription = messageObservable.subscribe(new ScrollToTopAction(this));
        emptyLayout.setOnLayoutClickListener(new RefreshClickListener(this));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Defers the first load until the tab is first shown. Message 20 goes to
        // HotNewsRefreshHandler only once per fragment instance, because firstLoad is cleared
        // here.
        if (isVisibleToUser && firstLoad) {
            firstLoad = false;
            loadHandler.obtainMessage(20).sendToTarget();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the banner auto-scroll worker.
        resumed = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (messageSubscription != null) {
            messageSubscription.unsubscribe();
            messageSubscription = null;
        }
        // Unregisters with the same tag and observable the field initializer registered, so the
        // bus stops delivering to this fragment.
        RxBus.getInstance().unregister("INFORMATION", messageObservable);
    }

    /**
     * 刷新
     */
    final void refresh() {
        // Reloads the list starting again from page 1.
        refreshInternal();
    }

    private void refreshInternal() {
        loadFirstPage();
    }

    /**
     * 加载更多
     */
    final void loadMore() {
        loadNextPage();
    }

    private void loadNextPage() {
        page++;
        // For example, tab 2 after page 1 requests cid=11 with page=2. The fourth argument is
        // always false for these requests.
        activity.requestGet("http://www.lending-site.example/site_api.php?mod=licai&ac=article&cid=" + (cidBase + tabIndex) + "&page=" + page,
                null, null, false, true, new HotNewsLoadCallback(this));
    }

    /**
     * 加载第一页
     */
    private void loadFirstPage() {
        page = 1;
        // The first-page request carries no page parameter, and its response goes to
        // BannerLoadCallback.
        activity.requestGet("http://www.lending-site.example/site_api.php?mod=licai&ac=article&cid=" + (cidBase + tabIndex), null, null,
                statusBarTinted, true, new BannerLoadCallback(this));
        // statusBarTinted is passed on and then cleared, so only the first load after it is set
        // passes true and every later first-page load passes false.
        statusBarTinted = false;
    }

    class HeaderPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Always three pages, one per banner slot, so bannerViews must hold at least three
            // images before the pager asks for them.
            return 3;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView view = bannerViews.get(position);
            // Images are reused from bannerViews, so a view is added only when it is not already a
            // child of the pager.
            if (view.getParent() != bannerPager) {
                bannerPager.addView(view);
            }
            return view;
        }
    }

    class NewsListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Rows skip the first three news entries. With 23 loaded entries there are 20 rows,
            // and a null or empty list gives 0.
            return (newsList == null || newsList.size() == 0) ? 0 : newsList.size() - 3;
        }

        @Override
        public Object getItem(int position) {
            // Always returns null; getView reads newsList directly.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            NewsItemHolder itemHolder;
            if (convertView != null) {
                // A recycled row carries its holder in the view tag, which was set when the row
                // was first inflated.
                itemHolder = (NewsItemHolder) convertView.getTag();
            } else {
                convertView = View.inflate(activity, R.layout.item_consult_detail, null);
                itemHolder = new NewsItemHolder();
                itemHolder.thumbView = (ImageView) convertView.findViewById(R.id.iv_consult_icon);
                itemHolder.titleView = (TextView) convertView.findViewById(R.id.tv_consult_title);
                itemHolder.descView = (TextView) convertView.findViewById(R.id.tv_consult_desc);
                convertView.setTag(itemHolder);
            }
            // Row p shows newsList[p + 3], so row 0 shows the fourth entry.
            NewsConsultData consultData = newsList.get(position + 3);
            // A thumbnail URL starting with "http" is used as it is. Otherwise the pic path is
            // appended to the site's attachment base URL, and place_pic serves as the placeholder.
            if (!TextUtils.isEmpty(consultData.getThumb_pic()) && consultData.getThumb_pic().startsWith("http")) {
                ImageUtils.displayAvatar(activity, itemHolder.thumbView, consultData.getThumb_pic(), R.drawable.place_pic);
            } else {
                ImageUtils.displayAvatar(activity, itemHolder.thumbView, "http://www.lending-site.example/data/attachment/" + consultData.getPic(),
                        R.drawable.place_pic);
            }
            // Titles arrive HTML-escaped and are unescaped with commons-lang3 before display.
            itemHolder.titleView.setText(StringEscapeUtils.unescapeHtml4(consultData.getTitle()));
            // The dateline is an epoch value in string form, which DateUtils2 formats as a date.
            String time = DateUtils2.formatEpochStringAsDate(consultData.getDateline());
            itemHolder.descView.setText(time);
            return convertView;
        }

        class NewsItemHolder {
            private ImageView thumbView;
            private TextView titleView;
            private TextView descView;
        }
    }
}
