/*
 * Pop-up home menu anchored to the top-right corner and moved down by a y offset the caller
 * supplies. Each of its four entries has its own listener. Each listener starts one screen through
 * the menu's context and then dismisses the menu.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

import net.sydetia.app.R;

public class HomeMenuDialog extends Dialog{
	/**
	 * Package-visible so the four HomeMenu listeners can start activities with it.
	 */
	Context context;
	private int yOffset;
	
	private TextView addCourseTv;
	private TextView scanTv;
	private TextView searchTv;
	private TextView feedbackTv;

	public HomeMenuDialog(Context context, int y){
		super(context, R.style.HomeMenuDialogTheme);
		this.context = context;
		this.yOffset = y;
		initView();
	}
	
	private void initView(){
		
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		this.setContentView(R.layout.dialog_home_menu);
		
		LayoutParams params = this.getWindow().getAttributes();

        params.width =LayoutParams.WRAP_CONTENT;
        params.height = LayoutParams.WRAP_CONTENT;
        // With top gravity, y moves the window down from the top edge by that many pixels. For
        // example, 120 places the menu 120 px below the top.
        params.y = yOffset;
        this.getWindow().setAttributes(params);
        this.getWindow().setGravity(Gravity.TOP|Gravity.RIGHT);
        
        addCourseTv = (TextView) this.findViewById(R.id.home_menu_add_course_tv);
        scanTv = (TextView) this.findViewById(R.id.home_menu_scan_tv);
        searchTv = (TextView) this.findViewById(R.id.home_menu_search_tv);
        feedbackTv = (TextView) this.findViewById(R.id.home_menu_feedback_tv);
        
        addCourseTv.setOnClickListener(new HomeMenuAddCourseListener(this));
        
        scanTv.setOnClickListener(new HomeMenuScanListener(this));
        
        searchTv.setOnClickListener(new HomeMenuSearchListener(this));
        
        feedbackTv.setOnClickListener(new HomeMenuFeedbackListener(this));
		
	}

}
