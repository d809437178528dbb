/*
 * Click handler for a work row. It opens the work mark list and passes the row's work name under
 * the "coursename" extra key.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import net.sydetia.app.android.ui.WorksMarkListActivity;
import net.sydetia.app.android.ui.adapter.WorkListAdapter;
import net.sydetia.app.service.model.entity.WorkMessage;

public class WorkClickListener implements View.OnClickListener {

	final WorkListAdapter adapter;
	/**
	 * This is fixed at construction, so a recycled row needs a new listener to open its own work.
	 */
	final WorkMessage message;

	public WorkClickListener(WorkListAdapter adapter, WorkMessage message) {
		this.adapter = adapter;
		this.message = message;
	}

	@Override
	public void onClick(View v) {
	Context context = WorkListAdapter.getContext(adapter);
		context.startActivity(new Intent(context, WorksMarkListActivity.class).putExtra("coursename", message.workname));
	}

}
