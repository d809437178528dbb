/*
 * A TextView drawn as a small rounded badge, usually laid over another view. Given a target, it
 * puts a new FrameLayout in the target's place in its parent and moves the target inside it; for a
 * TabWidget it adds a FrameLayout inside the chosen tab instead. The badge then adds itself to
 * that FrameLayout, hidden. show() installs the rounded background, sets FrameLayout gravity and
 * margins from the position and offsets, and makes the badge visible. increment and decrement
 * treat the text as an integer counter.
 */
package net.sydetia.app.android.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TabWidget;
import android.widget.TextView;

public class BadgeView extends TextView{
	/**
	 * The POSITION_ values pick the gravity and margins used in applyLayoutParams; any other value
	 * leaves gravity and margins unset.
	 */
	public static final int POSITION_TOP_LEFT = 1;
	public static final int POSITION_TOP_RIGHT = 2;
	public static final int POSITION_BOTTOM_LEFT = 3;
	public static final int POSITION_BOTTOM_RIGHT = 4;
	public static final int POSITION_CENTER = 5;

	/**
	 * Sizes are in dip and are turned into pixels by dpToPx when used.
	 */
	private static final int DEFAULT_MARGIN_DIP = 5;
	private static final int DEFAULT_PADDING_DIP = 5;
	private static final int CORNER_RADIUS_DIP = 8;
	private static final int DEFAULT_POSITION = POSITION_TOP_RIGHT;
	private static final int DEFAULT_BACKGROUND_COLOR = Color.parseColor("#b61014");
	private static final int DEFAULT_TEXT_COLOR = Color.WHITE;

	/**
	 * These are static, so all badges share them, and every constructor replaces them in setUp.
	 */
	private static Animation fadeIn;
	private static Animation fadeOut;

	private Context context;
	private View target;

	private int position;
	private int badgeMarginH;
	private int badgeMarginV;
	private int badgeColor;

	/**
	 * This mirrors the last show or hide call, and the overridden isShown() returns it instead of
	 * the View's own visibility check.
	 */
	private boolean isShown;

	private ShapeDrawable badgeBg;

	/**
	 * Used only when the target is a TabWidget, to pick which tab view gets the badge.
	 */
	private int targetTabIndex;

	public BadgeView(Context context) {
		// The cast is needed because null would match both the AttributeSet and the TabWidget
		// three-argument constructors.
		this(context, (AttributeSet) null, android.R.attr.textViewStyle);
	}

