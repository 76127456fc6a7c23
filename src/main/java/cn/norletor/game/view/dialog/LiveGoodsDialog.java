/*
 * Shows a bottom-anchored dialog with two tabs: goods details (name, integral, optional style row
 * and description images in a web view) and a list of recent register records. initView binds the
 * views, selects the left tab, sizes the window and then starts two requests through liveModel.
 * Their callbacks fill the goods section and append records, and each request's Disposable is
 * passed to addDisposable. The tab handlers only toggle visibility, picking content or the empty
 * view from what the callbacks stored in descriptionImgs and registerRecords.
 */
package cn.norletor.game.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.R;
import cn.norletor.game.bean.NewGoodsImgBean;
import cn.norletor.game.bean.RegisterInfoBean;
import cn.norletor.game.model.ILiveModel;
import cn.norletor.game.model.callback.SYStringCallback;
import cn.norletor.game.model.impel.LiveModel;
import cn.norletor.game.mvp.util.JsonUtils;
import cn.norletor.game.os.Logger;
import cn.norletor.game.ui.adapter.PopGoodsStyleAdapter;
import cn.norletor.game.ui.adapter.RoomRegisterAdapter;
import cn.norletor.game.utils.StringUtil;
import cn.norletor.game.utils.UIUtils;
import cn.norletor.game.utils.DeviceUtils;
import cn.norletor.game.view.LoadingWebView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class LiveGoodsDialog extends BaseDialog {

	// 商品列表和商品详情切换
	TextView rightSegmentText;
	TextView leftSegmentText;
	View styleTitleView;
	RecyclerView styleList;
	TextView integralText;
	TextView goodsNameText;
	View emptyView;
	LoadingWebView descriptionWebView;
	RecyclerView registerList;
	View goodsItemView;

	// 商品详情图片地址(可能没有)
	private String descriptionImgs;
	/**
	 * The same list instance is handed to registerAdapter, so records are appended here in place
	 * and the adapter is told through notifyDataSetChanged.
	 */
	private List registerRecords = new ArrayList();//最近入场记录（可能没有）
	private RoomRegisterAdapter registerAdapter;

	/**
	 * toyId goes only to the goods request and userId to both requests; both are set once in the
	 * constructor.
	 */
	private String toyId;
	private long userId;
	private ILiveModel liveModel;

	@Override
	public int getLayoutId() {
		return R.layout.dialog_pop_goods;
	}

	@Override
	protected void initView() {
		findViewById(R.id.tvSegmentRight).setOnClickListener(this::onRightSegmentClick);
		findViewById(R.id.tvSegmentLeft).setOnClickListener(this::onLeftSegmentClick);
		emptyView = findViewById(R.id.empty_view);
		registerList = findViewById(R.id.register_rv);
		descriptionWebView = findViewById(R.id.fl_goods);
		styleTitleView = findViewById(R.id.rl_style_title);
		styleList = findViewById(R.id.rv_styles);
		integralText = findViewById(R.id.tv_jifen_name);
		goodsNameText = findViewById(R.id.tv_goods_name_value);
		goodsItemView = findViewById(R.id.layout_pop_item);
		rightSegmentText = findViewById(R.id.tvSegmentRight);
		leftSegmentText = findViewById(R.id.tvSegmentLeft);
		// Must run before the loads below, since the records callback calls notifyDataSetChanged
		// on the adapter created here.
		initRegisterList();

		// Only sets the selected state of the tab texts; section visibility is decided by the
		// callbacks and click handlers.
		selectSegment(1);

		//设置弹出的弹窗能够设置cancel取消
		this.setCanceledOnTouchOutside(true);
		this.setCancelable(true);

		Window window = this.getWindow();
		WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		// With a 1080 px screen and dpToPx(20) returning 60, the dialog ends up 1020 px wide.
		int screenWidth = DeviceUtils.getScreenWidth(UIUtils.getAppContext());
		//设置弹出框的宽度为屏幕宽度减去20dp
		lp.width = screenWidth - UIUtils.dpToPx(20);
		lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		window.setWindowAnimations(R.style.AnimRight);
		lp.gravity = Gravity.BOTTOM;
		window.setAttributes(lp);

		// Requests start only after every view is bound, because their callbacks write straight
		// into those views.
		loadGoodsImages();
		loadRecentRegister();
	}

	/**
	 * descriptionImgs is set only once showGoods has found description images, so before that, or
	 * when the goods have none, this tab shows the empty view.
	 */
	void onLeftSegmentClick(View v){
		selectSegment(1);
		emptyView.setVisibility(View.GONE);
		if(!StringUtil.isEmpty(descriptionImgs)) {
			goodsItemView.setVisibility(View.VISIBLE);
			registerList.setVisibility(View.GONE);
		} else {
			emptyView.setVisibility(View.VISIBLE);
		}
	}

	void onRightSegmentClick(View v) {
		selectSegment(2);
		emptyView.setVisibility(View.GONE);
		// The list is shown only after the records callback has added at least one entry;
		// otherwise the goods section is hidden and the empty view shown.
		if(registerRecords != null && !registerRecords.isEmpty()) {
			registerList.setVisibility(View.VISIBLE);
			goodsItemView.setVisibility(View.GONE);
		} else{
			goodsItemView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if(descriptionWebView != null){
			descriptionWebView.clearCacheAndHistory();
			descriptionWebView.removeAllViews();
		}
	}

	private void showGoods(NewGoodsImgBean bean){
		// Returns early while the views are unbound, so a response arriving before initView
		// changes nothing.
		if(goodsNameText == null){
			return;
		}
		if(emptyView == null){
			return;
		}
		// 商品名称
		goodsItemView.setVisibility(View.VISIBLE);
		emptyView.setVisibility(View.GONE);
		goodsNameText.setText(StringUtil.getOrDefault(bean.getName(), ""));
		integralText.setText(String.valueOf(bean.getIntegral()));
		// The style row appears only for a non-empty SKU list, laid out horizontally; otherwise
		// its title and list are hidden.
		if(bean.getLvToySkuList() != null && !bean.getLvToySkuList().isEmpty()){
			// 商品有款式
			PopGoodsStyleAdapter adapter = new PopGoodsStyleAdapter(context,bean.getLvToySkuList());
			styleList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
			styleList.setAdapter(adapter);
			styleTitleView.setVisibility(View.VISIBLE);
			styleList.setVisibility(View.VISIBLE);
		} else {
			styleTitleView.setVisibility(View.GONE);
			styleList.setVisibility(View.GONE);
		}
		// 商品详情
		if(!StringUtil.isEmpty(bean.getDescriptionImg())){
			// 加载图片
			if(descriptionWebView != null) {
				// Kept so the left tab knows images exist; the value is comma-separated, so
				// "a.jpg,b.jpg" loads two images.
				descriptionImgs = bean.getDescriptionImg();
				descriptionWebView.loadImages(descriptionImgs.split(","));
			}
		}
	}

	/**
	 * 加载商品详情图片
	 */
	private void loadGoodsImages() {
		Logger.info("商品详情图片  toyid="+toyId);
		liveModel.fetchLiveRoomInfo(toyId, userId, new SYStringCallback() {
			@Override
			public void addSelfDisposable(Disposable disposable) {
				addDisposable(disposable);
			}

			@Override
			public void onReceive(String data) {
				Logger.info("商品详情图片data="+data);
				NewGoodsImgBean bean = JsonUtils.fromJson(data, NewGoodsImgBean.class);
				if (bean != null) {
					// 商品情报展示
					goodsItemView.setVisibility(View.VISIBLE);
					showGoods(bean);
				} else {
					// When parsing yields null, the empty view replaces the description web view.
					if (null != emptyView) {
						emptyView.setVisibility(View.VISIBLE);
						descriptionWebView.setVisibility(View.GONE);
					}
				}
			}
		});
	}

	/**
	 * 加载最近入场记录
	 */
	private void loadRecentRegister(){
		// The response is read as RegisterInfoBean and its records are appended to the shared
		// list; a null or empty record list leaves the list and adapter unchanged.
		liveModel.stopLive(userId, new SYStringCallback() {
			@Override
			public void addSelfDisposable(Disposable disposable) {
				addDisposable(disposable);
			}

			@Override
			public void onReceive(String data) {
				Logger.info("getRecentInfo  data="+data);
				RegisterInfoBean bean = JsonUtils.fromJson(data, RegisterInfoBean.class);
				if (bean != null) {
					if (bean.getCathRecord() != null && !bean.getCathRecord().isEmpty()) {
						registerRecords.addAll(bean.getCathRecord());
						registerAdapter.notifyDataSetChanged();
					}
				}
			}
		});
	}

	private void initRegisterList(){
		// 初始化入场记录列表
		registerList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
		registerAdapter = new RoomRegisterAdapter(context, registerRecords);
		registerList.setAdapter(registerAdapter);
		// Starts hidden; only the right tab handler reveals it.
		registerList.setVisibility(View.GONE);
	}

	/**
	 * 1 selects the left tab and 2 the right; any other value leaves the selection as it was.
	 */
	private void selectSegment(int i) {
		if(i == 1){
			leftSegmentText.setSelected(true);
			rightSegmentText.setSelected(false);
		} else if(i == 2) {
			leftSegmentText.setSelected(false);
			rightSegmentText.setSelected(true);
		}
	}

	/**
	 * liveModel is created here so it exists before initView starts the two requests.
	 */
	protected LiveGoodsDialog(Context context, String toyId, long userId) {
		super(context, R.style.dialog1);
		this.toyId = toyId;
		this.userId = userId;
		liveModel = new LiveModel();
	}

}
