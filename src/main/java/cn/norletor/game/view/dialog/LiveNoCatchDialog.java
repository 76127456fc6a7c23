/*
 * Presents a non-cancelable dialog after a failed catch, counting down how long the player keeps
 * the machine. showWithData stores the data and its delay. refreshView then fills the tips,
 * optional promise progress and optional pay details, and starts a Timer whose task posts message
 * 260 each second to a main-thread handler. The handler updates the countdown texts and decrements
 * delaySeconds; once it drops below zero it reports give-up with 0 and closes. Buttons continue,
 * open payment, or give up with the remaining seconds; giving up takes two taps when confirmation
 * is required.
 */
package cn.norletor.game.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.norletor.game.R;
import cn.norletor.game.bean.CommonSocketInfo;
import cn.norletor.game.ui.adapter.LongPriceUtil;
import cn.norletor.game.utils.AlertDialogUtil;
import cn.norletor.game.utils.NoDoubleClickUtils;
import cn.norletor.game.utils.StringUtil;

import java.util.Timer;
import java.util.TimerTask;

public class LiveNoCatchDialog extends BaseDialog implements View.OnClickListener{
	// 倒计时6秒
	private int delaySeconds = 5;
	/**
	 * Comes from the data; the first cancel tap clears it and restyles the button as a confirm
	 * button, so giving up then needs a second tap.
	 */
	private volatile boolean needTwoConfirmation;
	private Timer countdownTimer;
	private TimerTask countdownTask;
	private CommonSocketInfo.DataBean data;
	TextView payTimeText;
	TextView payFeeText;
	TextView payCoinsText;
	TextView userCoinsText;
	View payViewContainer;
	TextView startTimeText;
	TextView cancelText;
	View startContainer;
	TextView tipsText;
	TextView promiseText;
	TextView promiseTotalText;
	SeekBar promiseSeekBar;
	View promiseView;
	private AlertDialogUtil.DialogHasPayListener payListener;
	private boolean showPromise;
	private int coinUnit;

