/*
 * Lists topics as RecyclerView rows, inflating each row from the item layout and binding one
 * SubscribeTopicData to its cover, name and counts. Clicking a row opens the topic detail screen
 * with the topic id. It then records a click event whose properties createTopicClickEvent builds.
 */
package com.pelvivel.shengka.video.module.mine.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.mine.UserInfoUtils;
import com.pelvivel.shengka.video.module.mine.model.SubscribeTopicData;
import com.pelvivel.shengka.video.module.search.ui.activity.TopicDetailActivity;
import com.pelvivel.shengka.video.utils.GlideUtils;
import com.pelvivel.shengka.video.utils.RouteUtils;
import com.sk.niustatistic.NiuBuriedManager;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SubscribeTopicAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<SubscribeTopicData> subscribeTopicList;

    public SubscribeTopicAdapter(Context context, ArrayList<SubscribeTopicData> dataList) {
        this.context = context;
        // The caller's list is kept as it is, and a null list yields zero rows.
        this.subscribeTopicList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false applies the parent's layout params while
        // RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_subscribe_topic, viewGroup, false);

        return new SubscribeHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SubscribeHolder subHolder = (SubscribeHolder) holder;
        final SubscribeTopicData topicData = subscribeTopicList.get(position);
        // A null entry skips binding, so a recycled holder keeps the image, text and listener from
        // its earlier position.
        if (null != topicData) {
            GlideUtils.loadVideoImage(context, topicData.getTopicLogo(), subHolder.coverImage);
            subHolder.subscribeName.setText(String.valueOf(topicData.getTopicName()));
            // The subscriber count fills the first placeholder and the push count the second, so
            // the string resource must match that order and those types.
            subHolder.subscribeCount.setText(String.format(context.getString(R.string.mine_subscribe_topic_des_txt),
                    topicData.getSubscribeTopicNum(), topicData.getPushCount()));

            // The lambda captures this topicData, so a later click acts on the item bound here.
            subHolder.itemView.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                bundle.putString("sourceID", String.valueOf(topicData.getId()));
                RouteUtils.goToActivity(context, TopicDetailActivity.class, bundle);
                NiuBuriedManager.getInstance().trackClickEvent("topic_click",
                        "话题按钮点击", createTopicClickEvent(
                                String.valueOf(topicData.getId()),
                                topicData.getTopicName()));
            });
        }
    }

    /**
     * Puts the topic id, the title and the UserInfoUtils user id. If a put throws, the error is
     * printed and the object is returned with only the keys added before it.
     */
    private JSONObject createTopicClickEvent(final String id, final String title) {
        JSONObject eventProps = new JSONObject();
        try {
            eventProps.put("content_id", id);
            eventProps.put("content_title", title);
            eventProps.put("topic_owner_user_id", String.valueOf(UserInfoUtils.getUserId()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return eventProps;
    }


    @Override
    public int getItemCount() {
        return null == subscribeTopicList ? 0 : subscribeTopicList.size();
    }

    public class SubscribeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.subscribe_topic_cover_image)
        ImageView coverImage;
        @BindView(R.id.subscribe_topic_name)
        TextView subscribeName;
        @BindView(R.id.subscribe_count_video_count)
        TextView subscribeCount;

        public SubscribeHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the three annotated fields through the generated binding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
