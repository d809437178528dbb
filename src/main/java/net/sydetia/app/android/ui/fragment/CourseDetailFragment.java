/*
 * Shows one course's details, taken from a CourseDetailMessage passed in the fragment arguments
 * under "courseinfo". init fills the logo, name, teacher, period, term, creation time and
 * description views from that object and then reveals the content itself. Tapping the lecturer row
 * opens UserDetailActivity for the course's teacher. When a load through the UserLoginLoader from
 * onCreateLoader finishes, onLoadFinished overwrites the text views with fixed text and the
 * current time.
 */
package net.sydetia.app.android.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

import java.util.Date;

import net.sydetia.app.R;
import net.sydetia.app.android.ui.UserDetailActivity;
import net.sydetia.app.service.model.entity.CourseDetailMessage;
import net.sydetia.app.service.model.response.UserLoginResponse;

import unnamed.ImageLoaderHolder;
import unnamed.TextValidator;
import unnamed.UrlUtil;
import unnamed.UserLoginLoader;
import unnamed.UserSession;

/**
 * About: 课程详情
 */
public class CourseDetailFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<UserLoginResponse>, View.OnClickListener {

    private static final int INT_LOADER_NO_TRENDS_LIST = 0;

    private TextView mCourseNameTv;
    private TextView mLectureTv;
    private TextView mXueshiTv;
    private TextView mXueqiTv;
    private TextView mOrgTv;
    private TextView mCTimeTv;

    private NetworkImageView mCourseLogoIv;
    private RelativeLayout mLectureRl;

    private TextView course_detail_desc;
    private ImageView course_detail_edit_more_iv;

    /**
     * Starts as an empty object and is replaced in init by the argument; onClick reads its
     * teacher.
     */
    private CourseDetailMessage mDetailMessage = new CourseDetailMessage();

    private LinearLayout mCourseLogoAndNameRl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        addContentView(inflater, (ViewGroup) v, R.layout.fragment_course_detail);
        return v;
    }

    @Override
    protected void findViewById() {
        mCourseLogoAndNameRl = (LinearLayout) mContentView.findViewById(R.id.course_logo_name_rl);
        mLectureRl = (RelativeLayout) mContentView.findViewById(R.id.course_lecture_rl);

        mCourseLogoIv = (NetworkImageView) mContentView.findViewById(R.id.course_logo_iv);
        mCourseNameTv = (TextView) mContentView.findViewById(R.id.course_name_tv);
        mLectureTv = (TextView) mContentView.findViewById(R.id.course_lecture_tv);
        mXueshiTv = (TextView) mContentView.findViewById(R.id.course_xueshi_tv);
        mXueqiTv = (TextView) mContentView.findViewById(R.id.course_xueqi_tv);
        mOrgTv = (TextView) mContentView.findViewById(R.id.course_org_tv);
        mCTimeTv = (TextView) mContentView.findViewById(R.id.course_ctime_tv);
        course_detail_desc = (TextView) mContentView.findViewById(R.id.course_detail_desc);
        course_detail_edit_more_iv = (ImageView) mContentView.findViewById(R.id.course_detail_edit_more_iv);
        // Extra spacing 0 and multiplier 1.3, so description lines are 1.3 times their normal
        // height.
        course_detail_desc.setLineSpacing(0, 1.3f);
    }

    @Override
    protected void setListener() {
        mCourseLogoAndNameRl.setOnClickListener(this);
        mLectureRl.setOnClickListener(this);
    }

    @Override
    protected void init() {
        // Requires arguments holding a CourseDetailMessage under "courseinfo"; without them the
        // field reads below throw a NullPointerException.
        mDetailMessage = (CourseDetailMessage)getArguments().getSerializable("courseinfo");
        // Set before any URL so the view shows the default course icon while loading, on failure,
        // or when img_url is empty and no URL is set.
        mCourseLogoIv.setDefaultImageResId(R.drawable.default_course_icon);
        if(!TextUtils.isEmpty(mDetailMessage.img_url)) {
            mCourseLogoIv.setImageUrl(UrlUtil.buildImageUrl(mDetailMessage.img_url), ImageLoaderHolder.getImageLoader());
        }

        mCourseNameTv.setText(mDetailMessage.name);
        // Joins year and term, e.g. time "2014" and term "春季学期" give "2014年春季学期".
        mXueqiTv.setText(mDetailMessage.time + "年" + mDetailMessage.term);
        if(mDetailMessage.teacher != null){
            String lectureName = mDetailMessage.teacher.nickname;
            mLectureTv.setText(lectureName);
            mOrgTv.setText(mDetailMessage.teacher.work_unit);
            // The edit icon is made visible only when the signed-in user's id equals the teacher's
            // id; otherwise it keeps the visibility from the layout.
            if (UserSession.getUserId() == mDetailMessage.teacher.id) {
                course_detail_edit_more_iv.setVisibility(View.VISIBLE);
            }
        } else {
            // With no teacher, the lecturer name is blank and the organisation reads "个人".
            mLectureTv.setText("");
            mOrgTv.setText("个人");
        }

        // For example, a class_period of 54 shows "54课时".
        mXueshiTv.setText(mDetailMessage.class_period + "课时");
        mCTimeTv.setText(mDetailMessage.created_at);

        // The description is shown only when it is present, non-blank after trimming and passes
        // TextValidator. Otherwise "暂无描述" is shown.
        if(mDetailMessage.description != null && !TextUtils.isEmpty(mDetailMessage.description.trim())&& TextValidator.isValid(mDetailMessage.description)) {
            course_detail_desc.setText(mDetailMessage.description);
        }else{
            course_detail_desc.setText("暂无描述");
        }

        // Everything here comes from the arguments, so the overlay is removed at once without
        // waiting for a loader.
        onDataLoadFinished();
    }

    @Override
    public Loader<UserLoginResponse> onCreateLoader(int id, Bundle args) {
        return new UserLoginLoader(mActivity, this);
    }

    @Override
    public void onLoadFinished(Loader<UserLoginResponse> loader, UserLoginResponse data) {
        // Replaces the argument values with fixed text; the time uses "yyyy-MM-dd hh:mm", where hh
        // is a 12-hour hour with no AM/PM marker.
        onDataLoadFinished();
        mCourseNameTv.setText("分布式计算环境");
        mLectureTv.setText("张三");
        mXueshiTv.setText("54课时");
        mXueqiTv.setText("2014年春季学期");
        mOrgTv.setText("示例机构");
        mCTimeTv.setText(
                DateFormat.format(
                        "yyyy-MM-dd hh:mm", new Date()));
    }

    @Override
    public void onLoaderReset(Loader<UserLoginResponse> loader) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.course_lecture_rl:
                // Does nothing when the course has no teacher; otherwise the teacher object is
                // passed to UserDetailActivity under "usermessage". Clicks on the logo-and-name
                // row reach default and do nothing.
                if(mDetailMessage.teacher != null){
                    Intent intent = new Intent(mActivity,UserDetailActivity.class);
                    intent.putExtra("usermessage",mDetailMessage.teacher);
                    startActivity(intent);
                }
            default:
                break;
        }
    }
}
