/*
 * Builds a four-button direction pad and turns its touches into one-letter codes sent to a single
 * OnNavAndSpeedListener. Each ImageButton reports press and release through its own listener. A
 * press sends "F", "L", "R" or "B" for up, left, right or down, and a release or cancel on any
 * button sends "U". Each callback reads navListener when it fires, so the listener can be set or
 * replaced after construction. Events before any listener is set are dropped.
 */
package cn.norletor.game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import cn.norletor.game.R;
import cn.norletor.game.utils.UIUtils;

public class NavControlLayout extends RelativeLayout {
	private ImageButton rightButton;
	private ImageButton leftButton;
	private ImageButton upButton;
	private ImageButton downButton;

	/**
	 * Read at event time by every button callback; null means events are ignored.
	 */
	private OnNavAndSpeedListener navListener;

	public NavControlLayout(Context context) {
		super(context);

		buildLayout();
	}

	public NavControlLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		buildLayout();
	}

	private void buildLayout() {
		// The buttons are positioned inside this inner layout, which has zero margins on all
		// sides.
		RelativeLayout layout = new RelativeLayout(getContext());

		LayoutParams layoutParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.MATCH_PARENT);
		layoutParams.setMargins(UIUtils.dpToPx(0), UIUtils.dpToPx(0), UIUtils.dpToPx(0), UIUtils.dpToPx(0));
		layout.setLayoutParams(layoutParams);

		addView(layout);

		upButton = new ImageButton(getContext());
		// No state drawable exists yet at this point; the setResources call below installs the
		// images.
		upButton.setClickable(true);
		LayoutParams upButtonParams = new LayoutParams(
				UIUtils.dpToPx(112),
				UIUtils.dpToPx(112));
		// -1 equals RelativeLayout.TRUE, so the rule is switched on. With only horizontal
		// centring, this button sits at the top.
		upButtonParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
		upButton.setLayoutParams(upButtonParams);
		// The same drawable serves as both normal and pressed image, and setResources keeps the
		// default alpha of 255, so a press changes neither the image nor the alpha.
		upButton.setResources(R.drawable.live_up_normal,
				R.drawable.live_up_normal);
		upButton.setImageButtonOnListener(new ImageButton.ImageButtonOnListener() {

            @Override
            public void onRelease() {
                if (navListener != null) {
                    // Every button sends the same "U" on release, so the receiver cannot tell
                    // which button was let go.
                    navListener.onDirection("U");
                }
            }

            @Override
            public void onPress() {
                if (navListener != null) {
                    navListener.onDirection("F");
                }
            }
		});
		layout.addView(upButton);

		leftButton = new ImageButton(getContext());
		leftButton.setClickable(true);
		LayoutParams leftButtonParams = new LayoutParams(
				UIUtils.dpToPx(112),
				UIUtils.dpToPx(112));
		// Vertical centring with no horizontal rule places this button at the left edge.
		leftButtonParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
		leftButton.setLayoutParams(leftButtonParams);
		leftButton.setResources(R.drawable.live_left_normal,
				R.drawable.live_left_normal);
		leftButton.setImageButtonOnListener(new ImageButton.ImageButtonOnListener() {

            @Override
            public void onRelease() {
                if (navListener != null) {
                    navListener.onDirection("U");
                }
            }

            @Override
            public void onPress() {
                if (navListener != null) {
                    navListener.onDirection("L");
                }
            }
		});
		layout.addView(leftButton);

		rightButton = new ImageButton(getContext());
		rightButton.setClickable(true);
		LayoutParams rightButtonParams = new LayoutParams(
				UIUtils.dpToPx(112),
				UIUtils.dpToPx(112));
		rightButtonParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
		// Adds right-edge alignment to vertical centring, mirroring the left button.
		rightButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
		rightButton.setLayoutParams(rightButtonParams);
		rightButton.setResources(R.drawable.live_right_normal,
				R.drawable.live_right_normal);
		rightButton.setImageButtonOnListener(new ImageButton.ImageButtonOnListener() {

            @Override
            public void onRelease() {
                if (navListener != null) {
                    navListener.onDirection("U");
                }
            }

            @Override
            public void onPress() {
                if (navListener != null) {
                    navListener.onDirection("R");
                }
            }
		});
		layout.addView(rightButton);

		downButton = new ImageButton(getContext());
		downButton.setClickable(true);
		LayoutParams downButtonParams = new LayoutParams(
				UIUtils.dpToPx(112),
				UIUtils.dpToPx(112));
		downButtonParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
		// Horizontal centring plus bottom alignment puts this button opposite the up button.
		downButtonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
		downButton.setLayoutParams(downButtonParams);
		downButton.setResources(R.drawable.live_down_normal,
				R.drawable.live_down_normal);
		downButton.setImageButtonOnListener(new ImageButton.ImageButtonOnListener() {

            @Override
            public void onRelease() {
                if (navListener != null) {
                    navListener.onDirection("U");
                }
            }

            @Override
            public void onPress() {
                if (navListener != null) {
                    navListener.onDirection("B");
                }
            }
			
		});
		layout.addView(downButton);
	}

	public void setNavOnClickListener(OnNavAndSpeedListener listener) {
		this.navListener = listener;
	}

	/**
	 * dir is one of the five codes "F", "L", "R", "B" or "U".
	 */
	public interface OnNavAndSpeedListener {
		void onDirection(String dir);
	}
}
