/*
 * Shows one toy's detail page for a live room as a list with several row types, and lets the user
 * switch toys or read a protection note. newInstance stores the toy and room ids; onCreate reads
 * them, computes itemWidth and registers the fragment on EventBus. initViews sets up the list,
 * calls loadGoodsDetail and routes child clicks. loadGoodsDetail fetches the room info and turns
 * the parsed NewGoodsImgBean into typed CustomMultiItem rows. The event handlers keep toyTotal,
 * toyId and roomId current and reload either the rows or the toy list.
 */
package cn.norletor.game.ui.fragment.live;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.R;
import cn.norletor.game.base.BaseFragment;
import cn.norletor.game.base.Dollapplication;
import cn.norletor.game.bean.NewGoodsDescriptionImg;
import cn.norletor.game.bean.NewGoodsImgBean;
import cn.norletor.game.bean.event.ChangeToyEvent;
import cn.norletor.game.bean.event.ChangeToyShowEvent;
import cn.norletor.game.bean.event.NextRoomEvent;
import cn.norletor.game.bean.event.ToyTotalEvent;
import cn.norletor.game.bean.tooom.LvTooomToyDetailVo;
import cn.norletor.game.bean.tooom.LvTooomToyDetailVos;
import cn.norletor.game.model.ILiveModel;
import cn.norletor.game.model.callback.SYDialogCallback;
import cn.norletor.game.model.callback.SYStringCallback;
import cn.norletor.game.model.impel.LiveModel;
import cn.norletor.game.mvp.util.JsonUtils;
import cn.norletor.game.os.Logger;
import cn.norletor.game.ui.adapter.LiveToyDetailAdapter;
import cn.norletor.game.ui.entity.CustomMultiItem;
import cn.norletor.game.utils.AlertDialogUtil;
import cn.norletor.game.utils.DimenUtils;
import cn.norletor.game.view.dialog.ToyLawDialog;
import cn.norletor.game.view.dialog.ToysDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveToyDetailFragment extends BaseFragment {

    private Long toyId;
    private Long roomId;
    private RecyclerView recyclerView;
    private LiveToyDetailAdapter adapter;
    private ILiveModel model;
    private NewGoodsImgBean goodsInfo;
    private ToysDialog toysDialog;
    private ToyLawDialog lawDialog;
    private int itemWidth;
    //娃娃总数量
    private int toyTotal;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_live_detail_list_item;
    }

    @Override
    protected void initViews(View v) {
        recyclerView = (RecyclerView) v;
        adapter = new LiveToyDetailAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        model = new LiveModel();

        loadGoodsDetail();
        adapter.setOnItemChildClickListener((adv, v1, p) -> {
            onItemChildClick(adv, v1, p);
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toyId = this.getArguments().getLong("lv_toy_id");
        roomId = this.getArguments().getLong("lv_room_id");
        // A quarter of the screen's short side minus 24dp in pixels. For example, a short side of
        // 1080 at density 3 gives 270 - 72 = 198.
        itemWidth = Dollapplication.screenShortSide / 4 - DimenUtils.dpToPx(Dollapplication.getInstance(), 24f);
        // Registered once per instance and paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // A recreated view starts from 0 until the next ToyTotalEvent arrives.
        toyTotal = 0;
        super.onDestroyView();
    }

    private void loadGoodsDetail() {
        model.fetchLiveRoomInfo(toyId + "", roomId, new SYStringCallback() {
            @Override
            public void addSelfDisposable(Disposable disposable) {
                LiveToyDetailFragment.this.addDisposable(disposable);
            }

            @Override
            public void onReceive(String data) {
                Logger.info("getGoodsDetail  data=" + data);
                goodsInfo = JsonUtils.fromJson(data, NewGoodsImgBean.class);
                if (goodsInfo == null) {
                    return;
                }
                // Copies the total that a ToyTotalEvent may already have delivered, since the
                // freshly parsed bean does not carry it.
                goodsInfo.setToyTotal(toyTotal);
                // Rows are added in this order: type 3, then type 4 if there are SKUs, then type
                // 2, then either the image rows or a type 1 row. For example, a video, one 600x800
                // image and one 500x500 image with no SKUs give the types 3, 2, 7, 6, 5.
                List<CustomMultiItem> datas = new ArrayList<>();

                //商品信息
                datas.add(new CustomMultiItem(goodsInfo, 3));

                List<NewGoodsImgBean.LvToySkuListBean> lvToySkuListBeans = goodsInfo.getLvToySkuList();
                if (lvToySkuListBeans != null && !lvToySkuListBeans.isEmpty()) {
                    //规格选项
                    datas.add(new CustomMultiItem(goodsInfo, 4));
                }

                //商品描述
                datas.add(new CustomMultiItem(goodsInfo, 2));

                List<NewGoodsDescriptionImg> splitImg = goodsInfo.getSplitDescriptionImages();

                if (splitImg != null && splitImg.size() > 0) {
                    //视频
                    if (goodsInfo.getDescriptionVideo() != null) {
                        datas.add(new CustomMultiItem(goodsInfo, 7));
                    }
                    // Non-square images become type 6 rows and square images become type 5 rows.
                    for (NewGoodsDescriptionImg more : splitImg) {
                        //商品描述图
                        if (more.getHeight() != more.getWidth()) {
                            datas.add(new CustomMultiItem(more, 6));
                        } else {
                            datas.add(new CustomMultiItem(more, 5));
                        }
                    }
                } else {
                    // With no split images, a single type 1 row is added, and the video row is
                    // skipped even if a video exists.
                    datas.add(new CustomMultiItem(goodsInfo, 1));
                }

                // Replaces every row, so reloading after a toy change drops the previous toy's
                // rows.
                adapter.setNewData(datas);

            }
        });

    }


    private void onItemChildClick(BaseQuickAdapter adapter, View v, int position) {
        // Only these two container ids react to clicks; any other child click is ignored.
        if (v.getId() == R.id.change_toy_container) {
            loadToyList();
        } else if (v.getId() == R.id.target_claw_number_container) {
            showClawNumberDesc();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(ToyTotalEvent event) {
        int total = event.getToyTotal();
        // The total is stored even before goodsInfo exists, so the next parse picks it up.
        toyTotal = total;
        if (goodsInfo != null) {
            goodsInfo.setToyTotal(total);
            // goodsInfo backs several rows at once, so the whole list is refreshed.
            adapter.notifyDataSetChanged();
        }
    }

    public static LiveToyDetailFragment newInstance(Long lvToyId, Long lvRoomId) {
        Bundle bundle = new Bundle();
        // Both ids are unboxed by putLong, so neither may be null.
        bundle.putLong("lv_toy_id", lvToyId);
        bundle.putLong("lv_room_id", lvRoomId);
        LiveToyDetailFragment fragment = new LiveToyDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void showClawNumberDesc() {
        // Nothing is shown until the detail has loaded and contains a description.
        if (goodsInfo == null || goodsInfo.getTargetClawNumberDesc() == null) {
            return;
        }
        lawDialog = AlertDialogUtil.createToyLawDialog(context, "强力保护说明", goodsInfo.getTargetClawNumberDesc());
        // The dialog is not shown while the host activity is finishing.
        if (!activity.isFinishing()) {
            lawDialog.show();
        }
    }

    private void loadToyList() {

        model.fetchLiveTags(new SYDialogCallback(activity) {

            @Override
            public void addSelfDisposable(Disposable disposable) {
                LiveToyDetailFragment.this.addDisposable(disposable);
            }

            @Override
            public void onReceive(String data) {
                Logger.info(data);
                LvTooomToyDetailVos list = JsonUtils.fromJson(data, LvTooomToyDetailVos.class);
                if (list == null) {
                    return;
                }
                List<LvTooomToyDetailVo> goodsList = list.getList();
                // A null or empty toy list shows no dialog.
                if (goodsList == null || goodsList.isEmpty()) {
                    return;
                }
                showToysDialog(goodsList);
            }
        }, roomId);
    }


    public void showToysDialog(List list) {
        // The dialog is created lazily and then reused; while the fragment has no context, none is
        // created and nothing is shown.
        if (toysDialog == null && getContext() != null) {
            toysDialog = new ToysDialog(getContext());
        }
        if (toysDialog != null) {
            // The current toyId is passed along with the list each time the dialog is shown.
            toysDialog.showWithSelection(list, toyId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(ChangeToyEvent changeToy) {
        // The room stays the same; only the toy changes, and its rows are reloaded.
        toyId = changeToy.getLvToyId();
        loadGoodsDetail();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(ChangeToyShowEvent event) {
        loadToyList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(NextRoomEvent event) {
        // Only the id is updated here, with no reload; the next loadGoodsDetail or loadToyList
        // call uses the new room.
        this.roomId = event.getLvRoomId();
    }

    @Override
    protected void loadData() {

    }
}
