/*
 * Runs two horizontally scrolling ticker rows of catch records, each showing an avatar and a
 * message. setToys deals incoming records alternately into the two rows. Each row's ObjectAnimator
 * slides its container from right to left, and when a run ends the row shows its next record and
 * starts again, cycling through its list. setupAnimators must run before setToys, startScrolling,
 * stopAnimators or showToy, since they use the animators and lists it creates. The hidden and
 * stopping flags keep the end listener from chaining a new run after a cancel or while the ticker
 * is hidden.
 */
package cn.norletor.game.ui.fragment.index;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.norletor.game.R;
import cn.norletor.game.base.Dollapplication;
import cn.norletor.game.bean.CatchToy;
import cn.norletor.game.ui.fragment.IndexFragment;
import cn.norletor.game.utils.net.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CatchListViewHolder {
    private boolean hidden;

    /**
     * True only while stopAnimators cancels, because cancel also delivers onAnimationEnd, which
     * would otherwise restart the row.
     */
    private boolean stopping;

    private IndexFragment fragment;

    private ObjectAnimator[] animators;

    View[] itemContainers;
    ImageView[] avatars;
    TextView[] messages;
    /**
     * Row 0 holds the even-indexed records and row 1 the odd ones, filled by setToys.
     */
    private List[] toyLists;
    /**
     * Next position to show in each row; showToy wraps it back to 0 past the end.
     */
    private int[] nextIndexes;
    private View container;

    public CatchListViewHolder(IndexFragment fragment, View view) {
        this.fragment = fragment;
        this.container = view.findViewById(R.id.catch_container);
        itemContainers = new View[2];
        itemContainers[0] = view.findViewById(R.id.catch_container1);
        itemContainers[1] = view.findViewById(R.id.catch_container2);

        avatars = new ImageView[2];
        avatars[0] = view.findViewById(R.id.catch_avatar1);
        avatars[1] = view.findViewById(R.id.catch_avatar2);

        messages = new TextView[2];
        messages[0] = view.findViewById(R.id.catch_text1);
        messages[1] = view.findViewById(R.id.catch_text2);
    }

    public void setupAnimators() {
        animators = new ObjectAnimator[2];
        for (int i = 0; i < itemContainers.length; i++) {
            itemContainers[i].setVisibility(View.GONE);
            // The start and end values are overwritten by showToy before each run. Durations are
            // 8000 ms and 9000 ms, so the two rows drift out of step.
            animators[i] = ObjectAnimator.ofFloat(itemContainers[i], "translationX", Dollapplication.screenShortSide, -Dollapplication.screenShortSide)
                    .setDuration(8000 + i * 1000);
            final int slot = i;
            // Both onAnimationEnd overloads are overridden with the same body, so a run ends in
            // one next-record step whichever overload the platform calls.
            animators[i].addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation, boolean isReverse) {
                    if (!stopping && !hidden) {
                        showToy(slot, false);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!stopping && !hidden) {
                        showToy(slot, false);
                    }
                }
            });
        }
        nextIndexes = new int[2];
        toyLists = new List[2];
        toyLists[0] = new ArrayList<CatchToy>();
        toyLists[1] = new ArrayList<CatchToy>();
    }

    public void startScrolling() {
        for (int i = 0; i < 2; i++) {
            showToy(i, true);
        }
    }

    public void stopAnimators() {
        // Set around the cancels so their end callbacks do not chain showToy.
        stopping = true;
        for (int i = 0; i < itemContainers.length; i++) {
            if (animators[i].isRunning()) {
                animators[i].cancel();
            }
        }
        stopping = false;
    }

    /**
     * Hiding cancels both rows and collapses the container; showing restarts both rows from their
     * next records.
     */
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
        if (hidden) {
            stopAnimators();
            container.setVisibility(View.GONE);
        } else {
            container.setVisibility(View.VISIBLE);
            startScrolling();
        }
    }

    public void showToy(int slot, boolean immediate) {
        List toyList = toyLists[slot];
        // An empty row returns without starting its animator, so it stays idle until setToys gives
        // it records.
        if (toyList.isEmpty()) {
            return;
        }

        int index = nextIndexes[slot];
        // Wraps the cycle; with 3 records the row shows 0, 1, 2, 0. This also covers a list shrunk
        // by setToys, which keeps nextIndexes.
        if (index >= toyList.size()) {
            index = 0;
        }
        nextIndexes[slot] = index + 1;
        CatchToy toy = (CatchToy) toyList.get(index);
        // A fragment with no context skips the display, but the index has already advanced.
        if (fragment.getContext() == null) {
            return;
        }
        ImageLoader.loadWithDefaultPlaceholder(fragment.getContext(), toy.getHeadImg(), avatars[slot]);
        messages[slot].setText(toy.getCatchMessage());

        // On an immediate start, row 0 begins a further screen width to the right; e.g. a short
        // side of 1080 gives 2160 to -1080 over the same 8000 ms, so it enters later than row 1.
        int offset = 0;
        if (immediate) {
            if (slot == 0) {
                offset = Dollapplication.screenShortSide;
            } else if (slot == 2) {
                offset = Dollapplication.screenShortSide / 2;
            }
        }
        // Replacing the float values each time lets one animator serve both the delayed first run
        // and the normal loop.
        animators[slot].setFloatValues(Dollapplication.screenShortSide + offset, -Dollapplication.screenShortSide);
        animators[slot].start();
    }

    public void setToys(List toyList) {

        // A null list is ignored and the previous records stay in place.
        if (toyList == null) {
            return;
        }
        for (List list : toyLists) {
            list.clear();
        }
        for (int i = 0; i < toyList.size(); i++) {
            // Records alternate between rows; e.g. five records give row 0 indices 0, 2, 4 and row
            // 1 indices 1, 3.
            toyLists[i % 2].add(toyList.get(i));
        }
        for (int i = 0; i < 2; i++) {
            if (toyLists[i].isEmpty()) {
                itemContainers[i].setVisibility(View.GONE);
            } else {
                itemContainers[i].setVisibility(View.VISIBLE);
                // 已经开始滚动的不要去启动
                if (!animators[i].isRunning()) {
                    showToy(i, true);
                }
            }
        }
    }
}
