/*
 * Shows a newbie reward panel with a countdown and a list of coin reward rows, inflating it from a
 * view stub the first time a non-null Newbie arrives. setNewbie is the entry point: it records the
 * start time and remaining seconds, builds the rows through renderCoins, and starts a one-second
 * Timer whose background ticks are posted to the UI thread to redraw the countdown. startTimer and
 * stopTimer let the host pause and resume ticking, and they share the timer and expireTime fields
 * with setNewbie. A null Newbie hides the panel and clears expireTime, so startTimer will not
 * restart it.
 */
package cn.norletor.game.ui.fragment.index;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import cn.norletor.game.R;
import cn.norletor.game.bean.Newbie;
import cn.norletor.game.model.impel.MainModel;
import cn.norletor.game.utils.ToWebViewUtils;

import java.util.Timer;
import java.util.TimerTask;

public class NewbieViewHolder {

    private final Activity activity;
    /**
     * These view fields stay null until the stub is inflated in setNewbie, so only code that runs
     * after inflation may touch them.
     */
    View newbieContainer;
    ViewGroup coinContainer;
    TextView secondText;
    TextView minuteText;
    TextView hourText;
    TextView tipsText;
    private View rootView;
    private Timer timer;
    /**
     * Remaining seconds as of startTime, taken from the Newbie's expire value divided by 1000;
     * zero means no countdown is set.
     */
    private long expireTime;
    /**
     * Wall-clock seconds when the current Newbie was set; the countdown subtracts the time elapsed
     * since then.
     */
    private long startTime;
    private Newbie newbie;
    /**
     * Guards the one-time ViewStub inflation, since a stub can be inflated only once.
     */
    private boolean inflated;

    public NewbieViewHolder(Activity activity, View rootView) {
        this.activity = activity;
        this.rootView = rootView;
    }

    private void initViews() {
        coinContainer = (ViewGroup) rootView.findViewById(R.id.newbie_coin_container);
        secondText = rootView.findViewById(R.id.newbie_time_second);
        minuteText = rootView.findViewById(R.id.newbie_time_minute);
        hourText = rootView.findViewById(R.id.newbie_time_hour);
        tipsText = rootView.findViewById(R.id.newbie_tips);
        newbieContainer = rootView.findViewById(R.id.newbie_container);
    }

    /**
     * Plain holder for one reward row: icon resource id (kept in amount), title, description, coin
     * count and whether it is a next-day reward.
     */
    private static class CoinEntity {
        private int amount;
        private String title, desc, router;
        private boolean tomorrow;
        private int coins;

        public void setCoins(int coins) {
            this.coins = coins;
        }

        public int getCoins() {
            return coins;
        }

        public String getDesc() {
            return desc;
        }

        public int getIcon() {
            return amount;
        }

        public String getTitle() {
            return title;
        }

