/*
 * Shows the user's follow list as a paged, selectable list with a search box. On confirm it posts
 * the checked friends as a SelectedFriendEvent over the event bus and closes. Pull-to-refresh,
 * load-more and every change to the search text each send a request, and all of the answers land
 * in the single followCallBack. Before each request the caller sets isPullDown, while pageCount
 * tracks the next page; together they let the callback decide whether to replace or append rows
 * and when to advance the page. The adapter's selections are read only when the confirm button is
 * tapped.
 */
package com.pelvivel.shengka.video.module.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.agile.frame.integration.EventBusManager;
import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.headerview.RefreshHeaderView;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.base.AppBaseActivity;
import com.pelvivel.shengka.video.base.http.callback.LwCallback;
import com.pelvivel.shengka.video.base.http.response.BaseResponse;
import com.pelvivel.shengka.video.module.business.LwRequest;
import com.pelvivel.shengka.video.module.mine.adapter.ChatFriendAdapter;
import com.pelvivel.shengka.video.module.mine.model.FollowFriendData;
import com.pelvivel.shengka.video.module.mine.model.SelectedFriendEvent;
import com.pelvivel.shengka.video.utils.CollectionUtils;
import com.pelvivel.shengka.video.utils.JsonUtils;
import com.pelvivel.shengka.video.utils.LogUtils;
import com.pelvivel.shengka.video.utils.ToastUtils;

import java.util.ArrayList;

public class ChatFriendActivity extends AppBaseActivity {

	@BindView(R.id.title_bar_back)
	ImageView back;
	@BindView(R.id.title_bar_title)
	TextView titleTxt;
	@BindView(R.id.title_bar_edit)
	TextView editTxt;
	@BindView(R.id.chat_friend_refresh)
	XRefreshView xRefreshView;
	@BindView(R.id.chat_friend_list)
	RecyclerView chatFriendRecycler;
	@BindView(R.id.chat_friend_empty)
	ConstraintLayout emptyView;
	@BindView(R.id.search_chat_friend)
	EditText searchEdit;

	/**
	 * Next page to request. It starts at 1, a pull-down request resets it to 1, and it rises by
	 * one only after a non-empty page arrives.
	 */
	private int pageCount = 1;
	/**
	 * Tells the shared callback whether the latest list or search request replaces the list or
	 * appends to it, since the response itself does not say.
	 */
	private boolean isPullDown;
	/**
	 * Backing rows handed to the adapter at construction. The callback clears or extends this list
	 * in place and then calls notifyDataSetChanged; the list itself is never replaced.
	 */
	private ArrayList<FollowFriendData> chatFriendList;
	private ChatFriendAdapter chatFriendAdapter;

	@Override
	public int initView(@Nullable Bundle savedInstanceState) {
		return R.layout.activity_chat_friend;
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		initImmersionBar(false);
		initView();
	}

