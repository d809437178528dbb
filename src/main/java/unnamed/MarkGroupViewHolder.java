/*
 * Holds the title and time views of one group row of WorksMarkExpandableAdapter.
 */
package unnamed;

import android.widget.TextView;

class MarkGroupViewHolder {

	final WorksMarkExpandableAdapter adapter;

	TextView title;
	TextView time;

	MarkGroupViewHolder(WorksMarkExpandableAdapter adapter) {
		this.adapter = adapter;
	}

}
