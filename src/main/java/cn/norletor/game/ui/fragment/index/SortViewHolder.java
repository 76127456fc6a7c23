/*
 * Drives a three-option sort bar and reports each change through SortListener as a key (0, 1 or 2)
 * and an ascending flag. The selected option is tracked by its text view and optional arrow icon;
 * selecting one bolds and darkens it and resets the previous one to normal. Option 1 has no
 * direction, while options 2 and 3 start ascending on the first tap and flip direction on each
 * repeat tap.
 */
package cn.norletor.game.ui.fragment.index;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.norletor.game.R;

public class SortViewHolder implements View.OnClickListener {

    private final Activity activity;
    private final View rootView;
    private final SortListener listener;
    private TextView option1Text;
    private TextView option2Text;
    private TextView option3Text;
    private ImageView option2Icon;
    private ImageView option3Icon;
    private TextView selectedText;
    private ImageView selectedIcon;
    /**
     * Direction of the current option; it only has meaning for options 2 and 3.
     */
    private boolean ascending = false;
    private int unselectedColor;
    private int selectedColor;

    public interface SortListener {
        void onSortChanged(int key, boolean ascending);
    }

    public SortViewHolder(Activity activity, View rootView, SortListener listener) {
        this.activity = activity;
        this.rootView = rootView;
        this.option1Text = rootView.findViewById(R.id.ra1_text);
        this.option2Text = rootView.findViewById(R.id.ra2_text);
        this.option3Text = rootView.findViewById(R.id.ra3_text);
        this.option2Icon = rootView.findViewById(R.id.ra2_sort);
        this.option3Icon = rootView.findViewById(R.id.ra3_sort);
        this.listener = listener;

        rootView.findViewById(R.id.ra1).setOnClickListener(this);
        rootView.findViewById(R.id.ra2).setOnClickListener(this);
        rootView.findViewById(R.id.ra3).setOnClickListener(this);
        unselectedColor = activity.getResources().getColor(R.color.font_999);
        selectedColor = activity.getResources().getColor(R.color.font_444);
        // Option 1 starts selected, with no icon because it has no direction.
        selectedText = option1Text;
        selectedIcon = null;
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.ra1) {
            // Tapping option 1 again does nothing; switching to it reports key 0 with ascending
            // false.
            if (selectedText == option1Text) {
                return;
            }
            selectedText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            selectedText.setTextColor(unselectedColor);
            if (selectedIcon != null) {
                selectedIcon.setImageResource(R.mipmap.ico_rank);
            }
            selectedText = option1Text;
            selectedIcon = null;
            selectedText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            selectedText.setTextColor(selectedColor);
            if (listener != null) {
                listener.onSortChanged(0, false);
            }
        } else if (id == R.id.ra2) {
            // A repeat tap flips the direction: ascending shows ico_rank_down, descending shows
            // ico_rank_up, and the new state is reported.
            if (selectedText == option2Text) {
                if (ascending) {
                    ascending = false;
                    selectedIcon.setImageResource(R.mipmap.ico_rank_up);
                } else {
                    ascending = true;
                    selectedIcon.setImageResource(R.mipmap.ico_rank_down);
                }
                listener.onSortChanged(1, ascending);
                return;
            }
            // Switching from another option resets that option's text and icon to neutral, then
            // selects option 2 as ascending.
            selectedText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            selectedText.setTextColor(unselectedColor);
            if (selectedIcon != null) {
                selectedIcon.setImageResource(R.mipmap.ico_rank);
            }
            selectedText = option2Text;
            selectedIcon = option2Icon;
            ascending = true;
            selectedIcon.setImageResource(R.mipmap.ico_rank_down);
            selectedText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            selectedText.setTextColor(selectedColor);
            listener.onSortChanged(1, ascending);
        } else if (id == R.id.ra3) {
            // Same flow as option 2, reported with key 2.
            if (selectedText == option3Text) {
                if (ascending) {
                    ascending = false;
                    selectedIcon.setImageResource(R.mipmap.ico_rank_up);
                } else {
                    ascending = true;
                    selectedIcon.setImageResource(R.mipmap.ico_rank_down);
                }
                listener.onSortChanged(2, ascending);
                return;
            }
            selectedText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            selectedText.setTextColor(unselectedColor);
            if (selectedIcon != null) {
                selectedIcon.setImageResource(R.mipmap.ico_rank);
            }
            selectedText = option3Text;
            selectedIcon = option3Icon;
            ascending = true;
            selectedIcon.setImageResource(R.mipmap.ico_rank_down);
            selectedText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            selectedText.setTextColor(selectedColor);
            listener.onSortChanged(2, ascending);
        }
    }
}
