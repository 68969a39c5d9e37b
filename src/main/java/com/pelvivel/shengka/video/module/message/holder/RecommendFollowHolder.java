/*
 * A list row that hosts a nested RecyclerView of recommendations. The constructor fills a list
 * with six default RecommendBean objects and wires it to a RecommendFollowAdapter using a default,
 * vertical LinearLayoutManager. setData ignores its arguments, so the nested list keeps those six
 * items for the life of the holder.
 */
package com.pelvivel.shengka.video.module.message.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.agile.frame.holder.BaseHolder;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.message.adapter.RecommendFollowAdapter;
import com.pelvivel.shengka.video.module.message.bean.RecommendBean;

import java.util.ArrayList;
import java.util.List;

public class RecommendFollowHolder extends BaseHolder {

  @BindView(R.id.recommend_recyler)
  RecyclerView recommendRecycler;

  /**
   * This same list instance is handed to the adapter, so the adapter works from these six default
   * objects.
   */
  List<RecommendBean> recommendBeans = new ArrayList<>();

  LinearLayoutManager layoutManager;

  RecommendFollowAdapter recommendFollowAdapter;

  public RecommendFollowHolder(View itemView) {
    super(itemView);
    recommendBeans.add(new RecommendBean());
    recommendBeans.add(new RecommendBean());
    recommendBeans.add(new RecommendBean());
    recommendBeans.add(new RecommendBean());
    recommendBeans.add(new RecommendBean());
    recommendBeans.add(new RecommendBean());

    layoutManager = new LinearLayoutManager(itemView.getContext());
    recommendFollowAdapter = new RecommendFollowAdapter(recommendBeans);
    // The layout manager is set before the adapter, and both are set once per holder, in the
    // constructor.
    recommendRecycler.setLayoutManager(layoutManager);
    recommendRecycler.setAdapter(recommendFollowAdapter);
  }

  @Override
  public void setData(@NonNull Object data, int position) {

  }
}
