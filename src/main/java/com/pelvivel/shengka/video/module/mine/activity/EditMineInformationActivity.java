/*
 * Lets the signed-in user view and edit their profile: avatar, nickname, account code, signature,
 * gender, school, city and birthday. The screen is first filled from a JSON-encoded user object
 * passed in the launch extras. That object is cached in userInfo and drawn by updateUserInfo. Each
 * edit, whether it comes from a dialog, a picker, an activity result or an EditMineEvent, is
 * turned by createUserParams into a partial update and sent through changeUserInfo. A successful
 * commit re-fetches the full profile with getShowUserInfo, which refreshes the cache, the IM user
 * record and the views, and also posts a RefreshUserInfoEvent; a rejected or failed commit redraws
 * the screen from the cached profile. An avatar change first uploads the image and then commits
 * the returned URL the same way.
 */
package com.pelvivel.shengka.video.module.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;
import cn.addapp.pickers.picker.DatePicker;

import com.agile.frame.integration.EventBusManager;
import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.base.AppBaseActivity;
import com.pelvivel.shengka.video.base.http.callback.LwCallback;
import com.pelvivel.shengka.video.base.http.response.BaseResponse;
import com.pelvivel.shengka.video.module.business.LwRequest;
import com.pelvivel.shengka.video.module.im.IMManager;
import com.pelvivel.shengka.video.module.mine.controller.AddressPickTask;
import com.pelvivel.shengka.video.module.mine.dialog.ChoosePhotoDialog;
import com.pelvivel.shengka.video.module.mine.dialog.SetSexDialog;
import com.pelvivel.shengka.video.module.mine.model.EditMineEvent;
import com.pelvivel.shengka.video.module.mine.model.RefreshUserInfoEvent;
import com.pelvivel.shengka.video.module.mine.model.ShowUserInfo;
import com.pelvivel.shengka.video.module.mine.model.UpdateUserInfoParams;
import com.pelvivel.shengka.video.module.widget.CircleImageView;
import com.pelvivel.shengka.video.utils.CollectionUtils;
import com.pelvivel.shengka.video.utils.FileUtils;
import com.pelvivel.shengka.video.utils.GlideUtils;
import com.pelvivel.shengka.video.utils.JsonUtils;
import com.pelvivel.shengka.video.utils.LogUtils;
import com.pelvivel.shengka.video.utils.RouteUtils;
import com.pelvivel.shengka.video.utils.ToastUtils;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class EditMineInformationActivity extends AppBaseActivity {
    /**
     * The row layouts bound below are click targets routed by onViewClick, and the TextViews after
     * them show the current values.
     */
    @BindView(R.id.title_bar_back)
    ImageView back;
    @BindView(R.id.title_bar_title)
    TextView titleTxt;
    @BindView(R.id.edit_mine_avatar)
    CircleImageView avatar;
    @BindView(R.id.edit_mine_nickname_layout)
    LinearLayout setNicknameLayout;
    @BindView(R.id.edit_mine_shengka_number_layout)
    LinearLayout setShengkaNumberLayout;
    @BindView(R.id.edit_mine_des_layout)
    LinearLayout setMineDesLayout;
    @BindView(R.id.author_set_tag_sex_layout)
    LinearLayout setSexLayout;
    @BindView(R.id.author_set_tag_school_layout)
    LinearLayout setSchoolLayout;
    @BindView(R.id.author_set_tag_address_layout)
    LinearLayout setAddressLayout;
    @BindView(R.id.author_set_birthday_layout)
    LinearLayout setBirthdayLayout;

    /**
     * Value labels filled by updateUserInfo; the gender label is also set directly by the gender
     * dialog before its commit returns.
     */
    @BindView(R.id.edit_personal_info_nickname_txt)
    TextView nickTxt;
    @BindView(R.id.edit_mine_shengka_number_txt)
    TextView skNumberTxt;
    @BindView(R.id.edit_mine_des_txt)
    TextView signatureTxt;
    @BindView(R.id.author_set_tag_sex)
    TextView sexTxt;
    @BindView(R.id.author_set_tag_school)
    TextView schoolTxt;
    @BindView(R.id.author_set_tag_address)
    TextView addressTxt;
    @BindView(R.id.author_set_birthday_txt)
    TextView birthdayTxt;


    /**
     * Last profile known to this screen. It is set from the launch extras and replaced on each
     * successful re-fetch, and it is what the views are redrawn from when a commit is rejected or
     * fails.
     */
    private ShowUserInfo userInfo;
    /**
     * Created in initView; tapping the avatar shows it unless it is already visible.
     */
    private ChoosePhotoDialog choosePhotoDialog;


    /**
     * Returns the layout resource id for this screen; the private no-argument initView below is a
     * separate overload that fills the views.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_edit_mine_information;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initImmersionBar(false);
        initView();
    }

    private void initView(){
        // The launch extras carry the profile as a JSON string under "userinfo". A missing key
        // falls back to an empty string, and a missing bundle leaves userInfo null.
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            String userInfoStr=bundle.getString("userinfo","");
            userInfo = JsonUtils.decode(userInfoStr, ShowUserInfo.class);
        }
        titleTxt.setText(R.string.edit_personal_info_title);
        // Without a profile there is nothing to show, so the screen reports the load failure and
        // closes.
        if(userInfo==null){
            ToastUtils.showSmallToast(getString(R.string.load_userinfo_failed));
            finish();
        }
        // The gender dialog reports 0, 1 or 2, matching the female, male and hidden labels. The
        // label is updated at once and only gender is committed, with every other argument empty
        // so nothing else is sent. If the server rejects the change, changeUserInfo redraws the
        // old label from userInfo.
        setSexDialog=new SetSexDialog(this);
        setSexDialog.setOnSelectedDoneListener(sex -> {
            switch (sex){
                case 0:
                    sexTxt.setText(R.string.personal_sex_female);
                    break;
                case 1:
                    sexTxt.setText(R.string.personal_sex_male);
                    break;
                case 2:
                    sexTxt.setText(R.string.personal_sex_unshow);
                    break;
                    default:
                        break;
            }
            changeUserInfo(createUserParams("","","","",sex,"","",""));
        });


        //头像选择
        choosePhotoDialog=new ChoosePhotoDialog(this);
        // "gallery" opens the single-image cropping selector, whose result arrives in
        // onActivityResult. "lookLarge" opens PreviewImageActivity with type "mine_avatar", and
        // any other action is ignored.
        choosePhotoDialog.setOnSelectedDoneListener(action -> {
            switch (action){
                case "gallery":
                    //打开相册
                    selectedImage();
                    break;
                case "lookLarge":
                    Bundle avatarBundle=new Bundle();
                    avatarBundle.putString("type","mine_avatar");
                    RouteUtils.goToActivity(EditMineInformationActivity.this, PreviewImageActivity.class,avatarBundle);
                    break;
            }
        });


        // Draws the cached profile; this runs after the views are bound and userInfo has been
        // decoded.
        updateUserInfo(userInfo);
    }


    /**
     * Caches the given profile and draws it. A null argument is ignored, so the previous state
     * stays on screen. An unknown gender value leaves the label unchanged, and signature, school,
     * city and birthday are set only when the profile has its extended part.
     */
    private void updateUserInfo(ShowUserInfo userInfo){
        if(userInfo==null){
            return;
        }
        this.userInfo=userInfo;
        LogUtils.d(TAG,"avatar url:"+userInfo.getUserIcon());
        // Glide loads the avatar URL asynchronously with the shared avatar request options.
        Glide.with(this.getContext()).load(userInfo.getUserIcon()).apply(GlideUtils.createAvatarRequestOptions()).into(avatar);
        int sex = userInfo.getGender();
        switch (sex){
            case 0:
                sexTxt.setText(R.string.personal_sex_female);
                break;
            case 1:
                sexTxt.setText(R.string.personal_sex_male);
                break;
            case 2:
                sexTxt.setText(R.string.personal_sex_unshow);
                break;
                default:
                    break;
        }
        nickTxt.setText(userInfo.getNickName());
        skNumberTxt.setText(userInfo.getSkCode());

        ShowUserInfo.ExtendVOBean extendVOBean = userInfo.getExtendVO();
        if(extendVOBean!=null){
            signatureTxt.setText(extendVOBean.getAutograph());
            schoolTxt.setText(extendVOBean.getSchool());
            addressTxt.setText(extendVOBean.getCity());
            birthdayTxt.setText(extendVOBean.getBirthDay());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Routes taps on the profile rows. Nickname, account code, signature and school are edited in
     * separate activities that receive the current value in a bundle; gender, avatar, birthday and
     * city use dialogs or pickers on this screen.
     */
    @OnClick({R.id.title_bar_back, R.id.edit_mine_nickname_layout,R.id.edit_mine_shengka_number_layout,
            R.id.edit_mine_avatar,R.id.edit_mine_des_layout,
            R.id.author_set_tag_sex_layout,R.id.author_set_tag_school_layout,
            R.id.author_set_tag_address_layout,R.id.author_set_birthday_layout})
    public void onViewClick(View view){
        switch (view.getId()) {
            case R.id.title_bar_back:
                finish();
                break;

            case R.id.edit_mine_nickname_layout:
                // Each editor launch needs the cached profile; with none, the tap does nothing.
                if(userInfo!=null){
                    Bundle bundle=new Bundle();
                    bundle.putString("nickname",userInfo.getNickName());
                    RouteUtils.goToActivity(this, ChangeNicknameActivity.class,bundle);
                }
                break;
            case R.id.edit_mine_shengka_number_layout:
                if(userInfo!=null){
                    Bundle bundle=new Bundle();
                    bundle.putString("skCode",userInfo.getSkCode());
                    RouteUtils.goToActivity(this,ChangeShengKaNumberActivity.class,bundle);
                }
                break;
            case R.id.edit_mine_des_layout:
                if(userInfo!=null){
                    ShowUserInfo.ExtendVOBean extendVOBean = userInfo.getExtendVO();
                    Bundle bundle=new Bundle();
                    // A profile without an extended part opens the editor with an empty signature,
                    // and the school row below does the same.
                    bundle.putString("signature",extendVOBean!=null?extendVOBean.getAutograph():"");
                    RouteUtils.goToActivity(this,EditPersonalizedSignatureActivity.class,bundle);
                }
                break;
            case R.id.edit_mine_avatar:
                // The isShowing check keeps repeated taps from showing the dialog twice.
                if(choosePhotoDialog!=null&&!choosePhotoDialog.isShowing()){
                    choosePhotoDialog.show();
                }
                break;

            case R.id.author_set_tag_sex_layout:
                if(setSexDialog!=null&&!setSexDialog.isShowing()){
                    setSexDialog.show();
                }
                break;

            case R.id.author_set_birthday_layout:
                onYearMonthDayPicker();
                break;
            case R.id.author_set_tag_school_layout:
                if(userInfo!=null){
                    ShowUserInfo.ExtendVOBean extendVOBean = userInfo.getExtendVO();
                    Bundle bundle=new Bundle();
                    bundle.putString("school",extendVOBean!=null?extendVOBean.getSchool():"");
                    RouteUtils.goToActivity(this,ChangeSchoolActivity.class,bundle);
                }
                break;
            case R.id.author_set_tag_address_layout:
                onAddressPicker();
                break;
        }
    }

    /**
     * Created in initView; the click handler shows it only when it is not already visible.
     */
    private SetSexDialog setSexDialog;
    /**
     * Request code shared by selectedImage and onActivityResult, so only the image selector's
     * result is handled here.
     */
    private final int REQUEST_SELECTED_IMAGE=11;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selection or an intent without data is ignored without any message.
        if (resultCode == Activity.RESULT_OK && null != data) {
            if(requestCode == REQUEST_SELECTED_IMAGE){
                // The selector returns its picks as a string list under "select_result". Single
                // selection with a maximum count of 1 means only the first entry is used.
                ArrayList<String> selected = data.getStringArrayListExtra("select_result");
                LogUtils.d(TAG,"selected:"+ JsonUtils.encode(selected));
                if(CollectionUtils.isEmpty(selected)){
                    ToastUtils.showSmallToast(getString(R.string.change_avatar_failed));
                    LogUtils.e("zxf","-----change bg failed-----");
                }else{
                    String localPath=selected.get(0);
                    if(!TextUtils.isEmpty(localPath)){
                        // The decoded file is shown at once as a preview, then uploaded by
                        // changeAvatar.
                        Bitmap bMap = BitmapFactory.decodeFile(localPath);
                        avatar.setImageBitmap(bMap);
                        changeAvatar(selected.get(0));
                    }
                }
            }
        }
    }


    /**
     * Receives edit results on the main thread. The action names match the bundle keys onViewClick
     * passes to the editor screens, and the data is committed as that single field. Gender is set
     * to -1 so it is not sent, and unknown actions are dropped.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onMsg(EditMineEvent editMineEvent){
        LogUtils.d(TAG,"edit type:"+editMineEvent.action+" content:"+editMineEvent.data);
        switch (editMineEvent.action){
            case "nickname":
                changeUserInfo(createUserParams(editMineEvent.data,"","","",-1,"","",""));
                break;
            case "skCode":
                changeUserInfo(createUserParams("",editMineEvent.data,"","",-1,"","",""));
                break;
            case "signature":
                changeUserInfo(createUserParams("","",editMineEvent.data,"",-1,"","",""));
                break;
            case "school":
                changeUserInfo(createUserParams("","","",editMineEvent.data,-1,"","",""));
                break;
        }
    }


    /**
     * Sends a partial profile update. The server signals success with code "0"; the full profile
     * is then re-fetched rather than merged locally, and other listeners are told to refresh. Any
     * other code shows the server message and redraws from userInfo, which undoes optimistic label
     * changes such as the gender dialog's. A null response does nothing.
     */
    public void changeUserInfo(UpdateUserInfoParams params){
        LogUtils.d(TAG," commit params:"+JsonUtils.encode(params));
        LwRequest.updateCommitUserInfo(params, new LwCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                LogUtils.d(TAG,"commit result:"+JsonUtils.encode(response));
                if(response!=null){
                    if(TextUtils.equals(response.getCode(),"0")){
                        getShowUserInfo();
                        EventBusManager.getInstance().post(new RefreshUserInfoEvent("userinfo"));
                    }else{
                        ToastUtils.showSmallToast(response.getMsg());
                        updateUserInfo(userInfo);
                    }
                }
            }
            @Override
            public void onFailure(String errorMessage) {
                LogUtils.e(TAG,"commit error:"+errorMessage);
                ToastUtils.showSmallToast(errorMessage);
                updateUserInfo(userInfo);
            }
        });
    }


    /**
     * Builds a partial update in which an empty string, or -1 for gender, means leave that field
     * out. For example, createUserParams("", "", "", "", 1, "", "", "") sets only gender 1. The
     * extended part is always attached, even when all four of its fields are unset.
     */
    private UpdateUserInfoParams createUserParams(String nick, String skcode, String autograph, String school, int sex, String birthday, String city, String userIcon){

        UpdateUserInfoParams params=new UpdateUserInfoParams();
        if(!TextUtils.isEmpty(nick)){
            params.setNickName(nick);
        }
        if(!TextUtils.isEmpty(skcode)){
            params.setSkCode(skcode);
        }

        if(sex!=-1){
            params.setGender(sex);
        }
        if(!TextUtils.isEmpty(userIcon)){
            params.setUserIcon(userIcon);
        }

        UpdateUserInfoParams.ExtendVOBean extendVOBean=new UpdateUserInfoParams.ExtendVOBean();
        if(!TextUtils.isEmpty(birthday)){
            extendVOBean.setBirthDay(birthday);
        }
        if(!TextUtils.isEmpty(city)){
            extendVOBean.setCity(city);
        }
        if(!TextUtils.isEmpty(autograph)){
            extendVOBean.setAutograph(autograph);
        }
        if(!TextUtils.isEmpty(school)){
            extendVOBean.setSchool(school);
        }
        params.setExtendVO(extendVOBean);
        return params;
    }


    /**
     * 更改头像
     */
    private void changeAvatar(final String path){
        // Uploads the local image file. On code "0" with non-null data, the data holds the new
        // avatar URL as a string: the local file is deleted, and the URL is committed as userIcon
        // through changeUserInfo, which then re-fetches the profile. Other codes show the server
        // message.
        LwRequest.changeAvatar(path, new LwCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                LogUtils.d(TAG,"AVATAR:"+JsonUtils.encode(response));
                if(response!=null){
                    if(TextUtils.equals(response.getCode(),"0")&&response.getData()!=null&&!response.getData().isJsonNull()){
                        ToastUtils.showSmallToast(getString(R.string.change_avatar_success));
                        FileUtils.deleteFile(path);
                        LogUtils.d(TAG,"avatar url:"+response.getData().getAsString());
                        changeUserInfo(createUserParams("","","","",-1,"","",response.getData().getAsString()));
                    }else{
                        ToastUtils.showSmallToast(response.getMessage());
                    }
                } else{
                    ToastUtils.showSmallToast(getString(R.string.change_avatar_failed));
                }
            }
            @Override
            public void onFailure(String errorMessage) {
                LogUtils.e(TAG,"AVATAR error:"+errorMessage);
                ToastUtils.showSmallToast(getString(R.string.change_avatar_failed));
            }
        });
    }


    /**
     * Opens the image selector for one image with the camera and a circular crop enabled; the
     * result comes back to onActivityResult under REQUEST_SELECTED_IMAGE.
     */
    private void selectedImage(){
        ImageSelector.builder()
                .useCamera(true) // 设置是否使用拍照
                .setSingle(true)  //设置是否单选
                .setCrop(true)  // 设置是否使用图片剪切功能。
                .setCircle(true)  // 设置圆形裁剪框
                .setMaxSelectCount(1) // 图片的最大选择数量
                .start(this, REQUEST_SELECTED_IMAGE); // 打开相册
    }









    /**
     * Shows a province and city picker with the county level hidden, and only the picked city name
     * is committed as the profile's city. If the area data fails to load, a toast reports it and
     * nothing is committed.
     */
    public void onAddressPicker() {
        AddressPickTask task = new AddressPickTask(this);
        task.setHideCounty(true);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                ToastUtils.showSmallToast("数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                LogUtils.d(TAG,"province:"+province.getAreaName()+"-"+city+"-"+city.getAreaName());
                changeUserInfo(createUserParams("","","","",-1,"",city.getAreaName(),""));

            }
        });
        task.execute("上海", "上海");
    }


    /**
     * Birthday picker limited to 1919-01-01 through 2100-01-01, opening at 2000-01-01. The picked
     * parts are joined with hyphens, so year "1995", month "06" and day "15" commit "1995-06-15"
     * as the birthday.
     */
    public void onYearMonthDayPicker() {
        final DatePicker picker = new DatePicker(this);
        picker.setCanLoop(true);//不禁用循环
        picker.setWheelModeEnable(true);
        picker.setTopPadding(15);
        picker.setRangeStart(1919, 1, 1);//起始日期
        picker.setRangeEnd(2100, 1, 1);//结束日期
        picker.setSelectedItem(2000, 1, 1);
        picker.setWeightEnable(true);
        picker.setLineColor(0xFF000000);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                LogUtils.d(TAG,"date:"+year+"-"+month+"-"+day);
                changeUserInfo(createUserParams("","","","",-1,year+"-"+month+"-"+day,"",""));
            }
        });
        // While a wheel turns, the title shows the date being formed by combining the turning
        // wheel's value with the other two current selections.
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
            }
        });
        picker.show();
    }



    /**
     * Fetches the full profile. On code "0" with non-null data, the profile is decoded and pushed
     * to the IM user record as id, nickname and icon. It is then drawn with updateUserInfo, which
     * also replaces the cache. Other codes show the server message, and failures are only logged.
     */
    public void getShowUserInfo() {
        LwRequest.getShowUserCenterInfo(new LwCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                LogUtils.d(TAG, "mine result:" + JsonUtils.encode(response));
                if (response != null) {
                    if (TextUtils.equals(response.getCode(), "0") && response.getData() != null && !response.getData().isJsonNull()) {
                        // The data is serialised back to a JSON string and decoded into the same
                        // type the launch extras use.
                        ShowUserInfo showUserInfo = JsonUtils.decode(response.getData().toString(), ShowUserInfo.class);
                        if (showUserInfo != null) {
                            IMManager.getInstance().updateCurrentUserInfo(showUserInfo.getUserId()+"",showUserInfo.getNickName(),showUserInfo.getUserIcon());
                            updateUserInfo(showUserInfo);
                        }
                    }else {
                        ToastUtils.showSmallToast(response.getMsg());
                    }
                }
            }
            @Override
            public void onFailure(String errorMessage) {
                LogUtils.e(TAG, "error:" + errorMessage);
            }
        });
    }
}
