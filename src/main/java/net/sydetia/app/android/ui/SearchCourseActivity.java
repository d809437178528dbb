/*
 * Searches courses by name. A click on the search label reads the text field, URL-encodes it as
 * UTF-8 and sends a course search request, then shows a progress view and hides the keyboard.
 * Results go to a callback that is given this activity, and failures go to an error handler that
 * is given the progress view. The list view, adapter and progress view are public so that code
 * holding this activity can reach them. initViews must run after the layout is added, because it
 * looks up views inside that layout.
 */
package net.sydetia.app.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import net.sydetia.app.R;
import net.sydetia.app.android.ui.adapter.CoursesListAdapter;
import net.sydetia.app.android.ui.widget.ListPageView;

import unnamed.ErrorHandlerFactory;
import unnamed.CourseSearchRequest;
import unnamed.SearchCourseCallback;
import unnamed.ToastUtil;

public class SearchCourseActivity extends SwipeBackActivity {
    /**
     * Public, and not set to an adapter or list here, so that code given this activity can fill or
     * read them.
     */
    public  ListPageView    mListView;
    public  CoursesListAdapter mAdapter;

    private TextView        search_tv;
    private EditText        search_et;
    public View             progressbar_ll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addContentView(R.layout.activity_search);
        setTitleBarStyle(R.drawable.titlebar_back_btn_selector, R.string.search_course, 0);
        initViews();

        // Swipe-back dismissal only starts from a drag at the top edge.
        getSwipeBackLayout().setEdgeTrackingEnabled(SwipeBackLayout.EDGE_TOP);
    }

    private void initViews() {
        mListView = (ListPageView)findViewById(R.id.content_lv);
        search_tv = (TextView)findViewById(R.id.search_tv);
        search_et = (EditText)findViewById(R.id.search_et);
        progressbar_ll = findViewById(R.id.progressbar_ll);
        search_et.setHint(R.string.search_course_hint);

        // The activity is the click listener, and onClick dispatches on the view id.
        search_tv.setOnClickListener(this);
    }

    @Override
    protected void initSpecialView() {
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
        case R.id.search_tv:
            searchCourse();
            break;
        default:
            break;
        }

        // The base handler runs after the switch for every click, the search label included.
        super.onClick(v);
    }

    private void searchCourse() {
        String keystr = search_et.getEditableText().toString();
        // Only a zero-length string counts as empty, so text of only spaces is still sent.
        // URLEncoder turns "  " into "++".
        if (!TextUtils.isEmpty(keystr)) {
            try {
                CourseSearchRequest request = new CourseSearchRequest(this);
                // For example, "java basics" is sent as "java+basics".
                request.setName(URLEncoder.encode(keystr, "utf-8"));
                request.send(new SearchCourseCallback(this), ErrorHandlerFactory.createErrorHandler(progressbar_ll, true));
                // The progress view is shown only after send has been called, and the callback and
                // error handler take over from there.
                progressbar_ll.setVisibility(View.VISIBLE);
                hideSoftInput();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                progressbar_ll.setVisibility(View.GONE);
            }
        } else {
            ToastUtil.showShort(this, R.string.search_course_hint);
        }
    }

    private void hideSoftInput() {
        // The application context is used to look up the service, and the null check skips hiding
        // when no input method manager is returned.
        InputMethodManager imm =  (InputMethodManager)getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(search_et.getWindowToken(), 0);
        }
    }
}
