/*
 * A form screen that adds or edits a delivery address. It checks four fields, saves through the
 * address model, and finishes with a result code chosen by the launch flag the caller set.
 * initView reads those flags and an optional address bean; in edit mode the form is filled and the
 * delete button is wired. The bottom area picker reports region ids through onAddressSelected, and
 * saveAddress later copies them onto the bean. Deleting asks for confirmation, calls the model,
 * and finishes with result 9.
 */
package cn.norletor.game.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import cn.norletor.game.R;
import cn.norletor.game.base.BaseActivity;
import cn.norletor.game.bean.GetLocationInfo;
import cn.norletor.game.model.IAddressModel;
import cn.norletor.game.model.callback.SYDialogCallback;
import cn.norletor.game.model.callback.SYStringCallback;
import cn.norletor.game.model.impel.AddressModel;
import cn.norletor.game.mvp.util.JsonUtils;
import cn.norletor.game.utils.AlertDialogUtil;
import cn.norletor.game.utils.NoDoubleClickUtils;
import cn.norletor.game.utils.ToastUtils;
import cn.norletor.game.utils.UIUtils;
import cn.norletor.game.utils.address.AddressSelector;
import cn.norletor.game.utils.address.BottomDialog;
import cn.norletor.game.utils.address.OnAddressSelectedListener;
import cn.norletor.game.utils.address.bean.City;
import cn.norletor.game.utils.address.bean.County;
import cn.norletor.game.utils.address.bean.Province;
import cn.norletor.game.utils.address.bean.Street;

import io.reactivex.disposables.Disposable;

