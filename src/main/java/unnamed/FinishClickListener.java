/*
 * Closes the CommonUrlJumpActivity whenever the view this listener is attached to is clicked.
 */
package unnamed;

import android.view.View;

import net.sydetia.app.android.ui.CommonUrlJumpActivity;

public class FinishClickListener implements View.OnClickListener {

    final CommonUrlJumpActivity activity;

    public FinishClickListener(CommonUrlJumpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