        public boolean isTomorrow() {
            return tomorrow;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setIcon(int amount) {
            this.amount = amount;
        }

        public void setRouter(String router) {
            this.router = router;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTomorrow(boolean tomorrow) {
            this.tomorrow = tomorrow;
        }
    }

    /**
     * One unclaimed reward row; the constructor inflates the row layout and appends it to the
     * parent, so each instance adds exactly one child.
     */
    class Get implements View.OnClickListener {
        View tomorrowView;
        View getView;
        TextView coinText;
        TextView descText;
        TextView titleText;
        ImageView imageView;
        private View itemView;

        public Get(ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            View itemView = inflater.inflate(R.layout.fragment_index_newbie_coin_item, parent, false);
            this.itemView = itemView;
            tomorrowView = itemView.findViewById(R.id.tomorrow);
            getView = itemView.findViewById(R.id.get);
            coinText = itemView.findViewById(R.id.coin);
            descText = itemView.findViewById(R.id.desc);
            titleText = itemView.findViewById(R.id.title);
            imageView = itemView.findViewById(R.id.image);
            parent.addView(itemView);
        }

        /**
         * A next-day reward shows the tomorrow marker and clears the click listener; otherwise the
         * get button shows and a tap anywhere on the row opens the route.
         */
        private void bind(CoinEntity entity) {
            imageView.setImageResource(entity.getIcon());
            titleText.setText(entity.getTitle());
            descText.setText(entity.getDesc());
            coinText.setText("×" + entity.getCoins());
            if (entity.isTomorrow()) {
                tomorrowView.setVisibility(View.VISIBLE);
                getView.setVisibility(View.GONE);
                itemView.setOnClickListener(null);
            } else {
                tomorrowView.setVisibility(View.GONE);
                getView.setVisibility(View.VISIBLE);
                itemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            // Reads the router from the Newbie bound at tap time, not from the entity.
            ToWebViewUtils.handleRoute(activity, new MainModel(), newbie.getNewbieRouter());
        }
    }

    /**
     * Claimed reward row; it inflates and appends itself like Get but sets no click handling.
     */
    class Got {
        TextView coinText;
        TextView descText;
        TextView titleText;
        ImageView imageView;
        private View itemView;

        public Got(ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            View itemView = inflater.inflate(R.layout.fragment_index_newbie_coin_got_item, parent, false);
            this.itemView = itemView;
            coinText = itemView.findViewById(R.id.coin);
            descText = itemView.findViewById(R.id.desc);
            titleText = itemView.findViewById(R.id.title);
            imageView = itemView.findViewById(R.id.image);
            parent.addView(itemView);
        }

        private void bind(CoinEntity entity) {
            imageView.setImageResource(entity.getIcon());
            titleText.setText(entity.getTitle());
            descText.setText(entity.getDesc());
            coinText.setText("×" + entity.getCoins());
        }
    }

    /**
     * Clears old rows first so repeated calls do not stack duplicates. Unclaimed rewards come
     * first (friend reward, then next-day reward), then claimed ones (friend reward, app reward
     * only when its coins are above zero, then next-day reward). For the friend and next-day
     * rewards, their flag puts each into exactly one of the two row kinds.
     */
    private void renderCoins() {
        coinContainer.removeAllViews();
        if (!newbie.isGotCoins()) {
            Get get = new Get(coinContainer);
            CoinEntity entity = new CoinEntity();
            entity.setCoins(newbie.getCoins());
            entity.setIcon(R.drawable.ic_newbie_coin_add);
            entity.setTomorrow(false);
            entity.setRouter(newbie.getNewbieRouter());
            entity.setTitle("交个朋友，立得");
            entity.setDesc("添加「联盟小助手」好友");
            get.bind(entity);
        }
        if (!newbie.isGotTomorrowCoins()) {
            Get get = new Get(coinContainer);
            CoinEntity entity = new CoinEntity();
            entity.setCoins(newbie.getTomorrowEndCoins());
            entity.setIcon(R.drawable.ic_newbie_coin_tomorrow);
            entity.setTomorrow(true);
            entity.setTitle("次日登录，最高得");
            // The next-day row shows the maximum as its coin count and the range in its text; for
            // example, 10 and 50 give ×50 and 登录随机得 10-50 币.
            entity.setDesc("登录随机得 " + newbie.getTomorrowStartCoins() + "-" + newbie.getTomorrowEndCoins() + " 币");
            get.bind(entity);
        }
        if (newbie.isGotCoins()) {
            Got got = new Got(coinContainer);
            CoinEntity entity = new CoinEntity();
            entity.setCoins(newbie.getCoins());
            entity.setCoins(newbie.getCoins());
            entity.setIcon(R.drawable.ic_newbie_coin_add);
            entity.setTomorrow(false);
            entity.setTitle("交个朋友，立得");
            entity.setDesc("添加「联盟小助手」好友");
            got.bind(entity);
        }
        if (newbie.getAppCoins() > 0) {
            Got got = new Got(coinContainer);
            CoinEntity entity = new CoinEntity();
            entity.setCoins(newbie.getAppCoins());
            entity.setIcon(R.drawable.ic_newbie_coin_app);
            entity.setTomorrow(false);
            entity.setTitle("下载 App，立得");
            entity.setDesc("App 更流畅，娃娃机数翻倍");
            got.bind(entity);
        }
        if (newbie.isGotTomorrowCoins()) {
            Got got = new Got(coinContainer);
            CoinEntity entity = new CoinEntity();
            entity.setCoins(newbie.getTomorrowEndCoins());
            entity.setIcon(R.drawable.ic_newbie_coin_tomorrow);
            entity.setTomorrow(true);
            entity.setTitle("次日登录，最高得");
            entity.setDesc("登录随机得 " + newbie.getTomorrowStartCoins() + "-" + newbie.getTomorrowEndCoins() + " 币");
            got.bind(entity);
        }
    }

    /**
     * Timer ticks run on a background thread, so the redraw is posted to the view's UI thread.
     */
    private void postRefresh() {
        hourText.post(() -> updateCountdown());
    }

    /**
     * Left time is expireTime minus the seconds elapsed since startTime, clamped at zero. For 3725
     * left: hours 1, minutes 3725 % 3600 / 60 = 2, seconds 5, shown as 1, 02 and 05. Hours are not
     * padded and may exceed 23.
     */
    private void updateCountdown() {
        long currentTimeSeconds = System.currentTimeMillis() / 1000;
        long leftTime = expireTime - (currentTimeSeconds - startTime);
        if (leftTime < 0) {
            leftTime = 0;
        }
        long hours = leftTime / 60 / 60;
        long minutes = leftTime % 3600 / 60;
        long seconds = leftTime % 60;
        hourText.setText("" + hours);
        minuteText.setText((minutes <= 9 ? "0" : "") + minutes);
        secondText.setText((seconds <= 9 ? "0" : "") + seconds);
    }

    public void setNewbie(Newbie newbie) {
        // An equal Newbie is ignored, so identical data neither resets the countdown nor rebuilds
        // the rows.
        if (newbie != null
                && this.newbie != null
                && this.newbie.equals(newbie)) {
            return;
        }
        this.newbie = newbie;
        // Null hides the panel if it was ever inflated, stops ticking and zeroes expireTime so
        // startTimer refuses to restart.
        if (this.newbie == null) {
            if (inflated) {
                newbieContainer.setVisibility(View.GONE);
            }
            stopTimer();
            expireTime = 0;
            return;
        }
        if (!inflated) {
            ViewStub viewStub = rootView.findViewById(R.id.newbie_view_stub);
            viewStub.inflate();
            initViews();
            inflated = true;
        }
        // The first redraw is posted at once, because the timer fires only after one second.
        startTime = System.currentTimeMillis() / 1000;
        expireTime = this.newbie.getExpire() / 1000;
        postRefresh();
        // Any running timer is cancelled first, so only one timer ticks at a time.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                postRefresh();
            }
        }, 1_000, 1_000);
        newbieContainer.setVisibility(View.VISIBLE);
        coinContainer.setVisibility(View.VISIBLE);
        renderCoins();
    }

    /**
     * Resumes ticking after stopTimer; it does nothing while a timer is running or when no
     * countdown has been set.
     */
    public void startTimer() {
        if (timer != null) {
            return;
        }
        if (expireTime <= 0) {
            return;
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                postRefresh();
            }
        }, 1_000, 1_000);
    }

    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
