/*
 * Declares the home module's data calls. They cover banners, recommendations, search, notices,
 * categories, feeds, user profiles and follows, app configuration and other home-screen content.
 * Each call hands its result to a callback instead of returning it, and the callback is always the
 * last parameter. Three callback kinds are used: SYDialogCallback, SYStringCallback and
 * StringCallback.
 */
package cn.norletor.game.model;

import cn.norletor.game.model.callback.SYDialogCallback;
import cn.norletor.game.model.callback.SYStringCallback;
import cn.norletor.game.model.callback.StringCallback;

/**
 * [首页]模块数据接口
 */
public interface IMainModel {


    void fetchHomeBanner(SYDialogCallback callback);

    /**
     * Along with fetchUserProfile, this uses a plain StringCallback rather than one of the
     * SY-prefixed kinds.
     */
    void fetchHomeRecommend(StringCallback callback);

    void searchHome(String type,SYDialogCallback callback);

    /**
     * 通知
     * @param callback 调用回调
     */
    void fetchHomeNotice(SYStringCallback callback);

    /**
     * 首页分类
     * @param callback 调用回调
     */
    void fetchHomeCategories(SYStringCallback callback);

    /**
     *  首页分类列表
     * @param callback 调用回调
     */
    void fetchHomeByTag(String id, SYStringCallback callback);

    /**
     * 我的页面
     * @param callback 调用回调
     */
    void fetchUserHome(long page, SYDialogCallback callback);

    /**
     * 关注用户
     * @param callback 调用回调
     */
    void followUser(long targetUserId, SYDialogCallback callback);



    void fetchHomeFeed(SYDialogCallback callback);

    void fetchHomeActivities(SYDialogCallback callback);


    /**
     * 全网热门
     * @param callback 调用回调
     */
    void fetchHomeHot(SYStringCallback callback);

    /**
     * 用户个人资料
     * @param callback 调用回调
     */
    void fetchUserProfile(long userId, StringCallback callback);


    void fetchAppConfig(SYStringCallback callback);

    /**
     * The pay argument is passed as a String, not a number.
     */
    void joinPkActivity(String pay, SYDialogCallback callback);

    void fetchHomeTabs(SYDialogCallback callback);

    void fetchStartupAd(SYDialogCallback callback);

    void fetchHomePopup(SYStringCallback callback);

    void fetchMainMenu(SYStringCallback callback);

    void fetchHomeSearchHints(SYStringCallback callback);

    void fetchOnlineCount(SYStringCallback callback);

    void fetchHomeBadge(SYStringCallback callback);

    void fetchHomeSummary(SYDialogCallback callback);

    void fetchHomeRooms(SYStringCallback callback);

    void fetchHomeSlides(SYStringCallback callback);

    void fetchHomeMessages(SYStringCallback callback);

    void reportHomeEvent(String id, SYDialogCallback callback);

    /**
     * Takes the user id as a long, while reportHomeEvent takes its id as a String.
     */
    void fetchUserFollowers(long id, SYStringCallback callback);

    void fetchHomeLayout(SYStringCallback callback);

    void queryHomeItems(String query, SYDialogCallback callback);

    /**
     * Takes the same long user id as fetchUserProfile but reports through SYDialogCallback instead
     * of StringCallback.
     */
    void fetchUserDetail(long userId, SYDialogCallback callback);

    void fetchHomeGuide(SYStringCallback callback);
}
