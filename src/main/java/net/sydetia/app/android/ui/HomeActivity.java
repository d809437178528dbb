/*
 * Main screen with four tabs backed by trends, courses, watched-users and profile fragments. A
 * HomePagerAdapter feeds a ViewPager tied to a TabPageIndicator. Each page change stores the
 * selected tab and rebuilds the title bar with that page's title and menu icon, and the right
 * title-bar button acts according to the stored tab. A download-complete receiver is registered in
 * onCreate and unregistered in onDestroy, so the two must stay paired. Back needs two presses
 * within two seconds to quit.
 */
package net.sydetia.app.android.ui;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.viewpagerindicator.TabPageIndicator;

import net.sydetia.app.R;
import net.sydetia.app.android.SydetiaApplication;
import net.sydetia.app.android.ui.fragment.CoursesListFragment;
import net.sydetia.app.android.ui.fragment.MyDetailFragment;
import net.sydetia.app.android.ui.fragment.TrendsListFragment;
import net.sydetia.app.android.ui.fragment.UserWatchListFragment;

import unnamed.DownloadCompleteReceiver;
import unnamed.HomePagerAdapter;
import unnamed.HomeMenuDialog;
import unnamed.ToastUtil;
import unnamed.LogUtil;

public class HomeActivity extends BaseFragmentActivity implements
		ViewPager.OnPageChangeListener {
	/**
	 * Position of the courses tab in the pager.
	 */
	public static final int INT_TAB_COURSE = 1;
	/**
	 * ICONS, MENUS and BADGES are indexed by tab position and each hold INT_TAB_COUNT entries.
	 */
	public static final int[] ICONS = { R.drawable.tab_trends_selector,
			R.drawable.tab_courses_selector, R.drawable.tab_others_selector,
			R.drawable.tab_me_selector };
	public static final int[] MENUS = { R.drawable.titlebar_add_btn_selector,
			R.drawable.titlebar_add_btn_selector,
			R.drawable.titlebar_heart_selector, 0 };
	public static final boolean[] BADGES = { true, false, true, false };
	public String[] CONTENT;

	public static final int INT_TAB_COUNT = 4;

	private HomePagerAdapter mAdapter;
	public TrendsListFragment mTrendsFragment;
	public CoursesListFragment mCoursesFragment;
	public UserWatchListFragment mOthersFragment;
	public MyDetailFragment mMyDetailFragment;

	private TabPageIndicator mIndicator;
	private ViewPager mPager;

	/**
	 * Time of the last back press that showed the exit prompt; starting at 0 makes the first press
	 * always prompt.
	 */
	private long mExitTime = 0;
	/**
	 * Written only in onPageSelected and read by onClick; it stays 0 until a page change is
	 * reported.
	 */
	private int mSelectedTabIndex;

	/**
	 * The receiver is built when the field is initialised, with this activity passed in, so it
	 * exists before onCreate registers it.
	 */
	private BroadcastReceiver mDownloadReceiver = new DownloadCompleteReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		addContentView(R.layout.activity_home);

		int index = 0;

		CONTENT = getResources().getStringArray(R.array.home_tab_title_list);

		// A left icon of 0 leaves the left slot empty, and the title starts as the first tab's
		// name.
		setTitleBarStyle(0, CONTENT[index], R.drawable.titlebar_add_btn_selector);

		mAdapter = new HomePagerAdapter(this, getSupportFragmentManager());
		mPager = (ViewPager) findViewById(R.id.pager);
		mPager.setAdapter(mAdapter);

		mIndicator = ((TabPageIndicator) findViewById(R.id.indicator));
		mIndicator.setViewPager(mPager);
		mIndicator.setOnPageChangeListener(HomeActivity.this);
		mIndicator.setCurrentItem(index);
		
		// This receives the system DownloadManager completion broadcast; onDestroy must unregister
		// it before the activity goes away.
		registerReceiver(mDownloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
	}
	
	/**
	 * The position is taken modulo 4, so setCurrentItem(5) selects tab 1.
	 */
	public void setCurrentItem(int position) {
		mIndicator.setCurrentItem(position % INT_TAB_COUNT);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_right_btn:
			// On tab 2 the button opens SearchUserActivity; on every other tab it opens the home
			// menu dialog.
			switch (mSelectedTabIndex) {
			case 2:
				startActivity(new Intent(HomeActivity.this,
						SearchUserActivity.class));
				break;
			default: {
				// The dialog's vertical offset is the title bar's bottom plus a 5dp gap; for a
				// bottom of 96 px and a gap of 10 px the dialog is placed at 106 px.
				int titleBarBottom = ((View) v.getParent()).getBottom();
				final int menuGap = getResources().getDimensionPixelOffset(
						R.dimen.dimen_5dp);
				HomeMenuDialog menuDialog = new HomeMenuDialog(this,
						titleBarBottom + menuGap);
				menuDialog.setCanceledOnTouchOutside(true);
				menuDialog.show();
				break;
			}
			}
			break;
		default:
			break;
		}
		super.onClick(v);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			// First press at time t shows the toast and records t; a second press at t+1500 ms
			// exits, but one at t+2500 ms only prompts again and resets the timer.
			if (System.currentTimeMillis() - mExitTime > 2000) {
				ToastUtil.showShort(HomeActivity.this,
						getString(R.string.exit_program_prompt));
				mExitTime = System.currentTimeMillis();
			} else {
				SydetiaApplication.getInstance().exitApp();
				// exitApp runs first, then System.exit(0) ends the process.
				System.exit(0);
			}

			// Returning true consumes every back press, so the default finish never runs here.
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// The index stored here drives the right-button branch in onClick.
		mSelectedTabIndex = position % INT_TAB_COUNT;
		setTitleBarStyle(0, mAdapter.getPageTitle(position).toString(),
				mAdapter.getMenuResId(position));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a result of RESULT_OK for request code 0 closes this screen; any other result is
		// ignored.
		if (RESULT_OK == resultCode && 0 == requestCode) {
			LogUtil.e("Home", "退出登录");
			finish();
		}
	}

	@Override
	public void onDestroy() {
		// Unregistering before super.onDestroy keeps the registerReceiver call in onCreate
		// balanced.
		unregisterReceiver(mDownloadReceiver);
		super.onDestroy();
	}
}
