/*
 * Groups the pieces of a home screen payload in one mutable holder: a list of RoomBean entries,
 * banners, index pages, a StudentListBean, a single HomeToyGroups and a list of them, plus a total
 * count. Each getter hands back the stored reference and each setter replaces it, with no copying
 * or checks, so callers share these lists with whoever set them.
 */
package cn.norletor.game.bean.home;

import cn.norletor.game.bean.BannerInfo;
import cn.norletor.game.bean.IndexPageBean;
import cn.norletor.game.bean.RoomBean;
import cn.norletor.game.bean.StudentListBean;

import java.util.List;

public class HomeContent {

    private List<RoomBean> allToys;
    private List<BannerInfo.NewBannerBean> banners;
    private List<IndexPageBean> homePages;
    private StudentListBean students;
    private HomeToyGroups toyGroups;
    private List<HomeToyGroups> toyGroupsList;
    /**
     * Boxed Integer, so it stays null until set rather than defaulting to 0; it is stored as given
     * and not computed from the size of allToys.
     */
    private Integer toyTotal;

    public List<RoomBean> getAllToys() {
        return allToys;
    }

    public List<BannerInfo.NewBannerBean> getBanners() {
        return banners;
    }

    public List<IndexPageBean> getHomePages() {
        return homePages;
    }

    public StudentListBean getStudents() {
        return students;
    }

    public HomeToyGroups getToyGroups() {
        return toyGroups;
    }

    public List<HomeToyGroups> getToyGroupsList() {
        return toyGroupsList;
    }

    public Integer getToyTotal() {
        return toyTotal;
    }

    public void setAllToys(List<RoomBean> allToys) {
        this.allToys = allToys;
    }

    public void setBanners(List<BannerInfo.NewBannerBean> banners) {
        this.banners = banners;
    }

    public void setHomePages(List<IndexPageBean> homePages) {
        this.homePages = homePages;
    }

    public void setStudents(StudentListBean students) {
        this.students = students;
    }

    public void setToyGroups(HomeToyGroups toyGroups) {
        this.toyGroups = toyGroups;
    }

    public void setToyGroupsList(List<HomeToyGroups> toyGroupsList) {
        this.toyGroupsList = toyGroupsList;
    }

    public void setToyTotal(Integer toyTotal) {
        this.toyTotal = toyTotal;
    }

}