public class AddAddressActivity extends BaseActivity implements
        View.OnClickListener, OnAddressSelectedListener, AddressSelector.OnDialogCloseListener {
	RelativeLayout addressContainer;
	TextView titleView;
	EditText receiverInput;
	EditText phoneInput;
	TextView areaText;
	EditText detailAddressInput;
	Switch defaultSwitch;
	TextView saveButton;
	TextView deleteButton;
	private boolean fromDollFragment;
	private boolean fromAddressListAdd;
	private boolean editing;
	private boolean fromGiftExchange;
	private BottomDialog areaDialog;
	private Dialog deleteDialog;
	/**
	 * busy is never read or written after its declaration.
	 */
	private volatile boolean busy = false;
	private GetLocationInfo.DataBean address = null;
	private IAddressModel addressModel = new AddressModel();
	/**
	 * The four region ids stay 0 until a region is picked, and onAddressSelected writes 0 for any
	 * level the picker leaves null.
	 */
	private long provinceId = 0;
	private long cityId = 0;
	private long districtId = 0;
	private long townId = 0;

	/**
	 * 确定删除地址
	 */
	private void deleteAddress(final String addressId) {
		// Only a reply of exactly "1" counts as success; any other reply leaves the screen open
		// with no message. Result 9 makes AddressListActivity reload its list.
		addressModel.searchAddress(addressId, new SYStringCallback() {

			@Override
			public void addSelfDisposable(Disposable disposable) {
				addDisposable(disposable);
			}

			@Override
			public void onReceive(String response) {
				if (response.equals("1")) {
					ToastUtils.showToast(UIUtils.getAppContext(), "删除成功");

					setResult(9);
					finish();
				}
			}
		});
	}


	@Override
	protected void initView() {
		findViewById(R.id.tv_area).setOnClickListener(this);
		findViewById(R.id.left_button).setOnClickListener(this);
		findViewById(R.id.tv_save).setOnClickListener(this);
		findViewById(R.id.btn_default).setOnClickListener(this);
		deleteButton = findViewById(R.id.right_button);
		saveButton = findViewById(R.id.tv_save);
		defaultSwitch = findViewById(R.id.btn_default);
		detailAddressInput = findViewById(R.id.et_detail_address);
		areaText = findViewById(R.id.tv_area);
		phoneInput = findViewById(R.id.et_phone);
		receiverInput = findViewById(R.id.et_receiver);
		titleView = findViewById(R.id.center_button);
		addressContainer = findViewById(R.id.container);

		// Several flags may be set at once; saveAddress checks them in a fixed order and only the
		// first match decides the result.
		fromDollFragment = getIntent().getBooleanExtra("isDollFragmentAdd", false);
		fromAddressListAdd = getIntent().getBooleanExtra("isAddressListAdd", false);
		editing = getIntent().getBooleanExtra("isAddressListEdit", false);
		fromGiftExchange = getIntent().getBooleanExtra("fromGiftExchange", false);
		// This is null when the caller passed no bean, as in plain add mode.
		address = (GetLocationInfo.DataBean) getIntent().getSerializableExtra("defaultAddress");
		// This must come after the views are found and the bean is read, because edit mode writes
		// the bean's values into those views.
		updateTitle();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.left_button:
				hideKeyboard(this);
				finish();
				break;
			case R.id.tv_save:
				saveAddress();
				break;
			case R.id.tv_area:
				hideKeyboard(this);
				showAreaPicker();
				break;
			default:
				break;
		}
	}

	/**
	 * 更新地址标题
	 */
	private void updateTitle() {
		if (editing) {
			showEditMode();
		} else {
			titleView.setText("添加地址");
		}
	}

	/**
	 * 保存地址
	 */
	private void saveAddress() {
		// The checks run in order; the first empty field shows its toast and returns, so nothing
		// is sent.
		if (TextUtils.isEmpty(receiverInput.getText().toString())) {
			ToastUtils.showToast(UIUtils.getAppContext(), "收货人不能为空");
			return;
		}

		if (TextUtils.isEmpty(phoneInput.getText().toString())) {
			ToastUtils.showToast(UIUtils.getAppContext(), "联系方式不能为空");
			return;
		}

		if (TextUtils.isEmpty(detailAddressInput.getText().toString())) {
			ToastUtils.showToast(UIUtils.getAppContext(), "详细地址不能为空");
			return;
		}

		if (TextUtils.isEmpty(areaText.getText().toString())) {
			ToastUtils.showToast(UIUtils.getAppContext(), "地区不能为空");
			return;
		}

		if (editing) {
			// When editing, the ids are replaced only if the area text differs from the bean's
			// stored location, meaning a new region was picked; otherwise the bean keeps its own
			// ids.
			if (!address.getLocation().equals(areaText.getText().toString().trim())) {
				address.setLvProvinceId(provinceId);
				address.setLvCityId(cityId);
				address.setLvDistrictId(districtId);
				address.setLvTownId(townId);
			}
		} else {
			// A bean passed without the edit flag is reused; otherwise a new one is created. In
			// both cases the ids always come from the picker.
			if (address == null) {
				address = new GetLocationInfo.DataBean();
			}
			address.setLvProvinceId(provinceId);
			address.setLvCityId(cityId);
			address.setLvDistrictId(districtId);
			address.setLvTownId(townId);
		}

		address.setReceiver(receiverInput.getText().toString().trim());
		address.setPhone(phoneInput.getText().toString().trim());
		address.setAddress(detailAddressInput.getText().toString().trim());
		// The server flag is the string "Y" or "N".
		address.setIsdefault(defaultSwitch.isChecked() ? "Y" : "N");
		addressModel.saveLocation(address, new SYDialogCallback(activity) {

			@Override
			public void addSelfDisposable(Disposable disposable) {
				addDisposable(disposable);
			}

			@Override
			public void onReceive(String response) {
				// The flags are checked in this order. The doll path parses the reply into a bean
				// and returns it with code 17; list add returns 6, edit returns 8 and gift
				// exchange returns RESULT_OK. If no flag is set, the screen stays open.
				if (fromDollFragment) {
					GetLocationInfo.DataBean bean = JsonUtils.fromJson(response, GetLocationInfo.DataBean.class);

					// An unparsable reply sets address to null, so the doll path shows a failure
					// toast and does not finish.
					if (bean != null) address = bean;
					else address = null;

					if (address == null) {
						ToastUtils.showToast(UIUtils.getAppContext(), "添加失败");
						return;
					}

					setResult(17, new Intent().putExtra("addressBean", address));
					ToastUtils.showToast(UIUtils.getAppContext(), "保存成功");
					finish();
				} else if (fromAddressListAdd) {
					setResult(6);
					ToastUtils.showToast(UIUtils.getAppContext(), "保存成功");
					finish();
				} else if (editing) {
					setResult(8);
					ToastUtils.showToast(UIUtils.getAppContext(), "保存成功");
					finish();
				} else if (fromGiftExchange) {
					ToastUtils.showToast(UIUtils.getAppContext(), "保存成功");
					setResult(Activity.RESULT_OK);
					finish();
				}
			}
		});
	}

	/**
	 * 删除按钮点击实现
	 */
	private void onDeleteClick(View view) {
		// Rapid repeat taps are dropped, so only one confirmation dialog is opened.
		if (!NoDoubleClickUtils.isFastDoubleClick()) {
			// Without a bean the id sent is an empty string.
			confirmDelete(address != null ? String.valueOf(address.getLvAddressId()) : "");
		}
	}

	/**
	 * 更新为编辑模式
	 */
	private void showEditMode() {
		titleView.setText("编辑地址");
		deleteButton.setText("删除");
		deleteButton.setTextColor(Color.parseColor("#757575"));
		deleteButton.setVisibility(View.VISIBLE);
		// The title and the delete button are set even without a bean; the form fields and the
		// delete handler are set only when one exists.
		if (address == null) return;
		receiverInput.setText(address.getReceiver());
		phoneInput.setText(address.getPhone());
		areaText.setText(address.getLocation());
		detailAddressInput.setText(address.getAddress());
		if ("Y".equals(address.getIsdefault())) {
			defaultSwitch.setChecked(true);
		} else {
			defaultSwitch.setChecked(false);
		}
		// initView does not register the delete button, so this is its only click handler.
		deleteButton.setOnClickListener(this::onDeleteClick);
	}

	/**
	 * 点击位置弹出省市区联动
	 */
	private void showAreaPicker() {
		// The dialog is built once and then reused, keeping its listener and text size between
		// openings.
		if (areaDialog != null) {
			areaDialog.show();
		} else {
			areaDialog = new BottomDialog(context);
			areaDialog.setOnAddressSelectedListener(this);
			areaDialog.setTextSize(14);
			areaDialog.show();
		}
	}

	/**
	 * 显示删除地址确认对话框
	 */
	private void confirmDelete(final String addressId) {
		// While a confirmation is already on screen, a second one is not created.
		if (deleteDialog != null && deleteDialog.isShowing()) {
			return;
		}

		deleteDialog = AlertDialogUtil.createDeleteAddressDialog(context,
				new AlertDialogUtil.DialogTwoListener() {
					@Override
					public void onClickLeft() {

					}

					@Override
					public void onClickRight() {
						deleteAddress(addressId);
					}
				});
		// The dialog is shown only when the base class's activity reference is set.
		if (activity != null) deleteDialog.show();
	}

	/**
	 * 取消按钮实现
	 */
	@Override
	public void onDialogClose() {
		if (areaDialog != null)
			areaDialog.dismiss();
	}

	/**
	 * 确认按钮实现
	 */
	@Override
	public void onAddressSelected(Province province, City city, County county, Street street) {
		// Each missing level gives id 0 and an empty name. For example, picking only a province
		// and a city gives districtId 0 and townId 0, and the text is the two names joined with no
		// separator.
		provinceId = province == null ? 0 : province.getLvProvinceId();
		cityId = city == null ? 0 : city.getLvCityId();
		districtId = county == null ? 0 : county.getLvDistrictId();
		townId = street == null ? 0 : street.getLvTownId();
		String area = (province == null ? "" : province.getProvinceName())
				+ (city == null ? "" : city.getCityName()) +
				(county == null ? "" : county.getDistrictName())
				+ (street == null ? "" : street.getTownName());
		areaText.setText(area);
		if (areaDialog != null) {
			areaDialog.dismiss();
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_layout_address;
	}
}
