/*
 * Lists users, drawing the first user of each group with a separate layout that carries a group
 * tag. getItemViewType picks the type from each entry's group-first flag and getViewTypeCount
 * reports two types, so the list hands getView only recycled rows of the same layout. getView
 * fills a holder with avatar, name and watch state, then attaches one listener for toggling the
 * watch and one for opening the user's details.
 */
package net.sydetia.app.android.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

import net.sydetia.app.R;
import net.sydetia.app.service.model.entity.UserLoginMessage;
import net.sydetia.app.service.model.response.UserListResponse;

import unnamed.ImageLoaderHolder;
import unnamed.UrlUtil;
import unnamed.UserDetailClickListener;
import unnamed.UserSession;
import unnamed.UserViewHolder;
import unnamed.WatchClickListener;

public class UserListAdapter extends BaseAdapter {

	/**
	 * 总共有多少种viewType的定义，必须明确准确。
	 */
    private static final int VIEW_TYPE_COUNT = 2;

    /**
     * 标准类型，适合绝大多数情况。
     */
    private static final int TYPE_NORMAL = 0;

    /**
     * 每个分组的第一个item
     */
    private static final int TYPE_GROUP_FIRST = 1;

	private UserListResponse userList;
	private Context context;
	
	public static Context getContext(UserListAdapter adapter) {
		return adapter.context;
	}

	public UserListAdapter(Context context){
		// Application context, so the adapter does not keep the creating screen alive.
		this.context = context.getApplicationContext();
	}
	
	public void setUserList(UserListResponse userList) {
		// Null is stored too and gives zero rows through getCount.
		this.userList = userList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return userList!=null?userList.getSize():0;
	}

	@Override
	public Object getItem(int i) {
		return userList.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public int getItemViewType(int position) {
		UserLoginMessage userLogin = userList.get(position);
		return userLogin.mGroupFirstFlag ? TYPE_GROUP_FIRST : TYPE_NORMAL;
	}

	@Override
	public int getViewTypeCount() {
		// Must equal the number of distinct values getItemViewType returns, here TYPE_NORMAL and
		// TYPE_GROUP_FIRST; a type at or above this count breaks row recycling.
		return VIEW_TYPE_COUNT;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		UserLoginMessage userLogin = userList.get(i);
		int itemViewType = getItemViewType(i);
		UserViewHolder holder;
		final int layoutId;
		// The layout is chosen before inflation from the same type the list used when picking the
		// recycled row.
		if (itemViewType == TYPE_GROUP_FIRST) {
			layoutId = R.layout.listitem_user_group_first;
		} else {
		    layoutId = R.layout.listitem_user_normal;
		}
		
		if (view == null) {
			LayoutInflater inflater = (LayoutInflater) context
	                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(layoutId, null);
			holder = new UserViewHolder(this);
			holder.avatar = (NetworkImageView) view.findViewById(R.id.user_avatar_iv);
			holder.watchView = (TextView) view.findViewById(R.id.user_attention_tv);
			holder.name = (TextView) view.findViewById(R.id.user_name_tv);
			// Only the group-first layout has the tag view. On normal rows holder.groupTag stays null,
			// hence the later null check.
			if (userLogin.mGroupFirstFlag) {
				holder.groupTag = (TextView) view.findViewById(R.id.user_group_tag_tv);
			}
	        view.setTag(holder);
	        
			// The watch icon is sized to 14dp square and set only at inflation; it stays on the
			// view when the row is recycled, so it is not redone per bind.
			Drawable watched = context.getResources().getDrawable(R.drawable.attention_sb_icon);
			watched.setBounds(0, 0, context.getResources().getDimensionPixelSize(R.dimen.dimen_14dp), 
					context.getResources().getDimensionPixelSize(R.dimen.dimen_14dp));
			holder.watchView.setCompoundDrawables(watched, null, null, null);
		} else {
			holder = (UserViewHolder) view.getTag();
		}
		
		// The default avatar depends on the gender and shows while the image loads or when there
		// is no URL.
		holder.avatar.setDefaultImageResId(UserSession.getDefaultAvatarRes(userLogin.gender));
		if (!TextUtils.isEmpty(userLogin.img_url)) {
			holder.avatar.setImageUrl(UrlUtil.buildImageUrl(userLogin.img_url), ImageLoaderHolder.getImageLoader());
		} else {
			// A null URL clears the image of the user the recycled row showed before.
			holder.avatar.setImageUrl(null, ImageLoaderHolder.getImageLoader());
		}
		
		//设置分组的TAG并显示，只设置第一个ITEM的TAG即可
		if (userLogin.mGroupFirstFlag && holder.groupTag != null) {
			holder.groupTag.setText(userLogin.mGroupTag);
		}
		
		if(userLogin.iswatched){
			// Selected is set both ways because a recycled row may still carry the previous user's
			// state.
			holder.watchView.setSelected(true);
		}else{
			holder.watchView.setSelected(false);
		}
		
		// Both listeners are rebuilt with the current user, so a recycled row never acts on the
		// user it showed before; the watch listener also gets the holder to update this row.
		holder.watchView.setOnClickListener(new WatchClickListener(this, userLogin, holder));
		view.setOnClickListener(new UserDetailClickListener(this, userLogin));
		holder.name.setText(userLogin.nickname);
		return view;
	}
}
