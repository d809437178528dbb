/*
 * Base for full-width selection dialogs pinned to the bottom of the screen. It inflates a layout
 * with confirm and cancel buttons and an empty content row, and wires up cancel. It then calls the
 * subclass's initContent to fill the row and attach a confirm listener. Because initContent runs
 * inside this constructor, fields that a subclass assigns in its own constructor are not yet set
 * when it runs.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;

import net.sydetia.app.R;

public abstract class WheelDialogBase extends Dialog implements
		View.OnClickListener {
	private Context context;
	private Button cancelButton;

	protected Button confirmButton;
	protected LinearLayout contentLayout;
	/**
	 * May be null; the confirm listeners check for null before calling it.
	 */
	protected OnSelectedListener listener;

	public WheelDialogBase(Context context, OnSelectedListener listener) {
		super(context, R.style.CustomDialogTheme);
		this.context = context;
		this.listener = listener;
		initViews();
		initContent(context);
	}

	/**
	 * 初始化
	 * 
	 */
	private void initViews() {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.dialog_wheel_selected);

		DisplayMetrics dm = context.getResources().getDisplayMetrics();

		LayoutParams params = this.getWindow().getAttributes();

		params.width = dm.widthPixels;
		params.height = LayoutParams.WRAP_CONTENT;
		params.gravity = Gravity.BOTTOM;
		this.getWindow().setAttributes(params);

		confirmButton = (Button) this.findViewById(R.id.confirm);
		cancelButton = (Button) this.findViewById(R.id.cancel);
		contentLayout = (LinearLayout) findViewById(R.id.dialog_content_ll);

		cancelButton.setOnClickListener(this);

		setCanceledOnTouchOutside(true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel:
			cancel();
			break;
		default:
			break;
		}
	}

	/**
	 * Called once from the constructor after initViews, so contentLayout and confirmButton already
	 * exist. An implementation fills the row and sets the confirm listener.
	 */
	public abstract void initContent(Context context);
}
