/*
 * Pairs view and model for channel management. The model loads one ChannelManagerBean of category
 * information and adds a category to the user's list by string id. The view receives the category
 * lists and a back() call.
 */
package com.pelvivel.shengka.video.module.channel.contract;

import com.agile.frame.mvp.IModel;
import com.agile.frame.mvp.IView;
import com.pelvivel.shengka.video.module.channel.model.bean.ChannelBean;
import com.pelvivel.shengka.video.module.channel.model.bean.ChannelManagerBean;
import com.pelvivel.shengka.video.module.search.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public class ChannelManagerActivityContract {
    public interface View extends IView {
        /**
         * Both lists arrive in one call: the user's categories first, all categories second.
         */
        void setChannelList(List<ChannelBean> myCategoryList,List<ChannelBean> allCategoryList);

        void back();
    }

    public interface Model extends IModel {

        /**
         * 分类频道管理信息
         */
        Observable<BaseResponse<ChannelManagerBean>> requestCategoryRecList();

        /**
         * 添加我的分类
         */
        Observable<BaseResponse<Object>> requestAddMyCategory(String id);
    }
}
