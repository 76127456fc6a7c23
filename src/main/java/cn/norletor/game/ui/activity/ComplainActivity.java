/*
 * Collects a complaint: the user picks one problem option, types a description, attaches
 * screenshots and ticks a confirmation box, then the screenshots are uploaded and the complaint is
 * submitted. A tap on the start button runs the checks in onClick. compressAndUpload then turns
 * the chosen image URIs into files, uploadImages sends them and joins the returned URLs, and
 * submitComplain posts the whole form before opening the register screen and finishing. The fields
 * problemType, description and imgUrls carry the form state between these asynchronous steps. The
 * volatile uploading and submitting flags block a second upload or submit while one is still
 * running.
 */
package cn.norletor.game.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.R;
import cn.norletor.game.app.SystemInfo;
import cn.norletor.game.base.BaseActivity;
import cn.norletor.game.base.Dollapplication;
import cn.norletor.game.bean.ComplainImgBean;
import cn.norletor.game.bean.complain.RoomComplainListBean;
import cn.norletor.game.model.IComplainModel;
import cn.norletor.game.model.callback.SYDialogCallback;
import cn.norletor.game.model.callback.SYStringCallback;
import cn.norletor.game.model.impel.ComplainModel;
import cn.norletor.game.mvp.util.JsonUtils;
import cn.norletor.game.os.Logger;
import cn.norletor.game.ui.adapter.AddImageAdapter;
import cn.norletor.game.ui.adapter.ComplainAdapter;
import cn.norletor.game.utils.AppUtils;
import cn.norletor.game.utils.GlideImageLoader;
import cn.norletor.game.utils.StringUtil;
import cn.norletor.game.utils.ToastUtils;
import cn.norletor.game.utils.UIUtils;
import cn.norletor.game.view.toast.CustomToast;

import com.blankj.utilcode.util.UriUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;

public class ComplainActivity extends BaseActivity implements View.OnClickListener {
    CheckBox sureCheck;
    TextView textNum;
    EditText complainEdit;
    RecyclerView imageList;
    RecyclerView questionList;

    TextView titleView;

    /**
     * Filled from the intent extra in getLayoutId and appended to by AppendOptionsCallback; the
     * same list backs questionAdapter, so any change here needs a notify call on that adapter.
     */
    List<RoomComplainListBean.OptionsBean> options = new ArrayList<>();
    ComplainAdapter questionAdapter = null;

    private AddImageAdapter imageAdapter = null;
    private ImagePicker imagePicker;
    /**
     * Caps how many URIs onActivityResult keeps in imagePaths, and is the picker's first selection
     * limit.
     */
    private int maxImages = 4;
    /**
     * Holds the picked image URIs and is shared by reference with imageAdapter, so every add or
     * remove here must be followed by a notify call on that adapter.
     */
    private java.util.ArrayList imagePaths = new java.util.ArrayList();
    private IComplainModel model;

    /**
     * Read from the "lvUserComsumptionId" extra, 0 when absent, and sent with the submission.
     */
    private int lvUserId = 0;
    private String problemType = "";
    private String description = "";
    /**
     * Set by uploadImages just before submitComplain reads it.
     */
    private String imgUrls = "";

    /**
     * uploading stays true from compressAndUpload until the upload answers, fails or compression
     * fails; submitting stays true from submitComplain until dismissSelfLoad.
     */
    private volatile boolean uploading = false;
    private volatile boolean submitting = false;


