/*
 * Click listener that cancels its FindPasswordDialog, so the dialog's cancel listener fires rather
 * than a plain dismiss.
 */
package unnamed;

import android.view.View;

class FindPasswordCancelListener implements View.OnClickListener {
	final FindPasswordDialog dialog;

	FindPasswordCancelListener(FindPasswordDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
	}

}
