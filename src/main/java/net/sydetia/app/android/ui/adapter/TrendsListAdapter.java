/*
 * Produces a fixed set of ten trend rows whose content comes from the row position and random
 * numbers rather than from a response. getView fills a holder with a count, a numbered course
 * title, the current time and a message whose number is drawn in a color loaded once in the
 * constructor. Rows cycle through three message kinds by position modulo 3, and the same index
 * goes to the click listener as the category.
 */
package net.sydetia.app.android.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Date;
import java.util.Random;

import net.sydetia.app.R;
import net.sydetia.app.service.model.response.TrendsListResponse;

import unnamed.TrendsClickListener;
import unnamed.TrendsViewHolder;

public class TrendsListAdapter extends BaseAdapter {

	private TrendsListResponse trendList;

	private Context context;

	private int highlightColor;

	public static Context getContext(TrendsListAdapter adapter) {
		return adapter.context;
	}

	public TrendsListAdapter(Context context){
		this.context = context;
		// Resolved once here, so getView does not look the color up for each row.
		this.highlightColor = context.getResources().getColor(R.color.color_f72d33);
	}

	@Override
	public int getCount() {
		// The row count is constant and does not depend on any list.
		return 10;
	}

	@Override
	public Object getItem(int i) {
		// Every position returns the same field.
		return trendList;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		TrendsViewHolder holder = new TrendsViewHolder(this);
		if (view == null) {
			LayoutInflater inflater = (LayoutInflater) context
	                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.listitem_trend, null);
			holder.icon = (ImageView) view.findViewById(R.id.trend_course_icon_iv);
			holder.count = (TextView) view.findViewById(R.id.trend_count_tv);
	        holder.title = (TextView) view.findViewById(R.id.trend_course_title_tv);
	        holder.time = (TextView) view.findViewById(R.id.trend_update_time_tv);
	        holder.message = (TextView) view.findViewById(R.id.trend_message_tv);
	        view.setTag(holder);
		} else {
			holder = (TrendsViewHolder) view.getTag();
		}
		
		Random r = new Random();
		// nextInt(10) gives 0 to 9, always a single digit, which the span bounds below rely on.
		int value = r.nextInt(10);
		holder.count.setText(value+"");
        holder.title.setText("分布式计算课程"+i);
        // Formats the current moment as year plus 12-hour time, so each bind shows the time the
        // row was drawn.
        holder.time.setText(DateFormat.format("yyyy hh:mm", new Date()));
        final int start = "匿评(".length();
        // All three prefixes are three characters long, so start is 3 and end is 4 for any
        // single-digit value; with value 7 and i 4, i % 3 is 1, the text is the second prefix
        // followed by "7)", and the span covers just "7".
        final int end = ("匿评("+value).length();
        if (i % 3 == 0) {
			SpannableString msp = new SpannableString("匿评("+value+")");			
			msp.setSpan(new ForegroundColorSpan(highlightColor), start , end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.message.setText(msp);
		} else if (1 == (i % 3)) {
			SpannableString msp = new SpannableString("通知("+value+")");
			msp.setSpan(new ForegroundColorSpan(highlightColor), start , end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.message.setText(msp);
		} else if (2 == (i % 3)) {
			SpannableString msp = new SpannableString("留言("+value+")");
			msp.setSpan(new ForegroundColorSpan(highlightColor), start , end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.message.setText(msp);
		}
		
		// 0, 1 or 2, matching the message branch chosen above.
		int category = i % 3;
		view.setOnClickListener(new TrendsClickListener(this, category));
		
		return view;
	}
}