	/**
	 * Ticks arrive from the Timer's background thread as message 260; handling them on the main
	 * looper keeps every view update and dismiss on the UI thread.
	 */
	private Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 260:
					if(startTimeText != null) {
						startTimeText.setText(String.format("%ss", delaySeconds));
						if(data.isNeedPayTips()) {
							// The pay deadline is the remaining seconds plus the data's offset, so
							// 3 + 10 shows 13; resetDelay sets the offset to zero.
							payTimeText.setText(String.format("%s 秒内完成充值保持霸机", delaySeconds +data.getPayDelayTimeOffset()));//后台配置
						}
					}
					delaySeconds--;
					// Timeout: reports give-up with 0 seconds left, closes, and stops any further
					// ticks.
					if(delaySeconds < 0){
						if(payListener != null) {
							payListener.onClickLeft(0);
						}
						dismiss();
						cancelCountdown();
					}
					break;
			}
		}
	};

	public LiveNoCatchDialog(Context context, AlertDialogUtil.DialogHasPayListener l, boolean showPromise, int coinUnit) {
		super(context, R.style.dialog1);
		payListener = l;
		this.showPromise = showPromise;
		this.coinUnit = coinUnit;
	}

	/**
	 * Needs both data and bound views. It is called from initView and from showWithData, so
	 * whichever runs second renders the content and starts the countdown.
	 */
	private void refreshView() {
		if(data == null){
			return;
		}

		if(tipsText == null){
			return;
		}
		// 诚意零钱
		if(showPromise) {
			// Integer division into coin units: total 500, current 230 and unit 100 give max 5 and
			// progress 2; coinUnit must not be zero.
			int max = data.getPromiseTotalCoins()/coinUnit;
			int p = data.getPromiseCurrentCoins()/coinUnit;
			promiseSeekBar.setMax(max);
			promiseSeekBar.setProgress(p);
			promiseText.setText(""+p);
			promiseTotalText.setText(""+max);
		}

		// Restores the first-stage cancel button look, undoing the confirm styling set in onClick.
		cancelText.setText("稍后再试");
		cancelText.setTextColor(cancelText.getResources().getColor(R.color.theme_text));
		cancelText.setBackgroundResource(R.drawable.live_no_catch_cancel_bg);
		// tips
		String tips = data.getTips();
		if(StringUtil.isBlank(tips)) {
			tips = "抓不中不要紧，保持霸机多试几次，半途而废容易被别人捡漏哦！";
		}
		tipsText.setText(tips);

		// 支付逻辑
		if(data.isNeedPayTips()) {// 显示支付view
			payViewContainer.setVisibility(View.VISIBLE);

			// data.getRule() must be non-null whenever pay tips are needed.
			userCoinsText.setText(""+data.getCoins());
			payCoinsText.setText(""+data.getRule().getCoins());
			payFeeText.setText(""+ LongPriceUtil.formatPrice(data.getRule().getFee()));
		}else{
			// INVISIBLE rather than GONE keeps the pay area's space in the layout.
			payViewContainer.setVisibility(View.INVISIBLE);
		}


		startCountdown();// 开始倒计时
	}

	/**
	 * Also drops any tick message already queued, so none is handled after cancellation.
	 */
	private void cancelCountdown() {
		if(countdownTimer != null) {
			countdownTimer.cancel();
			countdownTimer = null;
		}

		if(countdownTask != null) {
			countdownTask.cancel();
			countdownTask = null;
		}

		if(handler != null){
			handler.removeMessages(260);
		}
	}

	/**
	 * 开始倒计时
	 */
	private void startCountdown() {
		// Any earlier timer is cancelled first, since refreshView can run more than once and two
		// timers would decrement twice per second.
		if(countdownTimer != null) {
			countdownTimer.cancel();
			countdownTimer = null;
		}

		if(countdownTask != null) {
			countdownTask.cancel();
			countdownTask = null;
		}
		// 创建定时器
		countdownTimer = new Timer();
		// The first tick fires at once, then one per second.
		countdownTask = new Chutdowntask();
		//每隔一秒更新一次
		countdownTimer.schedule(countdownTask, 0, 1000);

	}

	@Override
	public int getLayoutId() {
		return R.layout.dialog_no_catch;
	}

	@Override
	protected void initView() {
		findViewById(R.id.to_pay).setOnClickListener(this::onClick);
		findViewById(R.id.other_fee).setOnClickListener(this::onClick);
		findViewById(R.id.start_container).setOnClickListener(this::onClick);
		findViewById(R.id.cancel).setOnClickListener(this::onClick);
		payTimeText = findViewById(R.id.pay_time);
		payFeeText = findViewById(R.id.pay_fee);
		payCoinsText = findViewById(R.id.pay_coins);
		userCoinsText = findViewById(R.id.user_coins);
		payViewContainer = findViewById(R.id.pay_view_container);
		cancelText = findViewById(R.id.cancel);
		startTimeText = findViewById(R.id.start_time);
		startContainer = findViewById(R.id.start_container);
		tipsText = findViewById(R.id.no_catch_tips);
		promiseText = findViewById(R.id.promise_text);
		promiseTotalText = findViewById(R.id.promise_total_text);
		promiseSeekBar = findViewById(R.id.promise_seek_bar);
		promiseView = findViewById(R.id.promise_view);
		// Back and outside touches do not close it; only the buttons or the timeout do.
		setCanceledOnTouchOutside(false);
		setCancelable(false);
		Window window = getWindow();
		WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		// -1 is the value of MATCH_PARENT, so the window spans the screen width.
		int screenWidth = -1;
		lp.width = screenWidth;
		lp.gravity = Gravity.CENTER;
		window.setAttributes(lp);
		if(showPromise) {
			promiseView.setVisibility(View.VISIBLE);
			startContainer.setBackgroundResource(R.drawable.live_no_catch_more_bg_promise);
		} else {
			startContainer.setBackgroundResource(R.drawable.live_no_catch_more_bg);
			promiseView.setVisibility(View.GONE);
		}
		refreshView();
	}

	public void showWithData(CommonSocketInfo.DataBean data) {
		this.data = data;
		delaySeconds = data.getDelayTime();
		needTwoConfirmation = data.isNeedTwoConfirmation();
		refreshView();
		show();
	}

	/**
	 * A running countdown uses the new value at its next tick, and the pay text then adds no
	 * offset.
	 */
	public void resetDelay(int seconds){
		delaySeconds = seconds;// 重置倒计时
		data.setPayDelayTimeOffset(0);
	}

	@Override
	public void onClick(View view) {
		// Taps that NoDoubleClickUtils reports as a fast repeat are ignored.
		if(NoDoubleClickUtils.isFastDoubleClick()){
			return;
		}
		switch (view.getId()) {

			case R.id.to_pay:// 补充游戏币
				if(data.isNeedPayTips()) {
					// 跳转支付
					payListener.onPayRule(data.getRule());
				}
				break;
			case R.id.other_fee:// 充值更多游戏币
				if(data.isNeedPayTips()) {
					// 跳转支付
					payListener.onPayRule(null);
				}
				break;
			case R.id.start_container: // 继续霸机
				if (payListener != null) {
					payListener.onClickRight();
				}
				break;
			case R.id.cancel:// 放弃霸机
				if (needTwoConfirmation) {
					needTwoConfirmation = false;
					cancelText.setText("确认放弃");
					cancelText.setTextColor(Color.WHITE);
					cancelText.setBackgroundResource(R.drawable.live_no_catch_cancel_bg_confirm);
				}else{
					if (payListener != null) {
						// Reports the seconds still left on the countdown.
						payListener.onClickLeft(delaySeconds);// 放弃霸机
					}
					dismiss();
					// Only the timer is stopped here; onDetachedFromWindow later cancels the task
					// and pending messages.
					if(countdownTimer != null) {
						countdownTimer.cancel();
						countdownTimer = null;
					}
				}
				break;
		}
	}

	private class Chutdowntask extends TimerTask {
		@Override
		public void run() {
			// Runs on the timer thread and only posts to the handler; the work happens in
			// handleMessage.
			if (handler != null) {
				handler.sendMessage(handler.obtainMessage(260));
			}
		}
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		cancelCountdown();
	}
}
