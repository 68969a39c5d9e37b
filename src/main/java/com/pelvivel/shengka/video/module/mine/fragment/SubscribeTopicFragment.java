/*
 * Shows the logged-in user's subscribed topics as a paged list, with an empty-state view when the
 * list has no items. The first page loads on setup if the user is logged in. Further pages load
 * when the list is scrolled to its bottom and comes to rest. An event-bus message can reload the
 * list from page 1. Every request result goes through one callback that replaces or appends to a
 * list shared with the adapter, then updates the empty view.
 */
package com.pelvivel.shengka.video.module.mine.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.base.AppBaseFragment;
import com.pelvivel.shengka.video.base.http.callback.LwCallback;
import com.pelvivel.shengka.video.base.http.response.BaseResponse;
import com.pelvivel.shengka.video.module.business.LwRequest;
import com.pelvivel.shengka.video.module.mine.UserInfoUtils;
import com.pelvivel.shengka.video.module.mine.adapter.SubscribeTopicAdapter;
import com.pelvivel.shengka.video.module.mine.model.RefreshTopicVideoEvent;
import com.pelvivel.shengka.video.module.mine.model.SubscribeTopicData;
import com.pelvivel.shengka.video.utils.CollectionUtils;
import com.pelvivel.shengka.video.utils.JsonUtils;
import com.pelvivel.shengka.video.utils.LogUtils;
import com.pelvivel.shengka.video.utils.ToastUtils;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class SubscribeTopicFragment extends AppBaseFragment {

  @BindView(R.id.subscribe_topic_list)
  RecyclerView workRecycler;
  @BindView(R.id.subscribe_topic_empty)
  ConstraintLayout emptyView;

  /**
   * The adapter was given this same list instance. Changes here followed by notifyDataSetChanged
   * update the screen, and assigning a new list to this field would detach it from the adapter.
   */
  private ArrayList<SubscribeTopicData> subscribeList;
  /**
   * Holds the next page to request. It is reset to 1 by a pull-down and advanced only when a page
   * returns items.
   */
  private int pageCount;
  private boolean isPullDown = false;
  /**
   * Blocks further scroll-triggered loads while one is pending. Both callbacks clear it.
   */
  private boolean isLoadingMore = false;

  @Override protected void setupView(View rootView, @Nullable Bundle savedInstanceState) {
    initViews();
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_subscribe_topic;
  }

  private void initViews() {
    subscribeList = new ArrayList<>();
    SubscribeTopicAdapter subscribeTopicAdapter = new SubscribeTopicAdapter(getContext(), subscribeList);
    workRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
    workRecycler.setAdapter(subscribeTopicAdapter);
    //添加滚动监听
    workRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // A load-more starts only when scrolling stops, at least one row exists, the list cannot
        // scroll further down, and no load-more is pending. An empty list therefore never triggers
        // one.
        if (newState == RecyclerView.SCROLL_STATE_IDLE
            && recyclerView.getChildCount() > 0
            && !recyclerView.canScrollVertically(1) && !isLoadingMore) {
          requestSubscribeList(false);
          isLoadingMore = true;
        }
      }
    });

    // When logged out, no request is sent and the empty view is shown straight away.
    if (UserInfoUtils.isLogin()) {
      requestSubscribeList(true);
    } else {
      showEmpty();
    }
  }

  /**
   * The parameter hides the field of the same name. true restarts at page 1 and replaces the list,
   * while false requests pageCount and appends.
   */
  private void requestSubscribeList(final boolean isPullDown) {
    if (isPullDown) {
      pageCount = 1;
    }
    LwRequest.subscribeTopicList(pageCount, new LwCallback<BaseResponse>() {
      @Override
      public void onSuccess(BaseResponse response) {
        LogUtils.d(TAG, "subscribe result:" + JsonUtils.encode(response));
        if (response != null) {
          // Only code "0" changes the list. Any other code leaves it as it was but still refreshes
          // the empty view below.
          if (TextUtils.equals(response.getCode(), "0")) {
            if (response.getData() != null && !response.getData().isJsonNull()) {
              ArrayList<SubscribeTopicData> topicDataList =
                  JsonUtils.jsonToArrayList(response.getData().toString(), SubscribeTopicData.class);
              // After a pull-down returns 10 items, the list holds those 10 and pageCount goes
              // from 1 to 2. If the next load-more for page 2 comes back empty, nothing is
              // appended and pageCount stays 2, so the next scroll asks for page 2 again.
              if (!CollectionUtils.isEmpty(topicDataList)) {
                if (isPullDown) {
                  subscribeList.clear();
                  subscribeList.addAll(topicDataList);
                } else {
                  subscribeList.addAll(topicDataList);
                }
                pageCount++;
              } else if (isPullDown) {
                subscribeList.clear();
              }
            } else {
              if (isPullDown) {
                subscribeList.clear();
              }
            }
            // The view may already be unbound when a late response arrives. In that case the list
            // is still updated, but no refresh is attempted.
            if (workRecycler != null) {
              workRecycler.getAdapter().notifyDataSetChanged();
            }
          }
          // Runs for every non-null response, whatever its code.
          showEmpty();
        } else {
          ToastUtils.showSmallToast(getString(R.string.data_loading_failed));
        }

        if (isLoadingMore) {
          isLoadingMore = false;
        }
      }

      @Override
      public void onFailure(String msg) {
        LogUtils.e(TAG, "subscribe error:" + msg);
        // Clearing the flag lets the user retry by scrolling to the bottom again.
        isLoadingMore = false;
        ToastUtils.showSmallToast(getString(R.string.data_loading_failed));
        showEmpty();
      }
    });
  }

  /**
   * The empty view follows the adapter's item count: it is visible at 0 and gone otherwise. The
   * null check covers responses that arrive after unbind.
   */
  private void showEmpty() {
    if (workRecycler != null) {
      emptyView.setVisibility(workRecycler.getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * Delivered on the main thread, so the list and views can be touched directly.
   */
  @Subscriber(mode = ThreadMode.MAIN)
  public void onMsg(RefreshTopicVideoEvent refreshTopicVideoEvent) {
    LogUtils.d(TAG, "------refreshVideoEvent-------");
    // Reloads from page 1 only while this fragment is visible to the user and the event's action
    // is "topic".
    if (getUserVisibleHint() && TextUtils.equals("topic", refreshTopicVideoEvent.action)) {
      requestSubscribeList(true);
    }
  }

}
