/*
 * Shows the user's delivery addresses and lets the user add one, edit one, or pick one to return
 * as "addressBean". onCreate reads the select mode and default id from the intent, and getLayoutId
 * reads the click flag and creates the address model. initView builds the list over the shared
 * addresses collection, which loadAddresses refills from the server. Results 6, 8 and 9 from
 * AddAddressActivity trigger a reload.
 */
package cn.norletor.game.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import cn.norletor.game.R;
import cn.norletor.game.base.BaseActivity;
import cn.norletor.game.bean.GetLocationInfo;
import cn.norletor.game.bean.GetLocationInfoContainer;
import cn.norletor.game.model.IAddressModel;
import cn.norletor.game.model.callback.SYDialogCallback;
import cn.norletor.game.model.impel.AddressModel;
import cn.norletor.game.mvp.util.JsonUtils;
import cn.norletor.game.ui.adapter.AddressAdapter;
import cn.norletor.game.ui.fragment.NoticeBoardFragment;
import cn.norletor.game.utils.NoDoubleClickUtils;

import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddressListActivity extends BaseActivity implements View.OnClickListener {

	SwipeMenuRecyclerView addressList;
	View emptyView;
	TextView titleView;
	/**
	 * setupItemClick registers the row listener only if this flag is already true when it runs.
	 */
	private volatile boolean clickable = false;
	/**
	 * This is set when a row tap has already returned an address, so going back does not overwrite
	 * that result.
	 */
	private volatile boolean itemSelected = false;

	/**
	 * loadAddresses clears and refills this same list object instead of replacing it, then
	 * notifies the adapter built over it.
	 */
	private List addresses = new ArrayList();
	private AddressAdapter adapter = null;
	private IAddressModel addressModel = null;
	private NoticeBoardFragment noticeFragment;
	private int selectMode;
	private Long defaultAddressId;

	/**
	 * 访问服务器，查询用户的地址信息
	 */
	private void loadAddresses() {
		// On an empty or unparsable reply the list is cleared and the empty view is shown.
		// The adapter check covers a reply that arrives before initView creates the adapter.
		addressModel.loadDefaultAddress(new SYDialogCallback(activity) {

			@Override
			public void addSelfDisposable(Disposable disposable) {
				addDisposable(disposable);
			}

			@Override
			public void onReceive(String response) {
				// A null container, from an empty or unparsable reply, leaves addressBeans null,
				// which leads to the empty branch.
				GetLocationInfoContainer locationInfoContainer = (GetLocationInfoContainer) JsonUtils.fromJson(response, GetLocationInfoContainer.class);

				List<GetLocationInfo.DataBean> addressBeans = null;

				if (locationInfoContainer != null) {
					addressBeans = locationInfoContainer.getAddress();
					// The notice board is updated whenever a container parses, even if it holds no
					// addresses.
					showNotice(locationInfoContainer.getNotice());
				}
				if (addressBeans != null && !addressBeans.isEmpty()) {
					addresses.clear();
					addresses.addAll(addressBeans);

					if (addressList != null)
						addressList.setVisibility(View.VISIBLE);

					if (emptyView != null) {
						emptyView.setVisibility(View.GONE);
					}
				} else {
					addresses.clear();
					if (emptyView != null) {
						emptyView.setVisibility(View.VISIBLE);
					}

					if (addressList != null)
						addressList.setVisibility(View.GONE);
				}

				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
			}
		});
	}

	@Override
	protected void initView() {
		findViewById(R.id.rl_address).setOnClickListener(this);
		findViewById(R.id.left_button).setOnClickListener(this);

		emptyView = findViewById(R.id.empty_layout);
		addressList = (SwipeMenuRecyclerView) findViewById(R.id.recyclerView);
		titleView = (TextView) findViewById(R.id.center_button);

		loadAddresses();
		titleView.setText("地址管理");
		setupItemClick();

		addressList.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
		// defaultAddressId is 0 when the caller passed no id.
		adapter = new AddressAdapter(this, addresses, defaultAddressId);
		adapter.setOnItemClickListener(this::editAddress);
		adapter.setOnSelectedItemClickListener(this::selectAddress);

		addressList.setAdapter(adapter);
	}

	/**
	 * 根据选项设置返回地址
	 */
	private void returnSelectedAddress() {
		// If no row was tapped, the caller gets 259 for an empty list, or 258 with the first
		// entry. For example, with three addresses a back press returns addresses.get(0).
		if (!itemSelected) {
			if (addresses.size() == 0) {
				setResult(259);
			} else {
				setResult(258, new Intent().putExtra("addressBean", (Serializable) addresses.get(0)));
			}
		}
	}

	/**
	 * 设置点击事件
	 */
	private void setupItemClick() {
		if (clickable) {
			// 注册Item的点击监听。
			addressList.setSwipeItemClickListener(new SwipeItemClickListener() {
				@Override
				public void onItemClick(View itemView, int position) {
					itemSelected = true;
					// position indexes addresses directly, the same list the adapter shows.
					setResult(258, new Intent().putExtra("addressBean", (Serializable) addresses.get(position)));
					finish();
				}
			});
		}
	}

	/**
	 * 跳转到地址编辑页面
	 */
	private void editAddress(int position) {
		if (!NoDoubleClickUtils.isFastDoubleClick()) {
			// Request code 7; onActivityResult looks only at the result code that comes back.
			startActivityForResult(new Intent(this, AddAddressActivity.class)
					.putExtra("isAddressListEdit", true)
					.putExtra("defaultAddress", (Serializable) addresses.get(position)), 7);
		}
	}


	/**
	 * 直接返回数据至上个stack
	 */
	private void selectAddress(int position) {
		// Only select mode 1 returns the tapped address with RESULT_OK; other modes ignore the
		// tap.
		if (selectMode == 1) {
			setResult(Activity.RESULT_OK, new Intent().putExtra("addressBean", (Serializable) addresses.get(position)));
			finish();
		}
	}

	/**
	 * 跳转到地址添加页面
	 */
	private void addAddress() {
		if (!NoDoubleClickUtils.isFastDoubleClick()) {
			startActivityForResult(new Intent(this, AddAddressActivity.class)
					.putExtra("isAddressListAdd", true), 5);
		}
	}

	/**
	 * 显示公告信息
	 */

	private void showNotice(List notices) {
		// The fragment is added once and kept while notices remain non-empty, so a later non-empty
		// list does not replace its contents. An empty or null list removes it.
		if (notices != null && !notices.isEmpty()) {
			if (noticeFragment != null) {
				return;
			}
			noticeFragment = NoticeBoardFragment.newInstance(notices);
			getSupportFragmentManager().beginTransaction()
					.add(R.id.notice_board_container, noticeFragment, "通告栏")
					.commitAllowingStateLoss();
		} else if (noticeFragment != null) {
			getSupportFragmentManager().beginTransaction()
					.remove(noticeFragment)
					.commitAllowingStateLoss();
			noticeFragment = null;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The switch is on resultCode, not requestCode: 6 means added, 9 deleted and 8 edited. Any
		// other code, such as 17 or RESULT_OK, causes no reload.
		switch (resultCode) {
			case 6:
				loadAddresses();
				break;
			case 9:
				loadAddresses();
				break;
			case 8:
				loadAddresses();
				break;
		}
	}

	/**
	 * 点击返回键操作
	 */
	@Override
	public void onBackPressed() {
		// The result has to be set before super.onBackPressed finishes the activity.
		returnSelectedAddress();
		super.onBackPressed();
	}

	/**
	 * 控件点击
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.left_button:
				returnSelectedAddress();
				finish();
				break;
			case R.id.rl_address:
				addAddress();
				break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Both extras are read before super.onCreate, so they are already set for the code that
		// runs during it.
		selectMode = getIntent().getIntExtra("type", 0);
		// A missing extra gives 0, which is boxed into the Long field.
		defaultAddressId = getIntent().getLongExtra("lvAddressId", 0);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected int getLayoutId() {
		// The click flag and the model are set here, alongside returning the layout id.
		clickable = getIntent().getBooleanExtra("isClickAddressView", false);
		addressModel = new AddressModel();
		return R.layout.activity_address_list;
	}
}
