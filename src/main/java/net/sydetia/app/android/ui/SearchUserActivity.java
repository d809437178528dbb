/*
 * Finds users by name. It builds the same search screen as the course search, with the title and
 * hint changed for users. Tapping the search label URL-encodes the typed text, sends a user search
 * request, shows the progress view and closes the keyboard. Results are handed to a callback built
 * with this activity, which is why the list, adapter and progress fields are public.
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
import net.sydetia.app.android.ui.adapter.UserListAdapter;
import net.sydetia.app.android.ui.widget.ListPageView;

import unnamed.ErrorHandlerFactory;
import unnamed.SearchUserCallback;
import unnamed.ToastUtil;
import unnamed.UserSearchRequest;

public class SearchUserActivity extends SwipeBackActivity {
    /**
     * Exposed to code that receives this activity. Nothing here assigns an adapter to the list.
     */
    public  ListPageView    mListView;
    public  UserListAdapter mAdapter;

    private TextView        search_tv;
    private EditText        search_et;
    public View             progressbar_ll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addContentView(R.layout.activity_search);
        setTitleBarStyle(R.drawable.titlebar_back_btn_selector, R.string.add_watch, 0);
        initViews();

        // The screen can be swiped away only from the top edge.
        getSwipeBackLayout().setEdgeTrackingEnabled(SwipeBackLayout.EDGE_TOP);
    }

    private void initViews() {
        mListView = (ListPageView)findViewById(R.id.content_lv);
        search_tv = (TextView)findViewById(R.id.search_tv);
        search_et = (EditText)findViewById(R.id.search_et);
        progressbar_ll = findViewById(R.id.progressbar_ll);
        search_et.setHint(R.string.search_user_hint);

        search_tv.setOnClickListener(this);
    }

    @Override
    protected void initSpecialView() {
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
        case R.id.search_tv:
            searchUser();
            break;
        default:
            break;
        }

        // Runs for every click after the search-label case has been handled.
        super.onClick(v);
    }

    private void searchUser() {
        String keystr = search_et.getEditableText().toString();
        // An empty field shows the hint as a toast and sends nothing. Whitespace-only text is not
        // empty and is sent.
        if (!TextUtils.isEmpty(keystr)) {
            try {
                UserSearchRequest request = new UserSearchRequest(this);
                // Spaces become '+' and non-ASCII characters become %XX byte escapes of their
                // UTF-8 form.
                request.setName(URLEncoder.encode(keystr, "utf-8"));
                request.send(new SearchUserCallback(this), ErrorHandlerFactory.createErrorHandler(progressbar_ll, true));
                // The error handler was given this same view, so failures can change it after it
                // has been made visible here.
                progressbar_ll.setVisibility(View.VISIBLE);
                hideSoftInput();
            } catch (UnsupportedEncodingException e) {
                // Hides the progress view again, though it is only made visible after a successful
                // send.
                e.printStackTrace();
                progressbar_ll.setVisibility(View.GONE);
            }
        } else {
            ToastUtil.showShort(this, R.string.search_user_hint);
        }
    }

    private void hideSoftInput() {
        InputMethodManager imm =  (InputMethodManager)getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flag 0 hides the keyboard with no extra conditions. The window token comes from the
            // search field.
            imm.hideSoftInputFromWindow(search_et.getWindowToken(), 0);
        }
    }
}
