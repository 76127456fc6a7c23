/*
 * Shows one image at rest and another while pressed by building a StateListDrawable, sets its
 * image alpha to a stored value while touched, and reports press and release to an optional
 * listener. Images come either from two styled XML attributes read in the attribute constructor,
 * or from resource ids passed to setResources or setResourcesWithAlpha. The first of those calls
 * records the id pair and alpha; setSwitchState later reapplies that recorded pair, either as
 * given or swapped. setClickable swaps between the state drawable and an optional image set with
 * setUnClickRes.
 */
package cn.norletor.game.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import cn.norletor.game.R;

public class ImageButton extends AppCompatImageView {
	/**
	 * Kept so applyResources can resolve resource ids; both constructors set it.
	 */
	private Context context = null;

	/**
	 * The value -1 marks an id as unset; both ids are recorded only by the first
	 * setResourcesWithAlpha call.
	 */
	private int normalResId = -1;

	private int pressedResId = -1;

	private Drawable normalDrawable = null;

	private Drawable pressedDrawable = null;

	private StateListDrawable stateDrawable = null;

	private boolean initialized;

	/**
	 * Applied as image alpha on ACTION_DOWN; 255 is fully opaque, so the default gives no visible
	 * change.
	 */
	private int alpha = 255;

	private boolean checked = false;

	private boolean clickable = true;

	private int unclickResId = -1;

	private ImageButtonOnListener listener;

    public interface ImageButtonOnListener {
        void onPress();
        void onRelease();
    }

	/** 根据双态Drawable来创建ImageButton */
	public ImageButton(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		TypedArray typed = context.obtainStyledAttributes(attrs,
				R.styleable.myImgBtn);

		// Index 0 is read as the normal image and index 1 as the pressed image; an unset attribute
		// yields null.
		normalDrawable = typed.getDrawable(0);

		pressedDrawable = typed.getDrawable(1);

		typed.recycle();

		this.context = context;

		// Installs images only when both attributes were given; otherwise the view keeps whatever
		// the superclass constructor applied.
		buildStateDrawable();

		setScaleType(ScaleType.CENTER_INSIDE);
	}

	public ImageButton(Context context) {
		super(context);

		this.context = context;

		setScaleType(ScaleType.CENTER_INSIDE);
	}

	/** 根据双态Drawable来创建ImageButton */
	private void buildStateDrawable() {
		if (pressedDrawable != null && normalDrawable != null) {
			// StateListDrawable picks the first entry whose states match, so the pressed entry
			// must come before the enabled one, or an enabled view being pressed would match the
			// enabled entry and never show the pressed image.
			stateDrawable = new StateListDrawable();
			// 按下
			stateDrawable.addState(new int[] { android.R.attr.state_pressed },
					pressedDrawable);
			// 常规
			stateDrawable.addState(new int[] { android.R.attr.state_enabled },
					normalDrawable);
			// 获得焦点
			stateDrawable.addState(new int[] { android.R.attr.focusable },
					normalDrawable);

			if (stateDrawable != null) {
				setImageDrawable(stateDrawable);
			}
		}
	}

	/** 根据双态Drawable来设置资源文件 */
	private void applyResources(int normalResId, int pressedResId) {
		final Resources resources = context.getResources();

		// If either id is -1, nothing is built and the current image stays.
		if ((normalResId != -1 && pressedResId != -1)) {
			stateDrawable = new StateListDrawable();
			// 按下
			stateDrawable.addState(new int[] { android.R.attr.state_pressed },
					resources.getDrawable(pressedResId));
			// 常规
			stateDrawable.addState(new int[] { android.R.attr.state_enabled },
					resources.getDrawable(normalResId));

			if (stateDrawable == null && normalResId != -1) {
				setImageResource(normalResId);
			} else {
				setImageDrawable(stateDrawable);
			}
		}
	}

	/** 根据双态Drawable来设置ID */
	public void setResources(int normalResId, int pressedResId) {
		setResourcesWithAlpha(normalResId, pressedResId, alpha);
	}

	/** 根据双态Drawable来设置ID和透明度 */
	public void setResourcesWithAlpha(int normalResId, int pressedResId,
			int alpha) {
		// Later calls apply the ids they are given without changing the recorded ones. Example:
		// setResources(A, B), then setSwitchState(false), applies (B, A) while the recorded pair
		// stays (A, B).
		if (!initialized) {
			this.normalResId = normalResId;
			this.pressedResId = pressedResId;
			this.alpha = alpha;

			initialized = true;
			checked = true;
		}

		applyResources(normalResId, pressedResId);
	}

	/** 覆写onTouch事件 */
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// ACTION_CANCEL is handled like ACTION_UP, so a cancelled touch restores the alpha and
		// runs onRelease.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			setAlpha(alpha);
			if(listener!=null){
				listener.onPress();
			}
		} else if (ev.getAction() == MotionEvent.ACTION_UP
				|| ev.getAction() == MotionEvent.ACTION_CANCEL) {
			setAlpha(255);
            if(listener!=null){
                listener.onRelease();
            }
		}
		// Returning the superclass result keeps click handling and the pressed state working, and
		// that state drives which StateListDrawable entry is drawn.
		return super.onTouchEvent(ev);
	}

	/** 设置选中状态 */
	public void setChecked(boolean checked) {
		// setChecked(true) applies the swapped pair (pressed, normal). It then records checked as
		// true, replacing the false that setSwitchState stored.
		setSwitchState(!checked);
		this.checked = checked;
	}

	/** 设置点击属性 */
	@Override
	public void setClickable(boolean clickable) {
		super.setClickable(clickable);
		this.clickable = clickable;

		if (clickable) {
			setImageDrawable(this.stateDrawable);
		} else {
			// With no unclickable resource set, the current image is left as it is.
			if (unclickResId != -1) {
				setImageResource(unclickResId);
			}
		}
	}

	/** 设置监听器 */
	public void setImageButtonOnListener(ImageButtonOnListener listener) {
		this.listener = listener;
	}

	/** 设置缩放模式 */
	public void setMyScaleType(ScaleType scaleType) {
		setScaleType(scaleType);
	}

	/** 设置切换状态 */
	public void setSwitchState(boolean check) {
		// Reads the recorded pair, so it only has an effect after setResources has been given real
		// ids.
		if (check)
			setResources(normalResId, pressedResId);
		else
			setResources(pressedResId, normalResId);

		this.checked = check;
	}

	/** 设置不能点击时的资源ID */
	public void setUnClickRes(int resId) {
		this.unclickResId = resId;
	}
}
