/*
 * Shows a full-width dialog pinned to the bottom of the screen, with one action button and one
 * cancel button. The mode given to the constructor sets the action button's label and decides
 * which screen a click on it opens. Mode 2 gets the works label and opens a URL jump screen. Any
 * other mode gets the course label and opens course creation. The dialog closes after either
 * action.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;

import net.sydetia.app.R;
import net.sydetia.app.android.ui.CommonUrlJumpActivity;
import net.sydetia.app.android.ui.CourseCreateActivity;

public class CourseCreateDialog extends Dialog implements View.OnClickListener{
	
	private Button actionBtn;
	private Button cancelBtn;
	private Context context;
	/**
	 * Defaults to 1, but the constructor always overwrites it before initView reads it.
	 */
	int mode = 1;
	
	public CourseCreateDialog(Context context, int mode){
		super(context, R.style.CustomDialogTheme);
		this.context = context;
		this.mode = mode;
		initView();
	}
	
	private void initView(){
		
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		this.setContentView(R.layout.dialog_course_list);
		
		DisplayMetrics dm=context.getResources().getDisplayMetrics();
		
		LayoutParams params = this.getWindow().getAttributes();

        // Setting the width to the screen width in pixels makes the dialog span the display, and
        // the bottom gravity pins it to the lower edge.
        params.width = dm.widthPixels;
        params.height = LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        this.getWindow().setAttributes(params);
        
		actionBtn = (Button) this.findViewById(R.id.course_action_btn);
		cancelBtn = (Button) this.findViewById(R.id.cancel);
		
		actionBtn.setOnClickListener(this);
		cancelBtn.setOnClickListener(this);
		
		// Mode 1 and unknown modes share the course label, so only mode 2 changes the text.
		switch(mode) {
		case 1:
			actionBtn.setText(R.string.course_create);
			break;
		case 2:
			actionBtn.setText(R.string.works_create);
			break;
		default:
			actionBtn.setText(R.string.course_create);
			break;
		}
		
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.course_action_btn:
			Intent intent = null;
			// Mode 2 passes a jump_url extra to the URL screen. Every other mode, including 1,
			// opens course creation with no extras.
			switch (mode) {
			case 2:
				intent = new Intent(context, CommonUrlJumpActivity.class);
	    		intent.putExtra("jump_url", "http://www.baidu.com");
	    		context.startActivity(intent);
				break;
			default:
				intent = new Intent(context, CourseCreateActivity.class);
				context.startActivity(intent);
				break;
			}
			// This uses dismiss, not cancel, so an OnCancelListener fires only from the cancel
			// button.
			dismiss();
			break;
		case R.id.cancel:
			cancel();
			break;
		default:
			break;
		}
	}

}
