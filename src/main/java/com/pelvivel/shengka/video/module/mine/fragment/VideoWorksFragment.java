/*
 * Shows a three-column grid of video works, loaded page by page from LwRequest.workVideoList into
 * workList, which the adapter renders directly. In own mode, when the user is logged in, the first
 * page loads as the view is set up. Otherwise the grid starts empty and loads only when a
 * RefreshAuthorVideoEvent supplies an author id while the fragment is resumed. Scrolling to the
 * bottom requests the next page, guarded by isLoadingMore, and a RefreshTopicVideoEvent with
 * action "works" reloads own works from page one. Tapping an item opens its detail screen and logs
 * a statistics click.
 */
package com.pelvivel.shengka.video.module.mine.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.base.AppBaseFragment;
import com.pelvivel.shengka.video.base.http.callback.LwCallback;
import com.pelvivel.shengka.video.base.http.response.BaseResponse;
import com.pelvivel.shengka.video.module.business.LwRequest;
import com.pelvivel.shengka.video.module.home.activity.VideoDetailActivity;
import com.pelvivel.shengka.video.module.mine.UserInfoUtils;
import com.pelvivel.shengka.video.module.mine.adapter.WorkVideoAdapter;
import com.pelvivel.shengka.video.module.mine.model.RefreshAuthorVideoEvent;
import com.pelvivel.shengka.video.module.mine.model.RefreshTopicVideoEvent;
import com.pelvivel.shengka.video.module.mine.model.VideoWorkData;
import com.pelvivel.shengka.video.utils.CollectionUtils;
import com.pelvivel.shengka.video.utils.JsonUtils;
import com.pelvivel.shengka.video.utils.LogUtils;
import com.pelvivel.shengka.video.utils.RouteUtils;
import com.pelvivel.shengka.video.utils.ToastUtils;
import com.sk.niustatistic.NiuBuriedManager;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * @Description 视频作品列表
 */
public class VideoWorksFragment extends AppBaseFragment {

  @BindView(R.id.work_video_list)
  RecyclerView workRecycler;
  @BindView(R.id.work_video_empty)
  ConstraintLayout emptyView;

  /**
   * Shared with the adapter: the list is changed in place and the adapter is then told to redraw,
   * so replacing the list after initViews would detach it from the grid.
   */
  private ArrayList<VideoWorkData> workList;
  /**
   * Next page to request: it starts at 1, is reset to 1 on a pull-down and advances only when a
   * page returns items.
   */
  private int pageCount = 1;
  private boolean isPullDown = false, isMine = false;
  /**
   * Author whose works are shown outside own mode; it is set only by RefreshAuthorVideoEvent and
   * is also reported in click statistics.
   */
  private String userId = "";
  /**
   * True from a scroll-triggered request until its callback returns, so reaching the bottom again
   * does not start a duplicate request.
   */
  private boolean isLoadingMore = false;

  @Override
  protected void setupView(View view, @Nullable Bundle savedInstanceState) {
    initViews();
  }

  /**
   * Must be called before the view is set up, because initViews reads isMine to decide whether to
   * load at once.
   */
  public void setPullDownAndMine(boolean isPull, boolean isMine) {
    this.isPullDown = isPull;
    this.isMine = isMine;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_video_works;
  }

