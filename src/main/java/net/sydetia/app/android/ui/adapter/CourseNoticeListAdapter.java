/*
 * Shows course notices as clickable title rows. setNoticeList stores a non-null response and
 * redraws the list, and getCount and getView read entries through its getSize and get methods.
 * Each row gets a click listener built from the adapter. getContext exposes the stored context to
 * helper classes that hold only the adapter.
 */
package net.sydetia.app.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import net.sydetia.app.R;
import net.sydetia.app.service.model.entity.CourseNoticeMessage;
import net.sydetia.app.service.model.response.CourseNoticeListResponse;

import unnamed.CourseNoticeClickListener;
import unnamed.CourseNoticeViewHolder;

public class CourseNoticeListAdapter extends BaseAdapter {

	private CourseNoticeListResponse noticeList;

	private Context context;
	
	public static Context getContext(CourseNoticeListAdapter adapter) {
		return adapter.context;
	}

	public CourseNoticeListAdapter(Context context){
		this.context = context;
	}
	
	public void setNoticeList(CourseNoticeListResponse noticeList) {
		// A null response is ignored and the current notices stay shown.
		if(noticeList!=null){
			this.noticeList = noticeList;
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return noticeList!=null?noticeList.getSize():0;
	}

	@Override
	public Object getItem(int i) {
		return noticeList.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(final int i, View view, ViewGroup viewgroup) {
		final CourseNoticeMessage notice = noticeList.get(i);
		// A new holder is made on every call, but on a recycled row it is replaced by the one from
		// the tag, so only a fresh row keeps it.
		CourseNoticeViewHolder holder = new CourseNoticeViewHolder(this);
		if (view == null) {
			LayoutInflater inflater = (LayoutInflater) context
	                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.listitem_course_notice, null);
			holder.title = (TextView) view.findViewById(R.id.course_notice_title_tv);
	        view.setTag(holder);
		} else {
			holder = (CourseNoticeViewHolder) view.getTag();
		}
		
		holder.title.setText(notice.noticetitle);
		
		// The listener is rebuilt on every bind and receives only the adapter, not the position or
		// the notice.
		view.setOnClickListener(new CourseNoticeClickListener(this));
		
		return view;
	}
}
