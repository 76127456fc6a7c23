/*
 * Swaps the index page header from logo and news title to the search box three seconds after the
 * page resumes. onCreate wires the service button and observes two LiveData signals with the
 * owner. onResume posts a delayed "1" to logoShownData, whose observer fades out the title and
 * logo and fades in the search button, plus the service button when a route is stored. The end of
 * the logo fade posts logoHiddenData, whose observer sets the title and logo GONE. A
 * service-button tap casts the owner to Fragment, so the observer must be registered on a
 * Fragment's lifecycle.
 */
package cn.norletor.game.ui.fragment.index;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import cn.norletor.game.databinding.FragmentIndexBinding;
import cn.norletor.game.model.impel.MainModel;
import cn.norletor.game.utils.ShareDataUtils;
import cn.norletor.game.utils.ToWebViewUtils;
import cn.norletor.game.utils.UIUtils;

public class Logo2SearchViewHolder extends ViewModel
        implements DefaultLifecycleObserver {

    private final FragmentIndexBinding binding;
    private final String serviceButtonText; // 服务商按钮文字
    private final String serviceRouter;       // 跳转地址
    /**
     * These signals carry only the string "1", and the handlers ignore its value.
     */
    final MutableLiveData logoHiddenData; // Logo与快报隐藏信号
    private final MutableLiveData logoShownData; // 搜索框显示信号
    /**
     * @param binding 需传入该页面的 DataBinding
     */
    public Logo2SearchViewHolder(FragmentIndexBinding binding) {
        this.binding = binding;
        logoShownData = new MutableLiveData();
        logoHiddenData = new MutableLiveData();

        // Read once at construction; the empty default means the service button stays hidden.
        serviceRouter = ShareDataUtils.getString(
                UIUtils.getAppContext(), "serviceRouter", "");
        serviceButtonText = ShareDataUtils.getString(
                UIUtils.getAppContext(), "serviceButtonText", "专属客服");
    }

    private void hideLogo(String s) {
        binding.tvTitle.setVisibility(View.GONE);//隐藏快报
        binding.ivLogoContainer.setVisibility(View.GONE);//隐藏logo

    }

    private void openService(
            LifecycleOwner owner, View it) {
        // The owner's activity hosts the navigation, and the stored route string is handed to
        // ToWebViewUtils with a new MainModel.
        ToWebViewUtils.handleRoute(((Fragment) owner).getActivity(), new MainModel(), serviceRouter);
    }

    private void revealSearch(String s) {
        // 快报 - 淡出
        binding.tvTitle.animate().alpha(0.0f);
        // Only the logo fade has an end listener, so hiding both views waits for it; postValue
        // delivers the signal back to the observer on the main thread.
        binding.ivLogoContainer.animate().alpha(0.0f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                logoHiddenData.postValue("1");
            }
        });//启动动画
        // LOGO - 淡出 完成后 隐藏LOGO

        // 搜索框 - 淡入
        binding.searchButton.animate().alpha(1.0f);

        //服务商按钮
        if (null == serviceRouter || serviceRouter.isEmpty()) {
            // 没有值不显示
            binding.exclusiveCustomerService.setVisibility(View.GONE);
        } else {
            // 如果配置有值则显示
            binding.exclusiveCustomerService.setVisibility(View.VISIBLE);
            binding.exclusiveCustomerService.animate().alpha(1.0f);
        }
    }

    /**
     * 发出显示搜索框的信号
     */
    private void postLogoShown() {
        this.logoShownData.postValue("1");
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        binding.exclusiveCustomerService.setOnClickListener(
                v -> openService(owner, v));

        // Observers are bound to the owner, so a signal posted while it is not active is delivered
        // once it becomes active again.
        logoShownData.observe(owner, (Observer<String>) s -> revealSearch(s));
        logoHiddenData.observe(owner, (Observer<String>) s -> hideLogo(s));
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        // Each resume schedules the reveal again, so returning to the page replays the fades;
        // since they target fixed alphas, a repeat leaves the same end state.
        binding.searchButton.postDelayed(() -> postLogoShown(), 3000);//在button延迟三秒运行postLogoShown
    }
}
