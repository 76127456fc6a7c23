/*
 * Shows a gift that can be bought with points, lets the user pick quantity, SKU and delivery
 * address, and sends the exchange request. initView reads the gift bean from the intent, then
 * starts the detail request and, for non-toys, the address request; the detail callback runs
 * applyGiftDetail, which resets quantity to 1 and picks the SKU and price. Quantity taps and
 * style-dialog choices go through updateQuantity and updateSelection, which recompute exchangeCost
 * and the exchange button state. The exchange button runs exchange, which checks address and stock
 * and opens a GiftDetailDialog holding requestExchange; on success the local balance and stock
 * drop and the matching list screen opens. Request callbacks and click handlers share the
 * selection fields (quantity, cost, skuId, selectedSku, selectedAddress, addressId) instead of
 * passing values.
 */
package cn.norletor.game.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.R;
import cn.norletor.game.base.BaseActivity;
import cn.norletor.game.bean.GetLocationInfo;
import cn.norletor.game.bean.GiftBeanDetail;
import cn.norletor.game.bean.GiftExchangeInfo;
import cn.norletor.game.model.IGiftModel;
import cn.norletor.game.model.callback.SYDialogCallback;
import cn.norletor.game.model.callback.SYStringCallback;
import cn.norletor.game.model.impel.MyGiftModel;
import cn.norletor.game.mvp.util.JsonUtils;
import cn.norletor.game.ui.adapter.PopGoodsStyleAdapter;
import cn.norletor.game.ui.fragment.NoticeBoardFragment;
import cn.norletor.game.ui.viewholder.GiftDetailDialog;
import cn.norletor.game.utils.AlertDialogUtil;
import cn.norletor.game.utils.AppUtils;
import cn.norletor.game.utils.DeviceUtils;
import cn.norletor.game.utils.GiftDetailBannerImageLoader;
import cn.norletor.game.utils.ShareDataUtils;
import cn.norletor.game.utils.StringUtil;
import cn.norletor.game.utils.UIUtils;
import cn.norletor.game.view.LoadingWebView;
import cn.norletor.game.view.dialog.ChooseGoodsStyleDialog;
import cn.norletor.game.view.dialog.LiveAddressDialog;
import cn.norletor.game.view.toast.CustomToast;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every clickable row and button registered in initView is routed to onClick by view id.
 */
