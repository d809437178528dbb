/*
 * Backs an expandable list of work marks. Each group is a work, shown with its name and time span,
 * and each child is one work whose row opens its detail screen. setData swaps in a response and
 * refreshes the list. The count and item methods read that response, and the view methods inflate
 * rows and keep their views in holder tags.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import net.sydetia.app.R;
import net.sydetia.app.service.model.entity.WorksMarkInfo;
import net.sydetia.app.service.model.entity.WorksMarkMessage;
import net.sydetia.app.service.model.response.WorksMarkListResponse;

public class WorksMarkExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Group 0 gets TYPE_FIRST and every other group gets TYPE_NORMAL. TYPE_COUNT has to match the
     * number of types so that recycled views keep their layouts apart.
     */
    final static private int TYPE_NORMAL = 0;
    final static private int TYPE_FIRST = 1;
    final static private int TYPE_COUNT = 2;

	Context context;
	private WorksMarkListResponse data;

	public WorksMarkExpandableAdapter(Context context) {
	    this.context = context;
	}
	
	public void setData(WorksMarkListResponse data) {
		// A null or empty response is ignored and the previous data stays shown. Only a response
		// with at least one group replaces it and triggers a redraw.
		if (data != null && data.message != null && data.message.size() > 0) {
			this.data = data;
			notifyDataSetChanged();
		}
	}

    @Override
    public int getGroupType(int groupPosition) {
        return groupPosition == 0 ? TYPE_FIRST : TYPE_NORMAL;
    }

    @Override
    public int getGroupTypeCount() {
        return TYPE_COUNT;
    }

	@Override
	public int getGroupCount() {
		// Until setData accepts a response, data is null and the list reports no groups.
		return data != null ? data.message.size() : 0;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return data != null ? data.message.get(groupPosition).message.size() : 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return data != null ? data.message.get(groupPosition) : null;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return data != null ? data.message.get(groupPosition).get(childPosition) : null;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		WorksMarkMessage message = data.get(groupPosition);

		// A new holder is made on every call, but it is kept only when a row is inflated. A
		// recycled row's tag replaces it.
		MarkGroupViewHolder holder = new MarkGroupViewHolder(this);
	    // Because the layout follows getGroupType, the list only hands back convert views inflated
	    // from the same layout.
	    int layout = (TYPE_FIRST == getGroupType(groupPosition)) ? R.layout.group_listitem_work_first : R.layout.group_listitem_work;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(layout, null);
			holder.title = (TextView) convertView.findViewById(R.id.work_title_tv);
			holder.time = (TextView) convertView.findViewById(R.id.work_time_tv);
			convertView.setTag(holder);
		} else {
			holder = (MarkGroupViewHolder) convertView.getTag();
		}
		
		holder.title.setText(message.workmessage.workname);
		holder.time.setText("时间：" + message.workmessage.ctime + "  截止：" + message.workmessage.endtime);

		convertView.setOnClickListener(null);
		
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		WorksMarkInfo info = data.get(groupPosition).message.get(childPosition);

		MarkChildViewHolder holder = new MarkChildViewHolder(this);
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.listitem_work_mark, null);
			holder.title = (TextView) convertView.findViewById(R.id.works_title_tv);
			holder.mark = (TextView) convertView.findViewById(R.id.works_mark_tv);
			convertView.setTag(holder);
		} else {
			holder = (MarkChildViewHolder) convertView.getTag();
		}

		// A new listener is made on each bind and carries this row's info, so a recycled row opens
		// the right work. Both the mark text and the whole row react to clicks.
		WorkDetailClickListener listener = new WorkDetailClickListener(this, info);
		holder.title.setText(info.worksname);
		holder.mark.setOnClickListener(listener);
		convertView.setOnClickListener(listener);

		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Children are not selectable, so taps go to the rows' own click listeners instead of the
		// list's child click callback.
		return false;
	}
	
}
