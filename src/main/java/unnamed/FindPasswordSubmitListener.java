/*
 * Click listener that forwards the submit click to the dialog's validateAccount, which reports bad
 * input with toasts.
 */
package unnamed;

import android.view.View;

class FindPasswordSubmitListener implements View.OnClickListener {
	final FindPasswordDialog dialog;

	FindPasswordSubmitListener(FindPasswordDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.validateAccount();
	}
}
