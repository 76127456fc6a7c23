/*
 * Lays out four image views in a cross, placed top-centre, left, right and bottom-centre, inside
 * an inner RelativeLayout, at 120dp square each. No images or listeners are assigned, and every
 * view is made non-clickable, so the layout only holds the slot arrangement.
 */
package cn.norletor.game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.norletor.game.utils.UIUtils;

public class NoNavControlLayout extends RelativeLayout {
	private ImageView rightButton;
	private ImageView leftButton;
	private ImageView centerView;
	private ImageView downButton;

	public NoNavControlLayout(Context context) {
		super(context);

		buildLayout();
	}

	public NoNavControlLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		buildLayout();
	}

	private void buildLayout() {
		RelativeLayout layout = new RelativeLayout(getContext());

		LayoutParams layoutParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.MATCH_PARENT);
		// Margins in dp: 100 on the left and 20 on the top, right and bottom, converted by
		// UIUtils.dpToPx.
		layoutParams.setMargins(UIUtils.dpToPx(100), UIUtils.dpToPx(20), UIUtils.dpToPx(20), UIUtils.dpToPx(20));
		layout.setLayoutParams(layoutParams);

		addView(layout);

		centerView = new ImageView(getContext());
		centerView.setClickable(false);
		LayoutParams centerViewParams = new LayoutParams(
				UIUtils.dpToPx(120),
				UIUtils.dpToPx(120));
		// With only horizontal centring, this view sits at the top of the inner layout.
		centerViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
		centerView.setLayoutParams(centerViewParams);
		layout.addView(centerView);

		// Held as an ImageView, but created as ImageButton; setClickable(false) with no
		// unclickable resource set leaves its image unchanged.
		leftButton = new ImageButton(getContext());
		leftButton.setClickable(false);
		LayoutParams leftViewParams = new LayoutParams(
				UIUtils.dpToPx(120),
				UIUtils.dpToPx(120));
		leftViewParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
		leftButton.setLayoutParams(leftViewParams);
		layout.addView(leftButton);

		rightButton = new ImageButton(getContext());
		rightButton.setClickable(false);
		LayoutParams rightButtonParams = new LayoutParams(
				UIUtils.dpToPx(120),
				UIUtils.dpToPx(120));
		rightButtonParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
		// Vertical centring plus right alignment mirrors the left view.
		rightButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
		rightButton.setLayoutParams(rightButtonParams);
		layout.addView(rightButton);

		downButton = new ImageButton(getContext());
		downButton.setClickable(false);
		LayoutParams downButtonParams = new LayoutParams(
				UIUtils.dpToPx(120),
				UIUtils.dpToPx(120));
		downButtonParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
		// Horizontal centring plus bottom alignment places this view opposite the top one.
		downButtonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
		downButton.setLayoutParams(downButtonParams);
		layout.addView(downButton);
	}
}