	private void initView() {
		titleTxt.setText("@好友");
		editTxt.setVisibility(View.VISIBLE);
		// The title bar's right-hand text serves as the confirm button handled in onViewClick.
		editTxt.setText(R.string.black_dialog_confirm);
		chatFriendList = new ArrayList<>();
		// Turns on both pull-down refresh and pull-up load-more. Load-more stays available after a
		// load has completed, so reaching the end of the list does not disable it.
		xRefreshView.setPullLoadEnable(true);
		xRefreshView.enableReleaseToLoadMore(true);
		xRefreshView.enableRecyclerViewPullUp(true);
		xRefreshView.enablePullUpWhenLoadCompleted(true);
		xRefreshView.setPullRefreshEnable(true);
		xRefreshView.setMoveHeadWhenDisablePullRefresh(false);
		RefreshHeaderView refreshHeaderView = new RefreshHeaderView(this);
		xRefreshView.setCustomHeaderView(refreshHeaderView);

		chatFriendAdapter = new ChatFriendAdapter(this, chatFriendList);
		chatFriendRecycler.setLayoutManager(new LinearLayoutManager(this));
		chatFriendRecycler.setAdapter(chatFriendAdapter);

		// Refresh restarts at page 1 and replaces the rows; load-more asks for the current
		// pageCount and appends.
		xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
			@Override
			public void onRefresh(boolean isPullDown) {
				requestFollowList(true);
			}

			@Override
			public void onLoadMore(boolean isSilence) {
				requestFollowList(false);
				// This logs the page that was just requested, because pageCount only advances
				// inside the callback.
				LogUtils.d(TAG, "pageCount:" + pageCount);
			}
		});

		// Every text change sends its own request; nothing here delays or merges them.
		searchEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Emptying the search box reloads page 1 of the full list rather than searching
				// for an empty string. Search results replace the list.
				if (TextUtils.isEmpty(s)) {
					requestFollowList(true);
				} else {
					isPullDown = true;
					// Search answers go to the same callback and, being flagged as pull-down,
					// replace the rows and clear the selections.
					LwRequest.searchFollowFriend(s.toString(), followCallBack);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		// First load on opening: page 1, replacing the still-empty list.
		requestFollowList(true);
		// The adapter goes into edit state at once, and nothing in this class turns it off.
		onSwitchEdit(true);
	}

	/**
	 * Stores the mode for the shared callback before sending. A pull-down resets to page 1;
	 * otherwise the current pageCount is sent, so after two loaded pages it asks for page 3.
	 */
	private void requestFollowList(boolean pullDown) {
		isPullDown = pullDown;
		if (pullDown) {
			pageCount = 1;
		}
		LwRequest.followFriendList(pageCount, 0, followCallBack);
	}

	private void onSwitchEdit(boolean isEditState) {
		chatFriendAdapter.setEdit(isEditState);
	}

	/**
	 * Stops whichever indicator is running after any reply. The null check matters because unbind
	 * clears xRefreshView while a request may still be outstanding.
	 */
	private void stopRefreshLoad() {
		if (xRefreshView != null) {
			if (xRefreshView.mPullRefreshing) {
				xRefreshView.stopRefresh();
			}
			if (!xRefreshView.isStopLoadMore()) {
				xRefreshView.stopLoadMore();
			}
		}
	}

	/**
	 * The empty view is shown exactly when the adapter has no rows.
	 */
	private void showEmpty() {
		if (chatFriendAdapter != null) {
			emptyView.setVisibility(chatFriendAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
		}
	}

	private LwCallback followCallBack = new LwCallback<BaseResponse>() {
		@Override
		public void onSuccess(BaseResponse baseResponse) {
			LogUtils.d(TAG, "follow result:" + JsonUtils.encode(baseResponse));
			stopRefreshLoad();
			if (baseResponse != null) {
				// Only code "0" changes the list. Any other code, or a null or JSON-null data
				// field, just stops the indicators, with no toast and no empty-state update.
				if (TextUtils.equals(baseResponse.getCode(), "0")) {
					if (baseResponse.getData() != null && !baseResponse.getData().isJsonNull()) {
						ArrayList<FollowFriendData> friendDataList = JsonUtils.jsonToArrayList(baseResponse.getData().toString(), FollowFriendData.class);
						// An empty page leaves pageCount unchanged, so the next load-more asks for the
						// same page again; on a pull-down or search it empties the list. Checked
						// friends are kept while pages are appended.
						if (!CollectionUtils.isEmpty(friendDataList)) {
							if (isPullDown) {
								chatFriendList.clear();
								chatFriendList.addAll(friendDataList);
								chatFriendAdapter.clearSelcted();
							} else {
								chatFriendList.addAll(friendDataList);
							}
							// Example: a pull-down loads page 1 and leaves pageCount at 2, so the
							// next load-more requests page 2.
							pageCount ++;
							chatFriendAdapter.notifyDataSetChanged();
						} else if (isPullDown) {
							chatFriendList.clear();
							chatFriendAdapter.clearSelcted();
							chatFriendAdapter.notifyDataSetChanged();
						}
						showEmpty();
					}
				}
			} else {
				// Reached only when the response object itself is null.
				ToastUtils.showSmallToast(getString(R.string.data_loading_failed));
			}
		}

		@Override
		public void onFailure(String message) {
			LogUtils.e(TAG, "error:" + message);
			// On failure the rows stay as they were; only the indicators, a toast and the empty
			// view are updated.
			stopRefreshLoad();
			ToastUtils.showSmallToast(getString(R.string.data_loading_failed));
			showEmpty();
		}
	};

	@OnClick({R.id.title_bar_back, R.id.title_bar_edit})
	public void onViewClick(View view) {
		// Back closes without posting. Confirm posts the selections and closes only when at least
		// one friend is checked; otherwise it shows a toast and stays open.
		switch (view.getId()) {
			case R.id.title_bar_back:
				finish();
				break;
			case R.id.title_bar_edit:
				LogUtils.d(TAG, "selected result:" + JsonUtils.encode(chatFriendAdapter.getSelections()));
				if (!CollectionUtils.isEmpty(chatFriendAdapter.getSelections())) {
					EventBusManager.getInstance().post(new SelectedFriendEvent(chatFriendAdapter.getSelections()));
					finish();
				}else {
					ToastUtils.showSmallToast("请选择好友");
				}
				break;
		}
	}
}