	public BadgeView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.textViewStyle);
	}

	public BadgeView(Context context, View target) {
		this(context, null, android.R.attr.textViewStyle, target, 0);
	}

	public BadgeView(Context context, TabWidget target, int tabIndex) {
		this(context, null, android.R.attr.textViewStyle, target, tabIndex);
	}

	public BadgeView(Context context, AttributeSet attrs, int defStyle) {
		this(context, attrs, defStyle, null, 0);
	}

	/**
	 * Every other constructor ends up here; a target of null means the badge is not attached to
	 * anything.
	 */
	public BadgeView(Context context, AttributeSet attrs, int defStyle, View target, int tabIndex) {
		super(context, attrs, defStyle);
		setUp(context, target, tabIndex);
	}

	private void setUp(Context context, View target, int tabIndex) {

		// Initialize parameters
		this.context = context;
		this.target = target;
		this.targetTabIndex = tabIndex;
		position = DEFAULT_POSITION;
		// The same 5dp margin is used on both axes, e.g. 10px at density 2.0.
		badgeMarginH = dpToPx(DEFAULT_MARGIN_DIP);
		badgeMarginV = badgeMarginH;
		badgeColor = DEFAULT_BACKGROUND_COLOR;

		setTypeface(Typeface.DEFAULT_BOLD);
		int paddingPixels = dpToPx(DEFAULT_PADDING_DIP);
		// Padding is horizontal only, so the text sits flush with the top and bottom of the
		// background.
		setPadding(paddingPixels, 0, paddingPixels, 0);
		setTextColor(DEFAULT_TEXT_COLOR);

		fadeIn = new AlphaAnimation(0, 1);
		fadeIn.setInterpolator(new DecelerateInterpolator());
		fadeIn.setDuration(200);

		fadeOut = new AlphaAnimation(1, 0);
		fadeOut.setInterpolator(new AccelerateInterpolator());
		fadeOut.setDuration(200);

		isShown = false;

		// With a target, the badge stays GONE until show() is called. Without one, show() runs
		// during construction, so the badge is visible and already carries
		// FrameLayout.LayoutParams.
		if (this.target != null) {
			attachToView(this.target);
		} else {
			show();
		}
	}

	private void attachToView(View target) {
		// The params and parent are read before the target is moved, so the container can take the
		// target's old slot with the same params.
		ViewGroup.LayoutParams params = target.getLayoutParams();
		ViewParent parentView = target.getParent();
		
		FrameLayout container = new FrameLayout(context);

		if (target instanceof TabWidget) {
			// From here on, the badge's target is the tab view rather than the TabWidget, and that
			// tab view must be a ViewGroup to receive the container.
			target = ((TabWidget) target).getChildTabViewAt(targetTabIndex);
			this.target = target;

			((ViewGroup) target).addView(container, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

			this.setVisibility(View.GONE);
			container.addView(this);

		} else {
			// The target must already sit in a ViewGroup parent, because its slot is taken over.
			ViewGroup group = (ViewGroup) parentView;
			int index = group.indexOfChild(target);

			// The order matters: the target is removed first, the container is inserted at the
			// same index with the target's params, and then the target goes inside the container.
			group.removeView(target);
			group.addView(container, index, params);
			container.addView(target);

			this.setVisibility(View.GONE);
			// The badge is added after the target, so the FrameLayout draws it on top.
			container.addView(this);

			group.invalidate();
		}
	}

	public void show() {
		show(false, null);
	}

	public void show(boolean animate) {
		show(animate, fadeIn);
	}

	public void show(Animation anim) {
		show(true, anim);
	}

	public void hide() {
		hide(false, null);
	}

	public void hide(boolean animate) {
		hide(animate, fadeOut);
	}

	public void hide(Animation anim) {
		hide(true, anim);
	}

	public void toggle() {
		toggle(false, null, null);
	}

	public void toggle(boolean animate) {
		toggle(animate, fadeIn, fadeOut);
	}

	public void toggle(Animation animIn, Animation animOut) {
		toggle(true, animIn, animOut);
	}

	private void show(boolean animate, Animation anim) {
		// The rounded background is set only when the view has none, so a background set by the
		// caller is kept. badgeBg is built on first use and then reused.
		if (getBackground() == null) {
			if (badgeBg == null) {
				badgeBg = createBackground();
			}
			setBackgroundDrawable(badgeBg);
		}

		// Layout params are rebuilt on every show, so changes to position or offsets take effect
		// at the next show.
		applyLayoutParams();

		if (animate) {
			this.startAnimation(anim);
		}
		this.setVisibility(View.VISIBLE);
		isShown = true;
	}

	private void hide(boolean animate, Animation anim) {
		// Visibility changes to GONE before the fade-out animation starts.
		this.setVisibility(View.GONE);
		if (animate) {
			this.startAnimation(anim);
		}
		isShown = false;
	}

	private void toggle(boolean animate, Animation animIn, Animation animOut) {
		if (isShown) {
			// An animation runs only when animate is true and that animation is not null, so
			// toggle() with no arguments never animates.
			hide(animate && (animOut != null), animOut);
		} else {
			show(animate && (animIn != null), animIn);
		}
	}

	/**
	 * Text that is empty or not a number counts as 0. For example, "7" with offset 3 becomes "10",
	 * and "new" with offset 1 becomes "1". Int addition wraps on overflow.
	 */
	public int increment(int offset) {
		int value = 0;
		CharSequence text = getText();

		if (text != null) {
			try {
				value = Integer.parseInt(text.toString());
			} catch (NumberFormatException e) {
				value = 0;
			}
		}

		value = value + offset;

		setText(String.valueOf(value));
		return value;
	}

	public int decrement(int offset) {
		// decrement(n) is increment(-n); for example, "10" with decrement(4) becomes "6".
		return increment(-offset);
	}

	private ShapeDrawable createBackground() {

		int shapeRadius = dpToPx(CORNER_RADIUS_DIP);
		// There are eight values, an x and y radius for each of the four corners.
		float[] radii = { shapeRadius, shapeRadius, shapeRadius, shapeRadius, 
				shapeRadius, shapeRadius, shapeRadius, shapeRadius };

		// With no inset, the rounded rectangle is drawn filled.
		RoundRectShape r = new RoundRectShape(radii, null, null);
		ShapeDrawable drawable = new ShapeDrawable(r);
		drawable.getPaint().setColor(badgeColor);
		return drawable;
	}

	private void applyLayoutParams() {

		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);

		switch (position) {
		case POSITION_TOP_LEFT:
			layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
			layoutParams.setMargins(badgeMarginH, badgeMarginV, 0, 0);
			break;

		case POSITION_TOP_RIGHT:
			layoutParams.gravity = Gravity.RIGHT | Gravity.TOP;
			layoutParams.setMargins(0, badgeMarginV, badgeMarginH, 0);
			break;

		case POSITION_BOTTOM_LEFT:
			layoutParams.gravity = Gravity.LEFT | Gravity.BOTTOM;
			layoutParams.setMargins(badgeMarginH, 0, 0, badgeMarginV);
			break;

		case POSITION_BOTTOM_RIGHT:
			layoutParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
			layoutParams.setMargins(0, 0, badgeMarginH, badgeMarginV);
			break;

		case POSITION_CENTER:
			layoutParams.gravity = Gravity.CENTER;
			layoutParams.setMargins(0, 0, 0, 0);
			break;

		default:
			break;
		}

		setLayoutParams(layoutParams);
	}

	private int dpToPx(int dp) {
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
		// The result is truncated, not rounded; for example, 5dp at density 1.5 is 7.5, which
		// becomes 7px.
		return (int) px;
	}

	// Getters and setters ==================================

	public View getTarget() {
		return target;
	}

	@Override
	public boolean isShown() {
		return isShown;
	}

	public int getPosition() {
		return position;
	}

	/**
	 * The new position is only stored here and is applied at the next show.
	 */
	public void setPosition(int layoutPosition) {
		this.position = layoutPosition;
	}

	public int getHorizontalOffset() {
		return badgeMarginH;
	}

	public int getVerticalOffset() {
		return badgeMarginV;
	}

	public void setHorizontalOffset(int pixels) {
		// Despite its name, this sets both the horizontal and the vertical margin.
		this.badgeMarginH = pixels;
		this.badgeMarginV = pixels;
	}

	public void setOffset(int horizontalOffsetPixels, int verticalOffsetPixels) {
		this.badgeMarginH = horizontalOffsetPixels;
		this.badgeMarginV = verticalOffsetPixels;
	}

	public int getBackgroundColor() {
		return badgeColor;
	}

	public void setBadgeColor(int cssColor) {
		this.badgeColor = cssColor;
		// The new background is used by show only while the view has no background of its own.
		this.badgeBg = createBackground();
	}
}
