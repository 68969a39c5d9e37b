/*
 * Wraps one greenDAO session over the app's local SQLite database, reached through a lazily
 * created singleton, and offers reads and writes for three tables: search history, user info and
 * stream types. The first getInstance call opens the database for writing and builds the session
 * that every later method shares. Search history is read newest first, capped in size, and
 * setSearchHistory refreshes an entry with the same content instead of adding another. Stream
 * types are saved by clearing the table and writing the whole list again, while user info is
 * written by key with insert-or-replace or update.
 */
package com.pelvivel.shengka.video.module.db;

import android.text.TextUtils;

import com.pelvivel.shengka.video.LwVideoApp;
import com.pelvivel.shengka.video.module.db.entry.DaoMaster;
import com.pelvivel.shengka.video.module.db.entry.DaoSession;
import com.pelvivel.shengka.video.module.db.entry.SteamType;
import com.pelvivel.shengka.video.module.db.entry.SteamTypeDao;
import com.pelvivel.shengka.video.module.db.entry.UserInfo;
import com.pelvivel.shengka.video.module.db.entry.UserInfoDao;
import com.pelvivel.shengka.video.module.search.model.entity.SearchHistoryEntity;
import com.pelvivel.shengka.video.module.search.model.entity.SearchHistoryEntityDao;
import com.pelvivel.shengka.video.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Desc: GreenDao数据库功能管理类
 */

public class GreenDaoManager {
    /**
     * Volatile so that a thread which sees a non-null instance in the unlocked check also sees the
     * manager's fields fully set.
     */
    private static volatile GreenDaoManager instance;//单利引用
    private DaoMaster mDaoMaster;
    private DaoSession mDaoNewSession;

    public static GreenDaoManager getInstance() {
        if (instance == null) {
            synchronized (GreenDaoManager.class) {
                // Checked again under the lock so two threads that both passed the first check
                // still create only one manager.
                if (instance == null) {
                    instance = new GreenDaoManager();
                }
            }
        }
        return instance;
    }

    private GreenDaoManager() {
        if (instance == null) {
            // getWritableDatabase creates or opens shengka_video.db right here, on whichever
            // thread first calls getInstance.
            DaoMaster.OpenHelper openHelper = new UpgradeSQLiteOpenHelper(LwVideoApp.getContext(), "shengka_video.db", null);
            mDaoMaster = new DaoMaster(openHelper.getWritableDatabase());
            mDaoNewSession = mDaoMaster.newSession();
        }
    }

    public List<SearchHistoryEntity> getSearchHistory() {
        QueryBuilder<SearchHistoryEntity> searchHistoryEntityQueryBuilder = mDaoNewSession.getSearchHistoryEntityDao().queryBuilder();
        // Only rows with an id are kept, and descending Time puts the most recent search first.
        List<SearchHistoryEntity> list = searchHistoryEntityQueryBuilder.where(SearchHistoryEntityDao.Properties.Id.isNotNull())
                .orderDesc(SearchHistoryEntityDao.Properties.Time)
                .list();
        return list;
    }

    /**
     * If a stored entry has the same content, only its Time is taken from the new entry and it is
     * written back, and the method returns before the size cap is checked. Otherwise the new entry
     * is stored and then the cap is applied.
     */
    public void setSearchHistory(SearchHistoryEntity searchHistory) {
        List<SearchHistoryEntity> searchHistorys = getSearchHistory();
        if (!CollectionUtils.isEmpty(searchHistorys)) {
            for (SearchHistoryEntity searchHistoryEntity : searchHistorys
                    ) {
                if (searchHistoryEntity.getContent().equals(searchHistory.getContent())) {
                    searchHistoryEntity.setTime(searchHistory.getTime());
                    mDaoNewSession.getSearchHistoryEntityDao().insertOrReplaceInTx(searchHistoryEntity);
                    return;
                }
            }
        }

        mDaoNewSession.getSearchHistoryEntityDao().insertOrReplaceInTx(searchHistory);

        mDaoNewSession.getSearchHistoryEntityDao().insertOrReplaceInTx(searchHistory);

        // Caps the history at 10 rows. Once the count passes 10, the row with the oldest Time
        // is deleted.
        if (mDaoNewSession.getSearchHistoryEntityDao().count() > 10) {
            // Ascending Time with limit 1 fetches only the oldest row; a count above 10 means the
            // table is not empty, so get(0) finds a row.
            List<SearchHistoryEntity> searchHistoryEntities = mDaoNewSession.getSearchHistoryEntityDao().queryBuilder()
                    .orderAsc(SearchHistoryEntityDao.Properties.Time)
                    .limit(1)
                    .list();
            SearchHistoryEntity searchHistoryEntity = searchHistoryEntities.get(0);
            // One row is removed per call, so a table that reached 11 rows drops back to 10.
            mDaoNewSession.getSearchHistoryEntityDao().delete(searchHistoryEntity);
        }
    }


