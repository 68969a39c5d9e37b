/*
 * Gives the topic search fragment one view callback that receives results and a refresh flag. Its
 * model interface is empty, and its component supplies SearchResultActivityModel.
 */
package com.pelvivel.shengka.video.module.search.contract;

import com.agile.frame.mvp.IModel;
import com.agile.frame.mvp.IView;
import com.pelvivel.shengka.video.module.search.model.entity.SearchResponseEntity;

import java.util.List;

/**
 * ================================================
 * 提供View和Model页面条约接口
 * <p>
 * ================================================
 */
public  class SearchTopicFragmentContract {
    public interface View extends IView {
        void setSearchByLabel(List<SearchResponseEntity> data, boolean isRefresh);
    }

    public interface Model extends IModel {

    }
}
