/*
 * Feedback form identical in flow to the side-swipe version: a title bar with cancel, title and
 * send labels above one EditText. The send button, either its icon or its text form, is handled
 * locally and reads the text. All other clicks go to the parent. Swipe-back is limited to the top
 * edge after the views are set up.
 */
package net.sydetia.app.android.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import net.sydetia.app.R;

public class FeedbackVerticalActivity extends SwipeBackActivity {
    private EditText feedback_content_et;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Resources res = getResources();
        setTitleBarStyle(res.getString(R.string.cancel), res.getString(R.string.feedback), res.getString(R.string.send));
        addContentView(R.layout.activity_feedback);
        initViews();
        // With only the top edge tracked, the screen is dismissed by a drag from the top rather
        // than from a side.
        getSwipeBackLayout().setEdgeTrackingEnabled(SwipeBackLayout.EDGE_TOP);
    }

    private void initViews() {
        feedback_content_et = (EditText) findViewById(R.id.feedback_content_et);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.top_right_btn:
        // Both right-button variants share one branch, so whichever one the title bar shows
        // triggers the same read.
        case R.id.top_right_tv: {
            feedback_content_et.getText().toString();
            break;
        }
        default: {
            super.onClick(v);
            break;
        }
        }
    }
}
