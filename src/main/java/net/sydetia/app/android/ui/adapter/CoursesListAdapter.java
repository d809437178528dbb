/*
 * Lists courses with a logo, name, term line and teacher. setCourseList accepts any response, and
 * getView fills a row holder, loads the logo through Volley's NetworkImageView with a shared image
 * loader, and attaches a click listener that carries the course. A null entry is drawn with
 * placeholder texts from resources instead of course data. getContext exposes the stored context
 * to helpers that hold only the adapter.
 */
package net.sydetia.app.android.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

import java.util.Random;

import net.sydetia.app.R;
import net.sydetia.app.service.model.entity.CourseDetailMessage;
import net.sydetia.app.service.model.response.CoursesListResponse;

import unnamed.CourseClickListener;
import unnamed.CourseViewHolder;
import unnamed.ImageLoaderHolder;
import unnamed.UrlUtil;

public class CoursesListAdapter extends BaseAdapter {

	private CoursesListResponse courseList;

	private Context context;
	
	public static Context getContext(CoursesListAdapter adapter) {
		return adapter.context;
	}

	public CoursesListAdapter(Context context){
		this.context = context;
	}
	
	public void setCourseList(CoursesListResponse coursesList) {
		// Null is stored as well, so passing null empties the list to zero rows through getCount.
		this.courseList = coursesList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return courseList!=null?courseList.getSize():0;
	}

	@Override
	public Object getItem(int i) {
		return courseList.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		CourseDetailMessage course = courseList.get(i);
		CourseViewHolder holder = new CourseViewHolder(this);
		if (view == null) {
			LayoutInflater inflater = (LayoutInflater) context
	                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.listitem_course, null);
			holder.logo = (NetworkImageView) view.findViewById(R.id.trend_course_icon_iv);
			holder.count = (TextView) view.findViewById(R.id.trend_count_tv);
	        holder.courseName = (TextView) view.findViewById(R.id.trend_course_title_tv);
	        holder.icon = (ImageView) view.findViewById(R.id.course_detail_more_iv);
	        holder.info = (TextView) view.findViewById(R.id.course_xueqi_tv);
			holder.teacher = (TextView) view.findViewById(R.id.course_lecturer_tv);
	        view.setTag(holder);
		} else {
			holder = (CourseViewHolder) view.getTag();
		}
		
		 // The default image is set before any URL, so it shows while the image loads and when no
		 // URL is given.
		 holder.logo.setDefaultImageResId(R.drawable.default_course_icon);
		if (course != null){
			Random r = new Random();
			int value = r.nextInt(100);
			holder.count.setText(value+"");
			// count is hidden on both branches, so the random number never shows.
			holder.count.setVisibility(View.GONE);
			if (!TextUtils.isEmpty(course.img_url)) {
				holder.logo.setImageUrl(UrlUtil.buildImageUrl(course.img_url), ImageLoaderHolder.getImageLoader());
			} else {
				// A null URL makes NetworkImageView drop any image a recycled row still shows and
				// fall back to the default set above.
				holder.logo.setImageUrl(null, ImageLoaderHolder.getImageLoader());
			}
	        holder.courseName.setText(course.name);
	        // The info line joins the course's time, the year character and the term exactly as
	        // they are, with no formatting.
	        holder.info.setText(course.time + "年"+course.term);
	        if (course.teacher != null) {
	        	// Visibility is set on both branches because a recycled row may come from a course
	        	// whose teacher line was hidden.
	        	holder.teacher.setVisibility(View.VISIBLE);
	        	String teacherName = course.teacher.nickname;
        		// teacher_nickname is a format string that takes the nickname as its one argument.
        		holder.teacher.setText(context.getResources().getString(R.string.teacher_nickname, teacherName));
			} else {
				holder.teacher.setVisibility(View.GONE);
			}
		} else {
			// Placeholder row for a null course entry: no count, generic name and term texts, and
			// no teacher line.
			holder.count.setVisibility(View.GONE);
			holder.courseName.setText(context.getResources().getString(R.string.course_name));
	        holder.info.setText(context.getResources().getString(R.string.xueqi));
	        holder.teacher.setVisibility(View.GONE);
		}
		
		
		// course can be null here; the listener is still attached and receives it as it is.
		view.setOnClickListener(new CourseClickListener(this,course));
		
		return view;
	}
}
