/*
 * Shows one locksmith's record, read once from the Serializable "locker" extra of the starting
 * intent. initViews fills each bound view from the response's list object: the certified badge and
 * text depend on status "0", and the gender label depends on sex "2". The ID number and phone are
 * masked by InputUtils, and Glide loads the head picture with the app-wide request options. Both
 * back buttons only finish the screen, and messages from the presenter are shown as toasts.
 */
package com.telteza.lock.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.base.MVPBaseActivity;
import com.telteza.lock.presenter.LockSmithInfoPresenter;
import com.telteza.lock.response.LockSmithResponse;
import com.telteza.lock.utils.InputUtils;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.ILockSmithInfoView;
import com.telteza.lock.widget.CYTextView;

/**
 * 锁匠详细信息
 */
public class LockSmithInfoActivity extends MVPBaseActivity<ILockSmithInfoView, LockSmithInfoPresenter> implements ILockSmithInfoView {
    @BindView(R.id.header_title)
    TextView titleText;
    @BindView(R.id.lock_smith_name)//锁匠姓名
            TextView lockerName;
    @BindView(R.id.lock_smith_gender)//性别
            TextView lockerGender;
    @BindView(R.id.lock_smith_age)//年龄
            TextView lockerAge;
    @BindView(R.id.jd_num_text)//已接单数量
            TextView lockerRecpNum;
    @BindView(R.id.locker_id_num)//身份证号
            TextView lockerIdNum;
    @BindView(R.id.record_num)//备案号
            TextView recordNum;
    @BindView(R.id.record_time)//时间
            TextView recordTime;
    @BindView(R.id.locker_mobile)//手机号
            TextView lockerMobile;
    @BindView(R.id.record_company)//备案公司
            TextView recordCompany;
    @BindView(R.id.record_address)//地址
            CYTextView recordAddress;
    @BindView(R.id.locker_skill)//擅长技能
            TextView lockerSkill;
    @BindView(R.id.lock_smith_img_bg)
    ImageView lockerImg;//头像
    @BindView(R.id.rz_text)//认证状态
            TextView authorStatus;

    /**
     * Both ids are handled the same way, so either button returns to the previous screen.
     */
    @OnClick({R.id.back_img_btn, R.id.back_search_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_img_btn:
                finish();
                break;
            case R.id.back_search_btn:
                finish();
                break;
        }
    }

    @Override
    protected void initViews() {
        titleText.setText(R.string.record_info);
        Intent intent = getIntent();
        if (intent != null) {
            // With no intent or no "locker" extra, the views keep their layout defaults. The cast
            // assumes that the extra is a LockSmithResponse.
            LockSmithResponse locker = (LockSmithResponse) intent.getSerializableExtra("locker");
            if (locker != null) {
                // getList() and its status must be non-null, because equals is called on them. Any
                // status other than "0", including an empty one, shows the uncertified icon and
                // text.
                if (locker.getList().getStatus().equals("0")) {
                    authorStatus.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_rz, 0, 0, 0);
                    authorStatus.setText("已认证");
                } else {
                    authorStatus.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_un_rz, 0, 0, 0);
                    authorStatus.setText("未认证");
                }
                lockerName.setText(locker.getList().getLockerName());
                // Only sex "2" gives the female label; every other value, such as "1", gives male.
                lockerGender.setText(locker.getList().getSex().equals("2") ? "女" : "男");
                // String.valueOf turns the age into text, so setText never takes a number as a
                // string resource id.
                lockerAge.setText(String.valueOf(locker.getList().getAge()));
                lockerRecpNum.setText("已接单" + String.valueOf(locker.getList().getTotalOrderNum()));
                lockerIdNum.setText("身份证号：" + InputUtils.maskAccount(locker.getList().getIdentity()));
                recordNum.setText(locker.getList().getRecordNum());
                recordTime.setText(locker.getList().getRecordTime());
                lockerMobile.setText(InputUtils.maskMobile(locker.getList().getLockerPhone()));
                recordCompany.setText(locker.getList().getBusinessName());
                recordAddress.setAutoSplitText(locker.getList().getLockerAddr());
                lockerSkill.setText(locker.getList().getLockerSpecialty());
                // Glide ties the load to this activity's lifecycle and applies the shared
                // App.requestOptions before drawing into the avatar view.
                Glide.with(this).load(locker.getList().getHeadPic())
                        .apply(App.requestOptions)
                        .into(lockerImg);
            }
        }
    }

    @Override
    protected LockSmithInfoPresenter createPresenter() {
        return new LockSmithInfoPresenter(this);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lock_smith_info;
    }
}