    /**
     * Deletes the row whose key matches the given entity.
     */
    public void delSearchHistory(SearchHistoryEntity searchHistory) {
        mDaoNewSession.getSearchHistoryEntityDao().delete(searchHistory);
    }

    public void delSearchHistory() {
        // Clears every search history row.
        mDaoNewSession.getSearchHistoryEntityDao().deleteAll();
    }


    /**
     * 添加用户信息到本地数据库
     *
     * @param userInfo
     */
    public void addUserInfo(UserInfo userInfo) {
        // insertOrReplace overwrites any stored row with the same key, so saving a known user
        // updates it in place; null is ignored.
        if (userInfo != null) {
            mDaoNewSession.getUserInfoDao()
                    .insertOrReplace(userInfo);
        }
    }

    /**
     * 添加用户信息集合到本地数据库
     *
     * @param userInfos
     */
    public void addUserInfoList(List<UserInfo> userInfos) {
        if (userInfos != null && userInfos.size() > 0) {
            // The whole list is written in one transaction; null or empty input does nothing.
            mDaoNewSession.getUserInfoDao()
                    .insertOrReplaceInTx(userInfos);
        }
    }

    /**
     * 更新用户信息到本地数据库
     *
     * @param userInfo
     */
    public void updateUserInfo(UserInfo userInfo) {
        if (userInfo != null) {
            // update writes over the row matching this entity's key; null is ignored.
            mDaoNewSession.getUserInfoDao()
                    .update(userInfo);
        }
    }

    public UserInfo getUserInfoById(String id) {
        // A null or empty id returns null without querying.
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        QueryBuilder<UserInfo> query = mDaoNewSession.getUserInfoDao().queryBuilder();
        if (query == null) {
            return null;
        }
        query.where(UserInfoDao.Properties.Id.eq(id));
        // These are static QueryBuilder flags, so setting them turns on SQL and value logging for
        // every later query, not just this one.
        query.LOG_SQL = true;
        query.LOG_VALUES = true;

        List<UserInfo> userInfos = query.list();
        if (CollectionUtils.isEmpty(userInfos)) {
            return null;
        }

        // Returns the first match whose id is non-empty, or null if none is.
        for (UserInfo userInfo : userInfos) {
            if (!TextUtils.isEmpty(userInfo.getId())) {
                // 取第一个有效的数据
                return userInfo;
            }
        }
        return null;
    }


    //获取所有类型
    public List<SteamType> getStreamTyps() {
        return mDaoNewSession.getSteamTypeDao().loadAll();
    }

    //获取所有可二选一的类型
    public List<SteamType> getsSubscriptionStreamType() {
        QueryBuilder<SteamType> steamTypeQueryBuilder = mDaoNewSession.getSteamTypeDao()
                .queryBuilder();

        return steamTypeQueryBuilder.where(SteamTypeDao.Properties.StreamGroup.eq(0))
                .list();
    }

    //获取所有不可二选一的类型
    public List<SteamType> getUnSubscriptionStreamType() {
        QueryBuilder<SteamType> steamTypeQueryBuilder = mDaoNewSession.getSteamTypeDao().queryBuilder();
        return steamTypeQueryBuilder.where(SteamTypeDao.Properties.StreamGroup
                .eq(1))
                .list();

    }

    //设置类型
    public void setStreamTpye(List<SteamType> streamTpyes) {
        // Clearing first means the table ends with exactly the given list, dropping any type not
        // in it.
        mDaoNewSession.getSteamTypeDao().deleteAll();
        mDaoNewSession.getSteamTypeDao().insertOrReplaceInTx(streamTpyes);

    }

    //获取不可编辑的项目的个数
    public long getNoCanEditTypeCount() {
        QueryBuilder<SteamType> steamTypeQueryBuilder = mDaoNewSession.getSteamTypeDao().queryBuilder();
        long count = steamTypeQueryBuilder.where(SteamTypeDao.Properties.IsEdit
                .eq(1))
                .count();
        return count;
    }

    /**
     * Each incoming item that equals a stored type, by SteamType.equals, takes over that stored
     * item's StreamGroup and Sort before the incoming list replaces the whole table.
     */
    public void updateStreamType(List<SteamType> datas) {
        List<SteamType> newSteamTypes = new ArrayList<>();
        List<SteamType> streamTyps = getStreamTyps();
        for (SteamType steamType : streamTyps
                ) {
            for (SteamType data : datas
                    ) {
                if (steamType.equals(data)) {
                    data.setStreamGroup(steamType.getStreamGroup());
                    data.setSort(steamType.getSort());
                    newSteamTypes.add(data);
                } else {
                    newSteamTypes.add(data);
                }

            }
        }
        setStreamTpye(datas);
    }


}