  private void initViews() {
    workList = new ArrayList<>();
    WorkVideoAdapter workVideoAdapter = new WorkVideoAdapter(getContext(), workList);
    workRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
    workRecycler.setAdapter(workVideoAdapter);
    workRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Only an idle list with children is checked, so a fling in progress or an empty grid
        // never triggers paging.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.getChildCount() > 0) {
          // canScrollVertically(1) turns false once no content remains below, meaning the last row
          // is fully shown.
          boolean isToButtom = !recyclerView.canScrollVertically(1);
          if (isToButtom && !isLoadingMore) {
            requestWorkList(false);
            isLoadingMore = true;
          }
        }
      }
    });

    if (isMine && UserInfoUtils.isLogin()) {
      userId = "";
      requestWorkList(true);
    } else {
      showEmpty();
    }
    // A tap opens VideoDetailActivity with the item id under the key videoId, then records a click
    // built by createClickEvent.
    workVideoAdapter.setOnItemClick((view, position, data) -> {
      Bundle bundle = new Bundle();
      bundle.putString("videoId", data.getId());
      RouteUtils.goToActivity(getContext(), VideoDetailActivity.class, bundle);
      //点击入口 统计
      NiuBuriedManager.getInstance()
          .trackClickEvent("publish_cate_video_enter_click",
              "\u70b9\u51fb\u4f5c\u54c1\u5185\u7684\u89c6\u9891\u5165\u53e3", createClickEvent(data));
    });
  }

  /**
   * Builds the statistics payload for a tapped item. other_user_id is added only when viewing
   * another author, using the last id received by event. On a JSON error the trace is printed and
   * the partly filled object is still returned.
   */
  private JSONObject createClickEvent(VideoWorkData data) {
    JSONObject object = new JSONObject();
    try {
      if (!isMine) {
        object.put("other_user_id", userId);
      }
      object.put("content_id", data.getId());
      object.put("content_title", data.getTitle());
      object.put("content_cate_id", data.getContentCategoryCode());
      object.put("content_cate_name", data.getContentCategoryName());
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return object;
  }


  private void requestWorkList(boolean isPullDown) {
    // A pull-down always restarts at page 1; a scroll load reuses the current pageCount.
    if (isPullDown) {
      pageCount = 1;
    }
    // Own works are requested with an empty id and another author's with userId. The callback
    // reads isPullDown from this parameter, not from the field.
    LwRequest.workVideoList(isMine ? "" : userId, pageCount, new LwCallback<BaseResponse>() {
      @Override
      public void onSuccess(BaseResponse result) {
        LogUtils.d(TAG, "works result:" + JsonUtils.encode(result));
        // A null result shows a toast and leaves the list unchanged. A non-zero code also leaves
        // the list unchanged but still updates the empty view.
        if (result != null) {
          if (TextUtils.equals(result.getCode(), "0")) {
            if (result.getData() != null && !result.getData().isJsonNull()) {
              ArrayList<VideoWorkData> worksList =
                  JsonUtils.jsonToArrayList(result.getData().toString(), VideoWorkData.class);
              // An empty page leaves pageCount unchanged, so the next scroll asks for the same page
              // again; on a pull-down it also empties the list.
              if (!CollectionUtils.isEmpty(worksList)) {

                // Example: after pages 1 and 2 have loaded, pageCount is 3. A pull-down resets it
                // to 1, replaces the list with page 1 and then sets pageCount to 2.
                if (isPullDown) {
                  workList.clear();
                  workList.addAll(worksList);
                } else {
                  workList.addAll(worksList);
                }
                pageCount++;
              } else if (isPullDown) {
                workList.clear();
              }
            } else {
              // A response with no data empties the list on a pull-down, so switching to an author
              // without works does not keep the previous author's items.
              if (isPullDown) {
                workList.clear();
              }
            }

            // workRecycler is null once the view has been unbound, so a callback arriving late
            // skips the redraw.
            if (workRecycler != null)
              workRecycler.getAdapter().notifyDataSetChanged();
          }
          showEmpty();
        } else {
          ToastUtils.showSmallToast(getString(R.string.data_loading_failed));
        }
        // Cleared after every response, including an empty page, so the next scroll to the bottom
        // can retry.
        if (isLoadingMore) {
          isLoadingMore = false;
        }
      }

      @Override
      public void onFailure(String msg) {
        LogUtils.e(TAG, "work error:" + msg);
        // On failure the list keeps its current items; only the flag, a toast and the empty view
        // are updated.
        isLoadingMore = false;
        ToastUtils.showSmallToast(getString(R.string.data_loading_failed));
        showEmpty();
      }
    });

  }

  /**
   * des:接受作者切换的事件
   **/
  @Subscriber(mode = ThreadMode.MAIN)
  public void onMsg(RefreshAuthorVideoEvent event) {
    LogUtils.d(TAG, TAG + "----video changed -------" + event.action +
            " isResume:" + isResumed() +
            " isMine:" + isMine + " userId:" + event.action);
    // Only a resumed fragment showing another author reacts. It switches userId and reloads from
    // page one, so the new author's list replaces the old one instead of being appended.
    if (isResumed() && !isMine) {
      userId = event.action;
      requestWorkList(true);
    }
  }

  /**
   * The empty view shows whenever the adapter has no items; the null check avoids touching views
   * after unbinding.
   */
  private void showEmpty() {
    if (workRecycler != null)
      emptyView.setVisibility(workRecycler.getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE);
  }


  /**
   * des:接受作品列表刷新的通知
   **/
  @Subscriber(mode = ThreadMode.MAIN)
  public void onMsg(RefreshTopicVideoEvent refreshVideoEvent) {
    LogUtils.d(TAG, "------refreshVideoEvent-------");
    // Reloads only while this fragment is marked visible to the user, and only for own works with
    // the "works" action.
    boolean currentPageSelected = getUserVisibleHint();
    if (currentPageSelected && isMine && TextUtils.equals("works", refreshVideoEvent.action)) {
      requestWorkList(true);
    }
  }

}
