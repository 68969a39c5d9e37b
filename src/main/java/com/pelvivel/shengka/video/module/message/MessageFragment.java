/*
 * Shows the signed-in user's conversation list and three buttons that lead to the praise, comment
 * and fan notification screens. The messages list always starts with an empty Conversation
 * placeholder row, and every refill keeps it at index 0, so real rows begin at index 1. Chat
 * events from the event bus either move or add a single conversation at index 1, or, for type 1,
 * ask the presenter for a full list, which comes back through setConversationList. The buttons
 * require login; when logged out, the tapped id is kept until onLoginDone replays the navigation.
 */
package com.pelvivel.shengka.video.module.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.agile.frame.di.component.AppComponent;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.base.AppBaseFragment;
import com.pelvivel.shengka.video.base.http.callback.LwCallback;
import com.pelvivel.shengka.video.base.http.response.BaseResponse;
import com.pelvivel.shengka.video.module.business.LwRequest;
import com.pelvivel.shengka.video.module.message.activity.CommentMessageActivity;
import com.pelvivel.shengka.video.module.message.activity.FansMessageActivity;
import com.pelvivel.shengka.video.module.message.activity.PraiseMessageActivity;
import com.pelvivel.shengka.video.module.message.adapter.MessageAdapter;
import com.pelvivel.shengka.video.module.message.contract.MessageFrgContract;
import com.pelvivel.shengka.video.module.message.di.component.DaggerMessageComponent;
import com.pelvivel.shengka.video.module.message.events.RongMessageEvent;
import com.pelvivel.shengka.video.module.message.presenter.MessageFragmentPresenter;
import com.pelvivel.shengka.video.module.mine.UserInfoUtils;
import com.pelvivel.shengka.video.module.mine.dialog.FastLoginDialog;
import com.pelvivel.shengka.video.module.mine.model.RefreshUserInfoEvent;
import com.pelvivel.shengka.video.utils.JsonUtils;
import com.pelvivel.shengka.video.utils.LogUtils;
import com.pelvivel.webpage.utils.StatusBarUtils;
import com.sk.niustatistic.NiuBuriedManager;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class MessageFragment extends AppBaseFragment<MessageFragmentPresenter> implements MessageFrgContract.View, FastLoginDialog.onLoginDoneListener {

    @BindView(R.id.message_recycler)
    RecyclerView messageRecycler;


    /**
     * Adapter over this same messages list instance, so every change to messages must be followed
     * by the matching notify call to keep the rows in sync.
     */
    MessageAdapter messageAdapter;
    private LinearLayoutManager mLinearManager;

    /**
     * Conversation rows; index 0 is always an empty placeholder Conversation, and real
     * conversations follow from index 1.
     */
    private List<Conversation> messages;
    /**
     * Target ids whose messages are not shown; stays null until getBlackList succeeds, and the
     * event handler treats null as no blocked ids.
     */
    private List<String> blackList;
    private FastLoginDialog fastLoginDialog;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMessageComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected void setupView(View view, @Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarState(getActivity(),view.findViewById(R.id.statusbar_view),true,R.color.transparent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.message_frament_layout;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        messages = new ArrayList<>();
        // The placeholder for index 0 is added before the adapter is built, since incoming
        // messages are inserted at index 1.
        messages.add(new Conversation());
        fastLoginDialog = new FastLoginDialog(getContext());
        fastLoginDialog.setOnLoginDoneListener(this);
        mLinearManager = new LinearLayoutManager(getContext());
        messageAdapter = new MessageAdapter(messages);
        messageRecycler.setLayoutManager(mLinearManager);
        messageRecycler.setAdapter(messageAdapter);
    }

    /**
     * Id of the last tapped button, read by onLoginDone to open the same screen once login
     * finishes.
     */
    private int viewId;
    @OnClick({R.id.message_praise, R.id.message_comment, R.id.message_fans})
    public void OnViewClick(View view) {
        viewId = view.getId();
        // When logged out the login dialog is shown, and viewId is already stored for onLoginDone.
        if (!UserInfoUtils.isLogin()) {
            fastLoginDialog.show();
            return;
        }
        Intent intent ;
        switch (view.getId()) {
            case R.id.message_praise:
                NiuBuriedManager.getInstance().trackClickEvent("thumbs_up_click","点赞");
                 intent = new Intent(getContext(), PraiseMessageActivity.class);
                startActivity(intent);
                break;
            case R.id.message_comment:
                NiuBuriedManager.getInstance().trackClickEvent("ait_click","@我");
                 intent = new Intent(getContext(), CommentMessageActivity.class);
                startActivity(intent);
                break;
            case R.id.message_fans:
                NiuBuriedManager.getInstance().trackClickEvent("fans_click","粉丝");
                 intent = new Intent(getContext(), FansMessageActivity.class);
                startActivity(intent);
                break;
        }

    }


    @Subscriber(mode = ThreadMode.MAIN)
    public void handleRongCloudMessage(RongMessageEvent messageEvent) {
        // Type 0 carries one incoming chat message, type 1 only asks for the whole list to be
        // reloaded, and any other type is ignored.
        if (messageEvent == null) return;
        if (messageEvent.getType() == 0) {
            //收到单聊消息
            Conversation oldMessage=null;
            // Finds the sender's existing row by target id, removes it and re-binds the shifted
            // rows; for example, with 5 rows and a match at index 2, the list drops to 4 and rows
            // 2 to 3 are re-bound.
            for(int i =0;i<messages.size();i++) {
                if (messageEvent.getMessage().getTargetId().equals(messages.get(i).getTargetId())) {
                    oldMessage = messages.get(i);
                    messages.remove(i);
                    messageAdapter.notifyItemRemoved(i);
                    messageAdapter.notifyItemRangeChanged(i,messages.size()-i);
                    break;
                }
            }
            // An existing row keeps its other data but gets the new time and content, with its
            // unread count set to 0; a new sender gets a fresh row with unread count 1.
            if(oldMessage!=null) {
                oldMessage.setReceivedTime(messageEvent.getMessage().getReceivedTime());
                oldMessage.setLatestMessage(messageEvent.getMessage().getContent());
                oldMessage.setUnreadMessageCount(0);
            } else {
                oldMessage = new Conversation();
                oldMessage.setTargetId(messageEvent.getMessage().getTargetId());
                oldMessage.setReceivedTime(messageEvent.getMessage().getReceivedTime());
                oldMessage.setLatestMessage(messageEvent.getMessage().getContent());
                oldMessage.setUnreadMessageCount(1);
            }
            // For a blacklisted sender, the row removed above is not put back, so that
            // conversation leaves the list.
            if(blackList!=null&&blackList.contains(oldMessage.getTargetId())){
                return;
            }
            // Inserting at index 1 keeps the placeholder at index 0 and puts the latest
            // conversation first.
            messages.add(1,oldMessage);
            messageAdapter.notifyItemInserted(1);
        } else if(messageEvent.getType()==1){
           //获取会话列表
            mPresenter.getConverstaionList();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void userLogin(RefreshUserInfoEvent event){
        LogUtils.d("immanger--->","message  sub");
        if(event==null) return;

        // Only loginOut changes the list; the three login actions fall through with no effect, and
        // unknown actions are ignored.
        if(TextUtils.isEmpty(event.action)){
            return;
        }
        switch (event.action){
            case "wechatLogin":
            case "pwdLogin":
            case "smsLogin":
                break;
            case "loginOut":
                // Resets the list to the placeholder row alone, so the header row stays on screen
                // after logout.
                messages.clear();
                messages.add(new Conversation());
                messageAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void setConversationList(List<Conversation> conversations) {
        // A null or empty result leaves the current list untouched, so an empty server reply never
        // clears existing rows.
        if (conversations!=null&&conversations.size()>0){
          messages.clear();
            LogUtils.d(TAG,"getConverstaionList--->"+conversations.get(0).getTargetId());
            // The placeholder is re-added first so server conversations start at index 1.
            messages.add(new Conversation());
            messages.addAll(conversations);
            messageAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Fetches blocked user ids; the list is rebuilt only on code "0" with non-null data, and a
     * failure leaves it as it was.
     */
    public void getBlackList() {
        LwRequest.getBlackList(new LwCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if(baseResponse !=null&& baseResponse.getCode().equals("0")){
                    if(baseResponse.getData()!=null){
                        blackList = JsonUtils.jsonToArrayList(JsonUtils.encode(baseResponse.getData()),String.class);
                        // blackList ends up holding the encoded JSON text with brackets and quotes
                        // stripped, split on commas; for example ["a","b"] gives a and b.
                        // Arrays.asList returns a fixed-size list.
                        String data = JsonUtils.encode(baseResponse.getData());
                        data = data.replace("[","");
                        data = data.replace("]","");
                        blackList = Arrays.asList(data.replace("\"","").split(","));
                    }
                }
            }

            @Override
            public void onFailure(String errorCode) {

            }
        });
    }

    @Override
    public void onLoginDone() {
        Intent intent;
        // Repeats OnViewClick's navigation for the stored viewId but sends no click tracking
        // event; an id matching no case opens nothing.
        switch (viewId) {
            case R.id.message_praise:
                 intent = new Intent(getContext(), PraiseMessageActivity.class);
                startActivity(intent);
                break;
            case R.id.message_comment:
                 intent = new Intent(getContext(), CommentMessageActivity.class);
                startActivity(intent);
                break;
            case R.id.message_fans:
                 intent = new Intent(getContext(), FansMessageActivity.class);
                startActivity(intent);
                break;
        }
    }
}
