/*
 * Shows a course detail sheet pinned to the bottom of the screen, whose action button depends on
 * the mode. Mode 0 offers editing, mode 1 offers joining and hides the teacher and student
 * buttons, and mode 2 offers leaving with a red button. The teacher and student buttons open a
 * user list with a title and the course name. They read that name from the hosting activity's
 * intent, so the context must be an Activity started with a CourseDetailMessage under
 * "courseinfo".
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;

import net.sydetia.app.R;
import net.sydetia.app.android.ui.CourseEditActivity;
import net.sydetia.app.android.ui.UserListActivity;
import net.sydetia.app.service.model.entity.CourseDetailMessage;

public class CourseDetailDialog extends Dialog implements View.OnClickListener{
	
	private Button teachersButton;
	private Button studentsButton;
	private Button actionButton;
	private Button cancelButton;
	private Context context;
	int mode = 1;
	
	public CourseDetailDialog(Context context, int mode){
		super(context, R.style.CustomDialogTheme);
		this.context = context;
		this.mode = mode;
		initView();
	}
	
	private void initView(){
		
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		this.setContentView(R.layout.dialog_course_detail);
		
		DisplayMetrics dm=context.getResources().getDisplayMetrics();
		
		LayoutParams params = this.getWindow().getAttributes();

        params.width = dm.widthPixels;
        params.height = LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        this.getWindow().setAttributes(params);
        
		teachersButton = (Button) this.findViewById(R.id.course_teachers_btn);
		studentsButton = (Button) this.findViewById(R.id.course_students_btn);
		actionButton = (Button) this.findViewById(R.id.course_action_btn);
		cancelButton = (Button) this.findViewById(R.id.cancel);
		
		teachersButton.setOnClickListener(this);
		studentsButton.setOnClickListener(this);
		actionButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		
		switch(mode) {
		case 0:
			actionButton.setText(R.string.course_edit);
			break;
		case 1:
			teachersButton.setVisibility(View.GONE);
			studentsButton.setVisibility(View.GONE);
			actionButton.setText(R.string.course_join);
			// With the two list buttons gone, new params make the action button fill the row width
			// with zero margins, replacing the layout's own params.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(0, 0, 0, 0);
			actionButton.setLayoutParams(layoutParams);
			break;
		case 2: 
			actionButton.setText(R.string.course_exit);
			actionButton.setBackgroundResource(R.drawable.rect_corner_selector_red_btn);
			break;
		default:
			break;
		}
		
	}

	@Override
	public void onClick(View v) {
		// One intent is built for every click, but only the teacher and student branches use it.
		Intent intent = new Intent(context, UserListActivity.class);
		switch(v.getId()){
		case R.id.course_teachers_btn:
			intent.putExtra("title", "参课老师");
			// If the context is not an Activity, this cast throws ClassCastException. If the
			// courseinfo extra is missing, reading .name throws NullPointerException.
			String coursename = ((CourseDetailMessage) ((Activity) context).getIntent().getSerializableExtra("courseinfo")).name;
			intent.putExtra("coursename", coursename);
			context.startActivity(intent);
			dismiss();
			break;
		case R.id.course_students_btn:
			intent.putExtra("title", "参课学生");
			String coursename2 = ((CourseDetailMessage) ((Activity) context).getIntent().getSerializableExtra("courseinfo")).name;
			intent.putExtra("coursename", coursename2);
			context.startActivity(intent);
			dismiss();
			break;
		case R.id.course_action_btn:
			// Only mode 0 launches anything. In the join and exit modes this button just closes
			// the dialog.
			switch(mode) {
			case 0:
				context.startActivity(new Intent(context, CourseEditActivity.class));
				break;
			default:
				break;
			}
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
