/*
 * Shows a full-width dialog pinned to the bottom of the screen that asks for an account to recover
 * a password. The submit button reaches validateAccount through FindPasswordSubmitListener, and
 * the cancel button cancels through FindPasswordCancelListener. Both listeners hold this dialog,
 * which is why validateAccount is package-visible rather than private.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.EditText;

import net.sydetia.app.R;

public class FindPasswordDialog extends Dialog {

	// Fields ========================================================================================
	private Context context;

	private Button submitButton;
	private Button cancelButton;

	private EditText emailEdit;

	// Constructors ========================================================================================
	public FindPasswordDialog(Context context) {
		super(context, R.style.CustomDialogTheme);
		this.context = context;
		initView();
	}

	// Methods ========================================================================================
	private void initView() {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.dialog_login_findpw);

		DisplayMetrics dm = context.getResources().getDisplayMetrics();

		LayoutParams params = this.getWindow().getAttributes();

		params.width = dm.widthPixels;
		params.height = LayoutParams.WRAP_CONTENT;
		params.gravity = Gravity.BOTTOM;
		this.getWindow().setAttributes(params);

		emailEdit = (EditText) this.findViewById(R.id.findpwd_email_et);

		submitButton = (Button) this.findViewById(R.id.findpwd_email_btn);
		cancelButton = (Button) this.findViewById(R.id.findpwd_cancel);

		submitButton.setOnClickListener(new FindPasswordSubmitListener(this));
		cancelButton.setOnClickListener(new FindPasswordCancelListener(this));
	}

	final void validateAccount() {
		// Trimming comes first, so input made only of spaces counts as empty and shows the
		// no_account toast.
		final String account = emailEdit.getText().toString().trim();
		if (TextUtils.isEmpty(account)) {
			// 账号不能为空
			ToastUtil.showShort(context, R.string.no_account);
			return;
		}

		// 账号格式不对
		if (!ValidateUtil.isValidAccount(account)) {
			ToastUtil.showShort(context, R.string.account_format_error);
			return;
		}
	}
}