public class GiftDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These view references stay null until initView binds them; several methods test one of them
     * (styleSelectText, exchangeContainer, stockText, descriptionWebView) and skip their work
     * while it is unset.
     */
    View topAddressView;

    TextView noAddressText;

    TextView nameText;

    TextView phoneText;

    TextView defaultText;

    TextView addressText;

    Banner bannerView;

    ImageView defaultImage;

    LoadingWebView descriptionWebView;

    TextView giftNameText;

    TextView giftValueText;

    TextView desc1Text;

    TextView desc2Text;

    RecyclerView stylesRecycler;

    View stylesContainer;

    TextView centerButtonText;

    ImageView addButton;

    ImageView minusButton;

    TextView styleSelectText;

    View styleNumRow;

    View addressRow;

    TextView quantityText;

    TextView singleExchangeText;

    View exchangeButtonArea;

    LinearLayout exchangeContainer;

    TextView stockText;

    TextView integralText;

    View toyNumView;

    TextView exchangeText;
    private NoticeBoardFragment noticeBoardFragment;

    private LiveAddressDialog addressDialog;
    /**
     * Read from the "bean" intent extra in initView; supplies the gift id, type, name, stock and
     * base per-item price, and initView stops early when it is missing.
     */
    private GiftExchangeInfo.GiftExchangeBean exchangeBean;
    /**
     * Null until loadGiftDetail parses a response; requestExchange reloads it when it is still
     * null.
     */
    private GiftBeanDetail giftDetail;
    IGiftModel giftModel = null;
    /**
     * Built lazily by showStyleDialog and then reused; applyGiftDetail clears it so the next open
     * is built from the newest detail, balance and stock.
     */
    private ChooseGoodsStyleDialog styleDialog;
    private List bannerImages;
    private boolean isToy;
    /**
     * This flag and addressChangedFromResult are set together only by onActivityResult for request
     * 7 with result 9, and cleared together by loadAddresses once it has switched the selection to
     * the first returned address.
     */
    private volatile boolean addressReloadPending = false;

    private volatile boolean addressChangedFromResult = false;
    /**
     * Address shown in the header and used for the exchange; set by either address loader or by
     * onAddressResult.
     */
    private GetLocationInfo.DataBean selectedAddress;

    private List addressList = new ArrayList<>();
    /**
     * Sent as the address id of the exchange request: empty until an address is loaded, and "0"
     * for toys, which load no address.
     */
    private String addressId = "";
    /**
     * Points balance read from the "integral" shared value in initView and lowered locally after
     * each successful exchange; a balance of 0 always disables the exchange button, even at a cost
     * of 0.
     */
    private volatile int integralBalance = 0;
    /**
     * Total points for the current quantity, not the per-item price: 50 per item at quantity 3
     * gives 150.
     */
    private volatile int exchangeCost = 0;
    /**
     * Starting stock comes from the intent bean; exchange refuses quantities above it and
     * requestExchange lowers it after success.
     */
    private volatile int stockCount = 0;
    /**
     * 0 means no SKU is chosen; otherwise the SKU value sent with the exchange request.
     */
    private volatile long skuId = 0;
    /**
     * Kept between 1 and 10 by onClick; applyGiftDetail resets it to 1.
     */
    private volatile int exchangeQuantity = 1;
    /**
     * Starts true; applyGiftDetail sets it false when a detail with more than one SKU arrives,
     * after which updateSelection appends the SKU name to the quantity text. Nothing in this class
     * sets it back to true.
     */
    private volatile boolean plainStyleText = true;
    private ActivityResultLauncher addressLauncher;
    private GiftDetailDialog giftDialog;
    /**
     * Price source for updateQuantity when non-null; set from the detail's SKU list or from the
     * style dialog's choice.
     */
    private GiftBeanDetail.SkuListBean selectedSku;

    private void showDescriptions() {
        if (giftDetail == null) {
            return;
        }
        // Each description line is hidden with GONE when its text is empty, so a missing line
        // takes no space, and shown with its text otherwise.
        String desc1 = giftDetail.getDesc1();
        if (StringUtil.isEmpty(desc1)) {
            desc1Text.setVisibility(View.GONE);
        } else {
            desc1Text.setVisibility(View.VISIBLE);
            desc1Text.setText(desc1);
        }
        String desc2 = giftDetail.getDesc2();
        if (StringUtil.isEmpty(desc2)) {
            desc2Text.setVisibility(View.GONE);
        } else {
            desc2Text.setVisibility(View.VISIBLE);
            desc2Text.setText(desc2);
        }
    }

    private void showStyles() {
        if (giftDetail == null) {
            return;
        }
        // Reads the toy SKU list, not getSkuList. It runs after updateToyVisibility, so its
        // visibility choice wins: a toy with no toy SKUs ends with the styles list hidden. A new
        // adapter and layout manager are made on each detail load.
        if (giftDetail.getToySkuList() != null && !giftDetail.getToySkuList().isEmpty()) {
            stylesContainer.setVisibility(View.VISIBLE);
            PopGoodsStyleAdapter adapter = new PopGoodsStyleAdapter(context, giftDetail.getToySkuList());
            stylesRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

            stylesRecycler.setAdapter(adapter);
        } else {
            stylesContainer.setVisibility(View.GONE);
        }

    }

    private void exchange() {
        // Only non-toy exchanges need an address; a selected address or any loaded address lets
        // the check pass.
        if (!isToy) {
            // 非兑换娃娃时候
            if (selectedAddress == null && (addressList == null || addressList.size() == 0)) {
                CustomToast.show("请填写收货地址");
                return;
            }
        }

        // Stock 2 with quantity 3 gives -1 and stops here; stock 3 with quantity 3 gives 0 and
        // passes.
        if ((stockCount - exchangeQuantity) < 0) {
            CustomToast.show("礼品数量不足,请修改兑换数");
            return;
        }

        // The click is tracked for every tap that passes the checks, before any exchange request
        // is sent.
        trackExchangeClick();
        showDetailDialog();

    }

    private void requestExchange() {
        // Sends the gift id, addressId, skuId and quantity; the points cost is not sent, but
        // exchangeCost is used afterwards to adjust the local balance.
        giftModel.exchangeGiftForPoints(exchangeBean.getLvGiftId(), addressId, skuId, exchangeQuantity, new SYDialogCallback(activity) {
            @Override
            public void addSelfDisposable(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onReceive(String data) {

                // A balance of 500 minus a cost of 150 leaves 350, which is stored under
                // "integral", the same key initView reads.
                integralBalance = integralBalance - exchangeCost;
                ShareDataUtils.putInt(UIUtils.getAppContext(), "integral", integralBalance);

                // Stock drops by the quantity only when it was positive: 5 minus 2 leaves 3, while
                // a stock of 0 stays 0.
                stockCount = stockCount > 0 ? stockCount - exchangeQuantity : 0;
                if (stockText != null) {
                    stockText.setText(String.format("库存: %d件", stockCount));
                }

                // Result code 18 is what the caller receives when this activity finishes.
                setResult(18);
                // Re-applying the detail resets quantity to 1 and recomputes cost and button state
                // against the lowered balance.
                if (giftDetail == null) {
                    //详情如果 没有加载出来则重新加载
                    loadGiftDetail(exchangeBean.getLvGiftId());
                } else {
                    applyGiftDetail(giftDetail);
                }

                // The response body is logged as the order number, passed through defaultIfEmpty
                // with an empty default.
                trackExchangeSuccess(StringUtil.defaultIfEmpty(data, ""));
                // Opens the list screen matching the gift type; this screen is not finished.
                if (isToy) {
                    startActivity(new Intent(GiftDetailActivity.this, MyDollActivity.class));
                } else {
                    startActivity(new Intent(GiftDetailActivity.this, MyGiftActivity.class));
                }

            }
        });
    }

    private void loadAddresses() {
        giftModel.fetchGiftWall(new SYStringCallback() {
            @Override
            public void addSelfDisposable(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onReceive(String data) {
                // The list is cleared before parsing, so an empty or unparsable body leaves it
                // empty and shows the no-address text.
                addressList.clear();
                List addresses = JsonUtils.parseList(data, GetLocationInfo.DataBean.class);
                if (addresses != null && !addresses.isEmpty()) {
                    addressList.addAll(addresses);
                    // With no selection yet, the first address is taken; an existing selection is
                    // kept unless both result-9 flags are set, and only then does the first
                    // address replace it.
                    if (selectedAddress == null) {
                        selectedAddress = (GetLocationInfo.DataBean) addresses.get(0);
                    } else if (addressReloadPending && addressChangedFromResult) {
                        addressChangedFromResult = false;
                        addressReloadPending = false;
                        selectedAddress = (GetLocationInfo.DataBean) addresses.get(0);
                    }
                    noAddressText.setVisibility(View.GONE);
                    topAddressView.setVisibility(View.VISIBLE);
                    nameText.setText(selectedAddress.getReceiver());
                    phoneText.setText(selectedAddress.getPhone());
                    addressText.setText(StringUtil.nullToEmpty(selectedAddress.getLocation()) + StringUtil.nullToEmpty(selectedAddress.getAddress()));
                    // addressId follows whichever address the header now shows.
                    addressId = String.valueOf(selectedAddress.getLvAddressId());

                    // The default label shows only for the value "Y"; blank or any other value
                    // hides it.
                    if (!StringUtil.isBlank(selectedAddress.getIsdefault())) {
                        defaultText.setVisibility("Y".equals(selectedAddress.getIsdefault()) ? View.VISIBLE : View.GONE);
                    } else {
                        defaultText.setVisibility(View.GONE);
                    }

                } else {
                    noAddressText.setVisibility(View.VISIBLE);
                    topAddressView.setVisibility(View.GONE);
                }

                // An address dialog that is open receives the new list and selection and redraws.
                if (addressDialog != null && addressDialog.isShowing()) {
                    addressDialog.setAddressData(addressList, selectedAddress);
                    addressDialog.refreshAdapter();
                }
            }
        });
    }

    private void loadDefaultAddress() {
        // Same request and header update as loadAddresses, but the first returned address always
        // becomes the selection, replacing any earlier one, and no address dialog is refreshed.
        giftModel.fetchGiftWall(new SYStringCallback() {
            @Override
            public void addSelfDisposable(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onReceive(String data) {
                addressList.clear();
                List addresses = JsonUtils.parseList(data, GetLocationInfo.DataBean.class);
                if (addresses != null && !addresses.isEmpty()) {
                    addressList.addAll(addresses);
                    GetLocationInfo.DataBean address = (GetLocationInfo.DataBean) addresses.get(0);
                    selectedAddress = address;
                    noAddressText.setVisibility(View.GONE);
                    topAddressView.setVisibility(View.VISIBLE);
                    nameText.setText(address.getReceiver());
                    phoneText.setText(address.getPhone());
                    addressText.setText(StringUtil.nullToEmpty(address.getLocation()) + StringUtil.nullToEmpty(address.getAddress()));
                    addressId = String.valueOf(address.getLvAddressId());

                    if (!StringUtil.isBlank(address.getIsdefault())) {
                        defaultText.setVisibility("Y".equals(address.getIsdefault()) ? View.VISIBLE : View.GONE);
                    } else {
                        defaultText.setVisibility(View.GONE);
                    }

                } else {
                    noAddressText.setVisibility(View.VISIBLE);
                    topAddressView.setVisibility(View.GONE);
                }
            }
        });
    }

    private void loadGiftDetail(String giftId) {
        giftModel.fetchGiftByName(giftId, new SYDialogCallback(activity) {
            @Override
            public void addSelfDisposable(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onReceive(String data) {
                GiftBeanDetail detail = JsonUtils.parseObject(data, GiftBeanDetail.class);
                // Nothing is updated when parsing yields null or the description view is unset.
                if (detail == null || descriptionWebView == null) return;

                giftDetail = detail;
                // applyGiftDetail sets quantity, price, SKU and button state from the new detail
                // before the images and lists are filled.
                applyGiftDetail(giftDetail);

                if (!StringUtil.isBlank(detail.getDescriptionImg())) {
                    // The description image value is comma-separated: "a.jpg,b.jpg" gives two
                    // entries for the web view; a blank value shows the default image instead.
                    descriptionWebView.loadImages(detail.getDescriptionImg().split(","));
                    descriptionWebView.setVisibility(View.VISIBLE);
                    defaultImage.setVisibility(View.GONE);
                } else {
                    defaultImage.setVisibility(View.VISIBLE);
                    descriptionWebView.setVisibility(View.GONE);
                }

                // The banner list is refilled on every load, and the banner is only given images
                // and started when the new list has entries.
                bannerImages.clear();
                if (detail.getBannerImgList() != null && !detail.getBannerImgList().isEmpty()) {
                    bannerImages.addAll(detail.getBannerImgList());
                    bannerView.setImages(bannerImages);
                    bannerView.start();
                }
                // These three run only after a successful parse, last in the callback.
                showStyles();
                showDescriptions();
                showNotice(detail.getNotice());
            }
        });
    }

    private void updateSelection(GiftBeanDetail.SkuListBean sku, int quantity, boolean auto) {
        // Callback target of the style dialog. A null sku prices by the bean's base per-item price
        // and leaves selectedSku as it was.
        if (styleSelectText == null || exchangeBean == null) {
            return;
        }

        if (sku == null) {
            styleSelectText.setText(String.format("%s件", String.valueOf(quantity)));
            skuId = 0;
            exchangeCost = exchangeBean.getExchangeQuantity() * quantity;
            giftValueText.setText(String.valueOf(exchangeBean.getExchangeQuantity()));
            exchangeQuantity = quantity;
        } else {
            // Plain mode shows only the quantity; otherwise quantity plus SKU name, so quantity 2
            // with name X gives "2件 X".
            styleSelectText.setText(plainStyleText ? String.format("%s件", String.valueOf(quantity))
                    : String.format("%s件 %s", String.valueOf(quantity), StringUtil.nullToEmpty(sku.getShowName())));
            selectedSku = sku;
            skuId = sku.getSku();
            // A SKU price of 30 at quantity 2 gives a cost of 60, while giftValueText keeps
            // showing the per-item 30.
            exchangeCost = sku.getExchangeQuantityX() * quantity;
            exchangeQuantity = quantity;
            giftValueText.setText(String.valueOf(sku.getExchangeQuantityX()));
        }

        updateExchangeButton(integralBalance > 0 && integralBalance >= exchangeCost);
        // auto runs the same checks as the exchange button, ending in the detail dialog.
        if (auto) {
            exchange();
        }

    }

    private void initBanner() {

        ViewGroup.LayoutParams params = bannerView.getLayoutParams();
        // Width and height are both the screen width, making the banner a square as wide as the
        // screen.
        params.width = params.height = DeviceUtils.getScreenWidth(this);
        bannerView.setLayoutParams(params);
        //设置banner样式
        bannerView.setBannerStyle(6);
        //设置图片加载器
        bannerView.setImageLoader(new GiftDetailBannerImageLoader());
        //设置banner动画效果
        bannerView.setBannerAnimation(Transformer.Default);
        //设置轮播时间
        bannerView.isAutoPlay(true);
        // 3000 ms between pages; playback is paused in onStop and resumed in onStart.
        bannerView.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        bannerView.setIndicatorGravity(6);

    }

    private void applyGiftDetail(GiftBeanDetail detail) {
        if (detail == null || styleSelectText == null) {
            return;
        }
        // The quantity is reset first because updateQuantity overwrites exchangeCost and, through
        // updateSelection, skuId from the previously selected SKU or the base price. The SKU
        // branches below must run after it to put this detail's SKU price and id in place. With
        // several SKUs and none marked default, the values from that reset remain.
        exchangeQuantity = 1;
        updateQuantity(exchangeQuantity);
        // Clearing the dialog makes showStyleDialog build a new one from this detail instead of
        // reshowing one built from older data.
        styleDialog = null;


        if (detail.getSkuList() != null && !detail.getSkuList().isEmpty()) {
            // A single SKU is selected regardless of its default flag.
            if (detail.getSkuList().size() == 1) {
                exchangeCost = detail.getSkuList().get(0).getExchangeQuantityX();
                giftValueText.setText(String.valueOf(exchangeCost));
                styleSelectText.setText("1件");
                selectedSku = detail.getSkuList().get(0);
                skuId = detail.getSkuList().get(0).getSku();
                updateExchangeButton(integralBalance > 0 && integralBalance >= exchangeCost);
            } else {
                // With several SKUs, the first one flagged default wins and the loop stops there.
                plainStyleText = false;
                for (int i = 0; i < detail.getSkuList().size(); i++) {

                    if (detail.getSkuList().get(i).isDefault()) {
                        GiftBeanDetail.SkuListBean sku = detail.getSkuList().get(i);
                        exchangeCost = sku.getExchangeQuantityX();
                        giftValueText.setText(String.valueOf(exchangeCost));
                        styleSelectText.setText(String.format("1件 %s", sku.getShowName()));
                        selectedSku = sku;
                        skuId = sku.getSku();
                        updateExchangeButton(integralBalance > 0 && integralBalance >= exchangeCost);
                        break;
                    }
                }
            }
        } else {
            // No SKU list: the bean's base price is used and skuId is 0.
            exchangeCost = exchangeBean.getExchangeQuantity();
            giftValueText.setText(String.valueOf(exchangeCost));
            styleSelectText.setText("1件");
            skuId = 0;
            updateExchangeButton(integralBalance > 0 && integralBalance >= exchangeCost);
        }

    }

    private void showDetailDialog() {
        // The dialog is made once and reused; each call passes the current address, detail, SKU
        // and quantity plus requestExchange, and this is the only place requestExchange is
        // referenced.
        if (giftDialog == null) {
            giftDialog = new GiftDetailDialog(this);
        }
        giftDialog.showGift(isToy, selectedAddress, giftDetail, selectedSku, exchangeQuantity, this::requestExchange);
    }

    private void updateExchangeButton(boolean canExchange) {

        if (exchangeContainer == null) return;

        // The shown balance is refreshed on every call, including after a successful exchange
        // through applyGiftDetail.
        integralText.setText(String.format("%d", integralBalance));

        // Enabled shows a label by gift type and the total cost, for example "消耗150积分"; disabled
        // shows "积分不足", hides the cost, greys the background and makes the button area
        // unclickable.
        if (canExchange) {
            if (isToy) {
                exchangeText.setText("兑换到背包");
            } else {
                exchangeText.setText("兑换");
            }
            singleExchangeText.setVisibility(View.VISIBLE);
            singleExchangeText.setText(String.format("消耗%d积分", exchangeCost));
            exchangeContainer.setBackground(getResources().getDrawable(R.drawable.shape_rec_btn));
            exchangeButtonArea.setClickable(true);
        } else {
            exchangeText.setText("积分不足");
            singleExchangeText.setVisibility(View.GONE);
            exchangeContainer.setBackground(getResources().getDrawable(R.drawable.shape_rec_btn_gray));
            exchangeButtonArea.setClickable(false);
        }

    }

    @Override
    protected void initView() {
        // Listeners are registered before the bean check, so the buttons stay wired even when
        // initView returns early.
        findViewById(R.id.rl_jifen).setOnClickListener(this::onClick);
        findViewById(R.id.iv_minus).setOnClickListener(this::onClick);
        findViewById(R.id.iv_add).setOnClickListener(this::onClick);
        findViewById(R.id.rl_btn_exchange).setOnClickListener(this::onClick);
        findViewById(R.id.ll_style_num).setOnClickListener(this::onClick);
        findViewById(R.id.rl_address).setOnClickListener(this::onClick);
        findViewById(R.id.left_button).setOnClickListener(this::onClick);

        styleSelectText = findViewById(R.id.tv_select_style);
        integralText = findViewById(R.id.tv_jifen);
        singleExchangeText = findViewById(R.id.tv_singleExchange);
        exchangeText = findViewById(R.id.tvExchange);
        exchangeContainer = findViewById(R.id.ll_exchange);
        exchangeButtonArea = findViewById(R.id.rl_btn_exchange);
        stockText = findViewById(R.id.tvGiftSum);
        addressText = findViewById(R.id.tv_address);
        defaultText = findViewById(R.id.tv_default);
        phoneText = findViewById(R.id.tv_phone);
        nameText = findViewById(R.id.tv_name);
        topAddressView = findViewById(R.id.top_address);
        noAddressText = findViewById(R.id.tv_no_address);
        bannerView = findViewById(R.id.banner);
        defaultImage = findViewById(R.id.default_img);
        descriptionWebView = findViewById(R.id.ivDescription);
        giftNameText = findViewById(R.id.tvGiftName);
        giftValueText = findViewById(R.id.tvGiftValue);
        centerButtonText = findViewById(R.id.center_button);
        styleNumRow = findViewById(R.id.ll_style_num);
        addressRow = findViewById(R.id.rl_address);
        desc2Text = findViewById(R.id.desc2);
        desc1Text = findViewById(R.id.desc1);
        stylesRecycler = findViewById(R.id.rv_styles);
        stylesContainer = findViewById(R.id.gift_styles_container);
        addButton = findViewById(R.id.iv_add);
        minusButton = findViewById(R.id.iv_minus);
        quantityText = findViewById(R.id.tv_num);
        toyNumView = findViewById(R.id.toy_num);
        centerButtonText.setText("商品详情");

        // Without the bean nothing is loaded and the screen keeps only its static views.
        exchangeBean = (GiftExchangeInfo.GiftExchangeBean) getIntent().getSerializableExtra("bean");

        if (exchangeBean == null) return;

        // Only the exact type "toy" counts as a toy.
        isToy = "toy".equals(exchangeBean.getGiftType());
        updateToyVisibility();

        giftNameText.setText(exchangeBean.getName());
        stockCount = exchangeBean.getQuantity();
        stockText.setText(String.format("库存: %d件", stockCount));

        // The balance is read before loadGiftDetail starts, because its callback uses it to enable
        // the button.
        integralBalance = ShareDataUtils.getInt(UIUtils.getAppContext(), "integral", 0);

        // The list and banner are prepared before the detail request, whose callback fills them.
        bannerImages = new ArrayList<>();
        initBanner();

        loadGiftDetail(exchangeBean.getLvGiftId());

        // Toys skip address loading and use "0" as addressId.
        if (!isToy) {
            loadDefaultAddress();
        } else {
            addressId = "0";
        }
    }


    @Override
    protected int getLayoutId() {
        // giftModel is only created here; every request method uses it without a null check, so
        // they depend on this having run first.
        giftModel = new MyGiftModel();
        return R.layout.activity_gift_detail;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 with RESULT_OK and request 7 with result 8 reload the list and keep the
        // current selection; request 7 with result 9 sets both flags first so the reload switches
        // to the first address. Other codes do nothing.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            loadAddresses();
        } else if (requestCode == 7) {
            if (resultCode == 8) {
                loadAddresses();
            } else if (resultCode == 9) {
                addressChangedFromResult = true;
                addressReloadPending = true;
                loadAddresses();
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {

            case R.id.iv_add: {
                // At 10 the plus tap is ignored and at 1 the minus tap is ignored, keeping
                // quantity within 1 to 10.
                if (exchangeQuantity >= 10) {
                    return;
                }

                exchangeQuantity++;
                // updateQuantity recomputes cost, icons and button state for the new quantity.
                updateQuantity(exchangeQuantity);
            }

            break;

            case R.id.iv_minus: {
                if (exchangeQuantity <= 1) {
                    return;
                }

                exchangeQuantity--;
                updateQuantity(exchangeQuantity);
            }

            break;

            case R.id.rl_jifen: {
                startActivity(new Intent(GiftDetailActivity.this, UserIntegralActivity.class));
            }

            break;

            case R.id.rl_address:
                openAddressList();
                break;
            case R.id.rl_btn_exchange: {
                //兑换
                exchange();
            }

            break;

            case R.id.ll_style_num: {
                showStyleDialog();
            }
            break;

            case R.id.left_button: {
                onBackPressed();
            }

            break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate because the result API requires registration before the activity
        // is started; results arrive in onAddressResult.
        addressLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onAddressResult);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // bannerView is checked for null here; onStop calls stopAutoPlay without that check.
        if (bannerView != null) {
            bannerView.startAutoPlay();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        bannerView.stopAutoPlay();
    }

    private void onAddressResult(ActivityResult result) {
        // Only RESULT_OK with data updates the header; the "addressBean" extra becomes the
        // selection and sets addressId. A missing isdefault hides the default label, since only
        // "Y" shows it.
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                GetLocationInfo.DataBean address = (GetLocationInfo.DataBean) data.getSerializableExtra("addressBean");
                selectedAddress = address;
                noAddressText.setVisibility(View.GONE);
                topAddressView.setVisibility(View.VISIBLE);
                nameText.setText(address.getReceiver());
                phoneText.setText(address.getPhone());
                addressText.setText(StringUtil.nullToEmpty(address.getLocation()) + StringUtil.nullToEmpty(address.getAddress()));
                addressId = String.valueOf(address.getLvAddressId());
                defaultText.setVisibility("Y".equals(address.getIsdefault()) ? View.VISIBLE : View.GONE);
            }
        }

    }

    private void trackExchangeClick() {
        if (exchangeBean == null) {
            return;
        }
        // The logged price is the bean's base per-item price, not exchangeCost, so SKU and
        // quantity do not change it.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("商品名", StringUtil.nullToEmpty(exchangeBean.getName()));
        params.put("积分价格", exchangeBean.getExchangeQuantity());
        params.put("积分余额", integralBalance);
        AppUtils.trackEvent("点击积分兑换按钮", params);
    }

    private void trackExchangeSuccess(String transactionId) {
        if (exchangeBean == null) {
            return;
        }
        // Runs after the deduction in requestExchange, so the logged balance is what remains after
        // the exchange.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("订单号", transactionId);
        params.put("商品名", StringUtil.nullToEmpty(exchangeBean.getName()));
        params.put("积分价格", exchangeBean.getExchangeQuantity());
        params.put("积分余额", integralBalance);
        AppUtils.trackEvent("积分兑换成功", params);
    }

    private void openAddressList() {
        // Passes the selected address id when there is one, plus type 1; the chosen address comes
        // back through addressLauncher to onAddressResult.
        Intent intent = new Intent(this, AddressListActivity.class);
        if (selectedAddress != null) {
            intent.putExtra("lvAddressId", selectedAddress.getLvAddressId());
        }
        intent.putExtra("type", 1);
        addressLauncher.launch(intent);
    }

    private void showStyleDialog() {
        if (activity == null) {
            return;
        }

        // A dialog already showing is left alone; a hidden one is shown again as built, keeping
        // the balance and stock it was given then.
        if (styleDialog != null && styleDialog.isShowing()) {
            return;
        }

        if (styleDialog != null) {
            styleDialog.show();
            return;
        }
        // Balance and stock are ints passed by value, so the dialog gets their values at this
        // moment; its choice comes back through updateSelection.
        styleDialog = AlertDialogUtil.createChooseGoodsStyleDialog(context, giftDetail, integralBalance, stockCount, (sku, quantity, auto) -> {
            updateSelection(sku, quantity, auto);
        });
        styleDialog.show();

    }

    private void showNotice(List notice) {
        // A null or empty notice list removes any notice fragment.
        if (notice == null || notice.isEmpty()) {
            if (noticeBoardFragment != null) {
                getSupportFragmentManager().beginTransaction().remove(noticeBoardFragment).commitAllowingStateLoss();
                noticeBoardFragment = null;

            }
            return;
        }

        // A fragment already present is kept; later non-empty lists do not replace its notices.
        if (noticeBoardFragment != null) {
            return;
        }

        noticeBoardFragment = NoticeBoardFragment.newInstance(notice);
        // commitAllowingStateLoss does not throw if the activity state has already been saved.
        getSupportFragmentManager().beginTransaction().add(R.id.notice_board_container, noticeBoardFragment, "通告栏").commitAllowingStateLoss();
    }

    /**
     * Sets the cost to the selected SKU's price, or else the base per-item price, times the
     * quantity, for example 50 × 3 = 150. The
     * minus and plus icons switch to their inactive images at the same limits, 1 and 10, that
     * onClick enforces.
     */
    private void updateQuantity(int targetQuantity) {

        // The price comes from selectedSku as it stands before updateSelection runs;
        // updateSelection then arrives at the same cost.
        exchangeCost = (selectedSku != null ? selectedSku.getExchangeQuantityX() : exchangeBean.getExchangeQuantity()) * targetQuantity;
        Glide.with(UIUtils.getAppContext()).load(targetQuantity <= 1 ? R.mipmap.btn_minus : R.mipmap.btn_minus_act).into(minusButton);
        Glide.with(UIUtils.getAppContext()).load(targetQuantity >= 10 ? R.mipmap.btn_plus : R.mipmap.btn_plus_act).into(addButton);
        quantityText.setText(String.valueOf(targetQuantity));
        updateExchangeButton(integralBalance > 0 && integralBalance >= exchangeCost);
        // updateSelection refreshes the selection text, skuId and giftValueText for the same SKU
        // and quantity; auto is false, so it never starts an exchange.
        updateSelection(selectedSku, targetQuantity, false);
    }

    private void updateToyVisibility() {
        // Toys hide the address and style/number rows and show toy_num plus the styles list;
        // showStyles later hides that list again if the toy SKU list is empty.
        if (isToy) {
            addressRow.setVisibility(View.GONE);
            styleNumRow.setVisibility(View.GONE);
            toyNumView.setVisibility(View.VISIBLE);
            stylesContainer.setVisibility(View.VISIBLE);
        } else {
            addressRow.setVisibility(View.VISIBLE);
            styleNumRow.setVisibility(View.VISIBLE);
            toyNumView.setVisibility(View.GONE);
            stylesContainer.setVisibility(View.GONE);
        }
    }
}
