/*
 * Shows a countdown to the end of the current day in three text views for hours, minutes and
 * seconds. refresh computes the time left from the current clock. startTimer schedules a Timer
 * whose runs post refresh back to the hour view's thread, and stopTimer cancels it.
 */
package cn.norletor.game.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import cn.norletor.game.R;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 每日任务
 */
public class DailyTaskViewHolder {
    private Timer timer;

    TextView secondView;
    TextView minuteView;
    TextView hourView;
    /**
     * Day of week seen on the first refresh, or -1 before it; it is not updated later, so once a
     * refresh sees another day every refresh shows 0, 00, 00.
     */
    private int lastDay = -1;

    public DailyTaskViewHolder(View itemView) {
        secondView = itemView.findViewById(R.id.time_second);
        minuteView = itemView.findViewById(R.id.time_minute);
        hourView = itemView.findViewById(R.id.time_hour);
        refresh();
    }

    private void scheduleRefresh() {
        // Timer threads must not touch views, so the refresh is posted to the view's UI thread.
        hourView.post(this::refresh);
    }

    private void refresh() {
        boolean isDay = true;
        Calendar now = Calendar.getInstance();
        int day = now.get(Calendar.DAY_OF_WEEK);
        if (lastDay == -1) {
            lastDay = day;
        }
        if (day != lastDay) {
            isDay = false;
        }
        if (!isDay) {
            //重置时间
            hourView.setText("0");
            minuteView.setText("00");
            secondView.setText("00");
            return;
        }

        // Time left is 23:59:59 minus now; at 14:05:30 it shows 9, 54, 29. Minutes and seconds are
        // padded to two digits, but hours are not.
        int hourInt = 23 - now.get(Calendar.HOUR_OF_DAY);
        hourView.setText("" + hourInt);

        int minuteInt = 59 - now.get(Calendar.MINUTE);
        String minute = minuteInt < 10 ? "0" + minuteInt : "" + minuteInt;
        minuteView.setText(minute);

        int secondInt = 59 - now.get(Calendar.SECOND);
        String second = secondInt < 10 ? "0" + secondInt : "" + secondInt;
        secondView.setText(second);
    }


    public void startTimer() {
        // Cancels any existing timer first, so repeated calls never leave two running.
        stopTimer();
        timer = new Timer();
        // First run after 1000 ms, then every 1 ms; each run only posts a refresh.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                scheduleRefresh();
            }
        }, 1000, 1);
    }

    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
