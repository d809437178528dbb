/*
 * Lists course works, each row showing a title and a description built from two counts and opening
 * the work through a click listener. setWorkList stores only non-null responses, and getCount and
 * getView read entries through getSize and get. getContext exposes the stored context to helpers
 * that hold only the adapter.
 */
package net.sydetia.app.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import net.sydetia.app.R;
import net.sydetia.app.service.model.entity.WorkMessage;
import net.sydetia.app.service.model.response.WorkListResponse;

import unnamed.WorkClickListener;
import unnamed.WorkViewHolder;

public class WorkListAdapter extends BaseAdapter {

	private WorkListResponse workList;

	private Context context;
	
	public static Context getContext(WorkListAdapter adapter) {
		return adapter.context;
	}

	public WorkListAdapter(Context context){
		this.context = context;
	}
	
	public void setWorkList(WorkListResponse workList) {
		// A null response is ignored and the current works stay shown.
		if (workList != null) {
			this.workList = workList;
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return workList!=null?workList.getSize():0;
	}

	@Override
	public Object getItem(int i) {
		return workList.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		final WorkMessage work = workList.get(i);
		// On a recycled row this new holder is replaced by the one from the tag; only a fresh row
		// keeps it.
		WorkViewHolder holder = new WorkViewHolder(this);
		if (view == null) {
			LayoutInflater inflater = (LayoutInflater) context
	                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.listitem_course_work, null);
			holder.icon = (ImageView) view.findViewById(R.id.course_work_avatar_iv);
			holder.title = (TextView) view.findViewById(R.id.course_work_title_tv);
	        holder.description = (TextView) view.findViewById(R.id.course_work_desc_tv);
	        view.setTag(holder);
		} else {
			holder = (WorkViewHolder) view.getTag();
		}
		
		holder.title.setText(work.workname);
        // course_work_listitem_desc is a format string with two arguments, the number of works
        // first, then the number of questions.
        holder.description.setText(context.getResources().getString(R.string.course_work_listitem_desc, work.workscount, work.workquestioncount));
		
		// Rebuilt on every bind with the current work, so a recycled row opens the item it now
		// shows.
		view.setOnClickListener(new WorkClickListener(this, work));
		
		return view;
	}
}
