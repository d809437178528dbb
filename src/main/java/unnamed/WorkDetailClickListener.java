/*
 * Click handler for a work mark child row. It opens the work detail screen and passes the work's
 * name under "worksname" in a Bundle.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import net.sydetia.app.android.ui.WorksDetailActivity;
import net.sydetia.app.service.model.entity.WorksMarkInfo;

class WorkDetailClickListener implements View.OnClickListener {

	final WorksMarkExpandableAdapter adapter;
	final WorksMarkInfo info;

	WorkDetailClickListener(WorksMarkExpandableAdapter adapter, WorksMarkInfo info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putString("worksname", info.worksname);
		// This reads the adapter's package-private context field, so the class has to stay in the
		// adapter's package.
		adapter.context.startActivity(new Intent(adapter.context, WorksDetailActivity.class).putExtras(bundle));
	}

}
