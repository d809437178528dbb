/*
 * Holds the title and mark views of one child row of WorksMarkExpandableAdapter.
 */
package unnamed;

import android.widget.TextView;

class MarkChildViewHolder {

	final WorksMarkExpandableAdapter adapter;

	TextView title;
	TextView mark;

	MarkChildViewHolder(WorksMarkExpandableAdapter adapter) {
		this.adapter = adapter;
	}

}
