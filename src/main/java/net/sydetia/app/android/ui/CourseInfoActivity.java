/*
 * Shows one course as three swipeable tabs whose titles come from a string array, opening the tab
 * named in the launching intent. onCreate wires a CourseInfoPagerAdapter to a ViewPager and a
 * TabPageIndicator, and registers this activity for page changes. Each selected page retitles the
 * bar, swaps the right-hand menu icon and allows the swipe-back gesture only on the first tab. The
 * course itself must arrive as a serializable intent extra; without it the screen shows an error
 * toast and closes.
 */
package net.sydetia.app.android.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.viewpagerindicator.TabPageIndicator;

import java.util.Random;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import net.sydetia.app.R;
import net.sydetia.app.android.ui.fragment.CourseDetailFragment;
import net.sydetia.app.android.ui.fragment.CourseNoticeListFragment;
import net.sydetia.app.android.ui.fragment.CourseWorkListFragment;
import net.sydetia.app.android.ui.fragment.WorksMarkListFragment;

import unnamed.CourseInfoPagerAdapter;
import unnamed.CourseDetailDialog;
import unnamed.ToastUtil;

/**
 * 课程详情
 * 课程资料、老师通知、课程作业、作业标记
 */
public class CourseInfoActivity extends SwipeBackActivity implements
		ViewPager.OnPageChangeListener {
	/**
	 * Intent key for the tab to open first; it is reduced modulo INT_TAB_COUNT in onCreate.
	 */
	public static final String STR_COURSE_INFO_TAB_KEY = "courseinfo_tab";
	/**
	 * Intent key for the serializable course extra, which initData requires.
	 */
	public static final String STR_COURSE_INFO_KEY = "courseinfo";
	/**
	 * Tab position a caller can pass under STR_COURSE_INFO_TAB_KEY.
	 */
	public static final int INT_COURSE_INFO_TAB_NOTICE = 2;

	public static final int INT_TAB_COUNT = 3;
	/**
	 * ICONS, MENUS and BADGES are indexed by tab position and each hold INT_TAB_COUNT entries.
	 */
	public static final int[] ICONS = { R.drawable.course_inform_bg_selector,
			R.drawable.course_inform_bg_selector, R.drawable.course_inform_bg_selector };
	public static final int[] MENUS = { R.drawable.titlebar_more_btn_selector,
			0, 0 };
	public static final boolean[] BADGES = { false, true, true };
	/**
	 * Tab titles are loaded in onCreate before they are used to set the first title.
	 */
	public String[] CONTENT;
	
	private CourseInfoPagerAdapter mAdapter;
	public CourseDetailFragment mCourseDetailFragment;
	public CourseNoticeListFragment mCourseNoticeListFragment;
	public CourseWorkListFragment mCourseWorkListFragment;
	public WorksMarkListFragment mWorksMarkListFragment;

	private TabPageIndicator mIndicator;
	private ViewPager mPager;
	
	/**
	 * initData sets this to a random value from 0 to 2.
	 */
	public int mUserType = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		addContentView(R.layout.activity_course_info);

		// The modulo maps any non-negative request onto a tab: an extra of 4 opens tab 1, and a
		// missing extra gives tab 0.
		int index = getIntent().getIntExtra(STR_COURSE_INFO_TAB_KEY, 0) % INT_TAB_COUNT;

		CONTENT = getResources().getStringArray(R.array.course_tab_title_list);

		setTitleBarStyle(R.drawable.titlebar_back_btn_selector, CONTENT[index],
				R.drawable.titlebar_more_btn_selector);

		mAdapter = new CourseInfoPagerAdapter(this, getSupportFragmentManager());
		mPager = (ViewPager) findViewById(R.id.pager);
		mPager.setAdapter(mAdapter);

		mIndicator = ((TabPageIndicator) findViewById(R.id.indicator));
		mIndicator.setViewPager(mPager);
		mIndicator.setOnPageChangeListener(this);
		mIndicator.setCurrentItem(index);
		
		getSwipeBackLayout().setEdgeSize(getResources().getDimensionPixelSize(R.dimen.dimen_15dp));
        // This matches onPageSelected: swipe-back works only while the first tab is showing.
        getSwipeBackLayout().setEnableGesture(index == 0);
		
		initData();
	}

	private void initData() {
		// initData runs after the views are built, so a missing course still closes the activity
		// at once, with an error toast.
		if (null == getIntent().getSerializableExtra(STR_COURSE_INFO_KEY)) {
			ToastUtil.showShort(this, R.string.error_init_data_failure);
			finish();
			return;
		}
		
		Random rand = new Random();
		mUserType = rand.nextInt(3);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_right_btn:
			// The right title-bar button opens a CourseDetailDialog that closes on an outside
			// touch; the click is still forwarded to super.onClick afterwards.
			CourseDetailDialog menuDialog = new CourseDetailDialog(this, 2);
			menuDialog.setCanceledOnTouchOutside(true);
			menuDialog.show();
			break;
		default:
			break;
		}
		super.onClick(v);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		setTitle(mAdapter.getPageTitle(position));
		
		// The gesture is enabled only for pages whose position modulo 3 is 0, so swiping back
		// cannot interfere with paging between the other tabs.
		if (position % INT_TAB_COUNT == 0) {
			getSwipeBackLayout().setEnableGesture(true);
		} else {
			getSwipeBackLayout().setEnableGesture(false);
		}

		// The whole title bar is rebuilt, so the right icon always follows the adapter's menu
		// resource for the new page.
		setTitleBarStyle(R.drawable.titlebar_back_btn_selector,
				mAdapter.getPageTitle(position).toString(),
				mAdapter.getMenuResId(position));
	}
}
