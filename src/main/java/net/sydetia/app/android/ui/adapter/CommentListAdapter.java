/*
 * Feeds a list view with comment rows built from a CommentListResponse. setCommentList stores a
 * response and redraws the list, getCount reads the size of its message list, and getView binds
 * each entry into a row through a holder kept in the row's tag. In each row the name of the user
 * being replied to is drawn in a highlight color.
 */
package net.sydetia.app.android.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import net.sydetia.app.R;
import net.sydetia.app.service.model.entity.CommentMessage;
import net.sydetia.app.service.model.response.CommentListResponse;

import unnamed.CommentViewHolder;

public class CommentListAdapter extends BaseAdapter {

	private CommentListResponse commentList;

	private Context context;
	
	public CommentListAdapter(Context context){
		// Keeps the application context, so the adapter holds no reference to the screen that
		// created it.
		this.context = context.getApplicationContext();
	}
	
	public void setCommentList(CommentListResponse commentList) {
		// A null response, or one with a null or empty message list, is ignored and the current
		// comments stay on screen; getCount is 0 only until the first non-empty list arrives.
		if(commentList ==null || commentList.message == null || commentList.message.size() <= 0)
			return;
		this.commentList = commentList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return commentList!=null?commentList.message.size():0;
	}

	@Override
	public Object getItem(int i) {
		return commentList.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		CommentMessage commentM = commentList.get(i);
		CommentViewHolder holder;
		// Only a fresh row is inflated and has its views looked up; a recycled row reuses the
		// holder stored in its tag.
		if (view == null) {
			LayoutInflater inflater = (LayoutInflater) context
	                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.listitem_comment, null);
			holder = new CommentViewHolder(this);
			holder.avatar = (ImageView) view.findViewById(R.id.user_avatar_iv);
			holder.description = (TextView) view.findViewById(R.id.comment_content_tv);
			holder.time = (TextView) view.findViewById(R.id.comment_time_tv);
	        holder.userName = (TextView) view.findViewById(R.id.user_name_tv);
	        view.setTag(holder);
		} else {
			holder = (CommentViewHolder) view.getTag();
		}
		
		// touser must be non-null, because its length is read before the text is built.
		final int len = commentM.touser.length();
		SpannableString spanString = new SpannableString("回复"+commentM.touser+":"+commentM.content);
		ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.color_4d6793));
		// The prefix before the name is two characters, so the span runs from 2 to 2 plus the
		// name's length; with touser "abc" it covers indices 2 to 5, exactly "abc", and the colon
		// and content keep the default color.
		spanString.setSpan(span, 2, len + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		holder.description.setText(spanString);
		holder.time.setText(commentM.time);
		holder.userName.setText(commentM.user);
		
		return view;
	}

}