    /**
     * Puts commas only between items, so ["a","b","c"] gives "a,b,c" and an empty list gives an
     * empty string.
     */
    private String joinList(List<String> list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i));
            if (i != list.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * 初始化适配器。
     */
    private void initAdapters() {
        // The question adapter is created only once, so a second call keeps its selection; the
        // image adapter is rebuilt each time over the same imagePaths list.
        if (questionAdapter == null)
            questionAdapter = new ComplainAdapter(this.context, options);
        questionList.setAdapter(questionAdapter);
        questionList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false));
        imageAdapter = new AddImageAdapter(this.context, imagePaths);
        imageAdapter.setOnItemClickListener(this::onImageItemClick);
        imageList.setAdapter(imageAdapter);
        imageList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false));
    }

    /**
     * 初始化图片选择器。
     */
    private void initImagePicker() {
        // ImagePicker is a shared instance, so these settings also hold for picker screens opened
        // later: crop on, an 800x800 rectangle frame, and 1000x1000 output.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(true);
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(maxImages);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
    }

    // mode 0 opens the picker, mode 1 removes the clicked image
    private void onImageItemClick(int position, int mode) {
        if (mode == 0) {
            // The limit is recomputed from the adapter's item count before the grid opens, and the
            // result comes back to onActivityResult under request code 100.
            imagePicker.setSelectLimit(5 - imageAdapter.getItemCount());
            startActivityForResult(new Intent(context, ImageGridActivity.class), 100);
        } else if (mode == 1) {
            // Only the removed position is notified, so the rest of the list keeps its views.
            imagePaths.remove(position);
            imageAdapter.notifyItemRemoved(position);
        }
    }


    /**
     * Copies the content behind the URI into SystemInfo.cacheDir under a millisecond timestamp
     * name ending in .png, then has Luban compress that copy and returns the compressed file. It
     * runs on the io scheduler, and any IOException reaches onCompressError through the RxJava
     * chain.
     */
    private File compressImage(Uri uri) throws IOException {
        String fileName = System.currentTimeMillis() + ".png";
        try (InputStream is = this.context.getContentResolver().openInputStream(uri)) {
            Files.copy(is, Paths.get(SystemInfo.cacheDir, fileName));
        }
        String fullName = SystemInfo.cacheDir + "/" + fileName;
        return Luban.with(Dollapplication.getInstance()).get(fullName);
    }

    private void onImagesCompressed(List<File> files) {
        uploadImages(files);
    }

    /**
     * Clears uploading so the user can try again, shows the message and the stack trace in a
     * toast, and closes the loading dialog.
     */
    private void onCompressError(Throwable error) {
        String throwable = Arrays.toString(error.getStackTrace());
        error.printStackTrace();
        uploading = false;
        ToastUtils.showToast(context, error.getMessage() + throwable);
        dismissProgressDialog();
    }

    private void submitComplain() {
        // A second tap during a submission returns here silently; dismissSelfLoad clears the flag.
        if (submitting) {
            return;
        }
        submitting = true;
        model.submitComplaint(lvUserId, problemType, description, imgUrls, new SYStringCallback() {
            @Override
            public void addSelfDisposable(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void dismissSelfLoad() {
                dismissProgressDialog();
                submitting = false;
            }

            @Override
            public void onReceive(String data) {
                dismissProgressDialog();
                // Result code 81 tells the caller that the complaint went through; then the
                // analytics event is sent, the register screen opens and this screen closes.
                setResult(81);
                reportSuccess();
                startActivity(new Intent(context, ComplainRegisterActivity.class));
                finish();
            }
        });
    }

    /**
     * The loading dialog shown here stays up through the upload and the submit until one of their
     * callbacks dismisses it. Below API 26 the URIs become files directly, with no compression,
     * because the java.nio.file calls in compressImage exist on Android only from API 26. From API
     * 26 on, each URI is compressed on the io thread, and toList gathers every file so that a
     * single upload of the whole batch starts on the main thread.
     */
    private void compressAndUpload(List<Uri> images) {
        if (uploading) {
            CustomToast.showToast("请等待图片上传完毕");
            return;
        }
        uploading = true;
        showLoadingDialog();

        if (Build.VERSION.SDK_INT < 26) {
            List paths = new ArrayList();
            for (Uri uri : (List<Uri>) images) {
                paths.add(UriUtils.uri2File(uri));
            }
            uploadImages(paths);
        } else {
            Observable.fromIterable(images)
                    .map(this::compressImage)
                    .toList().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onImagesCompressed, this::onCompressError);
        }
    }

    /**
     * The list holds File objects: from the "_data" column below API 26, compressed from API 26 on.
     */
    private void uploadImages(List files) {
        // Called with uploading already true; each outcome below clears it.
        model.uploadComplainImages(files, new SYStringCallback() {
            @Override
            public void addSelfDisposable(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onFailure(int ret, String msg) {
                super.onFailure(ret, msg);
                uploading = false;
                dismissProgressDialog();
            }

            @Override
            public void onReceive(String data) {
                // When at least one URL comes back, they are joined and passed straight to
                // submitComplain with the dialog still open; an empty or unparsable response stops
                // here with a toast.
                ComplainImgBean bean = (ComplainImgBean) JsonUtils.fromJson(data, ComplainImgBean.class);
                uploading = false;
                if (bean != null && bean.getImgs() != null && bean.getImgs().size() > 0) {
                    imgUrls = joinList(bean.getImgs());
                    submitComplain();
                } else {
                    ToastUtils.showToast(context, "图片上传失败");
                    dismissProgressDialog();
                }
            }
        });
    }


    @Override
    protected int getLayoutId() {
        // Besides returning the layout, this reads the intent extras and builds the model; the
        // options gathered here are what initAdapters gives to the question adapter.
        lvUserId = getIntent().getIntExtra("lvUserComsumptionId", 0);
        RoomComplainListBean tempBean = (RoomComplainListBean) getIntent().getSerializableExtra("roomComplainListBean");
        if (tempBean != null && tempBean.getOptions() != null) {
            options.addAll(tempBean.getOptions());
        }
        model = new ComplainModel();
        return R.layout.activity_complain;
    }


    @Override
    protected void initView() {
        sureCheck = (CheckBox) this.findViewById(R.id.cb_sure);
        textNum = (TextView) this.findViewById(R.id.tv_text_num);
        complainEdit = (EditText) this.findViewById(R.id.et_complain);
        imageList = (RecyclerView) this.findViewById(R.id.rv_img);
        questionList = (RecyclerView) this.findViewById(R.id.rv_question);
        titleView = (TextView) this.findViewById(R.id.center_button);
        titleView.setText(getString(R.string.start_complain));
        // The rl_sure row toggles the checkbox, tv_start_complain starts the checks and upload,
        // and left_button closes the screen.
        findViewById(R.id.rl_sure).setOnClickListener(this);
        findViewById(R.id.tv_start_complain).setOnClickListener(this);
        findViewById(R.id.left_button).setOnClickListener(this);
        // The picker must be configured before any image click reaches onImageItemClick.
        this.initImagePicker();
        this.initAdapters();

        complainEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows how many of 150 characters remain: typing "hello" shows 145, and an empty
                // field shows 150.
                if (textNum != null) {
                    if (StringUtil.isEmpty(s.toString())) {
                        textNum.setText(String.valueOf(150));
                    } else {
                        textNum.setText(String.valueOf(150 - s.toString().length()));
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 1004 with request 100 is handled. Items are copied only until imagePaths
        // reaches maxImages: with 3 picked and 2 already held, 3+2=5 is not under 4, so only 4-2=2
        // are added. Each item's uri is stored, not a file path.
        if (resultCode == 1004) {
            if (data != null && requestCode == 100) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                int max = (images.size() + imagePaths.size()) < maxImages ?
                        images.size() : (maxImages - imagePaths.size());
                for (int i = 0; i < max; i++) {
                    ImageItem item = images.get(i);
                    imagePaths.add(item.uri);
                }
                imageAdapter.notifyDataSetChanged();
            } else {
                UIUtils.showToastMessage("没有数据");
            }
        }
    }


    /**
     * Sends the analytics event with problemType, which onClick sets before the upload starts.
     */
    protected void reportSuccess() {
        Map<String, String> params = new HashMap<>();
        params.put("问题类型", this.problemType);
        AppUtils.onEvent("提交申诉成功", params);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_sure:
                sureCheck.setChecked(!sureCheck.isChecked());
                break;
            case R.id.tv_start_complain:
                // The checks run in order: an option is selected, the description has at least 10
                // characters, at least one image is attached, and the box is checked; the first
                // check that fails shows a toast and stops the submission.
                if (options.isEmpty() || questionAdapter.getSelectedPosition() == -1) {
                    Logger.info("pos=" + (questionAdapter.getSelectedPosition()));
                    CustomToast.showToast("请选择游戏问题");
                    break;
                }
                description = complainEdit.getText().toString();
                if (description.length() < 10) {
                    CustomToast.showToast("请输入不少于10个字的描述");
                    break;
                }
                if (imagePaths.isEmpty()) {
                    CustomToast.showToast("请上传截图凭证");
                    break;
                }
                if (!sureCheck.isChecked()) {
                    CustomToast.showToast("请确认反馈内容属实");
                    break;
                }
                // The option name at the selected position becomes problemType.
                problemType = options.get(questionAdapter.getSelectedPosition()).getName();
                compressAndUpload(imagePaths);
                break;
            case R.id.left_button:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Appends any options in a response to the activity's list and refreshes the question adapter;
     * an empty or unparsable response leaves the list as it was. activity and its questionAdapter
     * must be set before the response arrives.
     */
    static class AppendOptionsCallback extends SYDialogCallback {
        ComplainActivity activity;

        @Override
        public void addSelfDisposable(Disposable disposable) {
            activity.addDisposable(disposable);
        }


        @Override
        public void onReceive(String data) {
            RoomComplainListBean tempBean = (RoomComplainListBean) JsonUtils.fromJson(data, RoomComplainListBean.class);
            if (tempBean != null && tempBean.getOptions() != null && !tempBean.getOptions().isEmpty()) {
                activity.options.addAll(tempBean.getOptions());
                activity.questionAdapter.notifyDataSetChanged();
            }
        }
    }
}
