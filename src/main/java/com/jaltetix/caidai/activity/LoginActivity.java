/*
 * Login screen that checks a mobile number, posts it with an optional name, and saves the first
 * returned user through the application. Once a user is saved it broadcasts a login change and
 * closes itself. If it was opened with a DaiEntity extra, it then opens that entity's page through
 * GotoMamager.toHelp.
 */
package com.jaltetix.caidai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.jaltetix.caidai.R;
import com.jaltetix.caidai.entity.DaiEntity;
import com.jaltetix.caidai.entity.UserEntity;
import com.jaltetix.caidai.manager.CommManager;
import com.jaltetix.caidai.manager.GotoMamager;
import com.jaltetix.caidai.request.LoginRequest;
import com.jaltetix.caidai.request.YdAsyncHttpResponseHandler;
import com.jaltetix.caidai.result.BaseResult;
import com.jaltetix.caidai.result.UserResult;
import com.jaltetix.caidai.util.HttpUtil;
import com.jaltetix.caidai.util.MiscUtil;
import com.jaltetix.caidai.util.StringUtil;
import com.jaltetix.caidai.widget.TitleView;

public class LoginActivity extends YdBaseActivity {
    private EditText mEtMobile;
    private EditText mEtName;

    private DaiEntity mDaiEntity;

    /**
     * Set only by onASuccess; onAFinish reads it to decide whether login succeeded.
     */
    private UserEntity mUserEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Null when the screen is opened without this extra, and then a login only closes the
        // screen.
        mDaiEntity = (DaiEntity) intent.getSerializableExtra("com.jaltetix.caidai.key_data");
        setContentView(R.layout.activity_login);
        initUI();

        CommManager.setOper("login_page", "", 1);
    }

    /***
     * @方法说明：初始化UI控件以及设置监听
     * @方法名称：initUI
     * @返回值：void
     */
    private void initUI() {
        TitleView vTitle = (TitleView) findViewById(R.id.v_title);
        vTitle.setText("登录");
        vTitle.setLeftBack();

        mEtMobile = (EditText) findViewById(R.id.et_mobile);
        mEtName = (EditText) findViewById(R.id.et_name);

        findViewById(R.id.tv_go).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_go:
                getData();
                break;
            default:
                break;
        }
        // The base handling runs after the button check, for every click.
        super.onClick(v);
    }

    /**
     * 提交登录信息
     */
    public void getData() {
        String mobile = mEtMobile.getText().toString().trim();
        // The name is not validated and may be sent empty.
        String name = mEtName.getText().toString().trim();

        // Emptiness is checked before format, so each case gets its own message.
        if (TextUtils.isEmpty(mobile)) {
            MiscUtil.toastShortShow(mContext, "请输入手机号码");
            return;
        } else if (!StringUtil.isMobile(mobile)) {  // 验证手机号码
            MiscUtil.toastShortShow(mContext, "请输入正确的手机号码");
            return;
        }

        showLoadingDialog();
        HttpUtil.post(new LoginRequest(mobile, name), new YdAsyncHttpResponseHandler(mContext, UserResult.class) {

            @Override
            public void onASuccess(BaseResult bresult) {
                UserResult userResult = (UserResult) bresult;
                // Only the first record is kept; a null result or an empty list leaves mUserEntity
                // null, so the screen stays open.
                if (userResult != null && userResult.records != null && userResult.records.size() > 0) {
                    mUserEntity = userResult.records.get(0);
                    mYdApplication.setUserEntity(mUserEntity);

                    CommManager.setOper("login_succ", "", 1);
                }
            }

            @Override
            public void onAFinish() {
                // The dialog opened before the post is dismissed here regardless of mUserEntity.
                dissmissLoadingDialog();
                if (mUserEntity != null) {
                    // Announces the login change before the screen closes.
                    sendBroadcast(new Intent("com.jaltetix.caidai.action_login_changed"));

                    finish();
                    // Runs after finish, which does not destroy the activity at once, so it can
                    // still serve as the context for starting the next screen.
                    if (mDaiEntity != null) {
                        GotoMamager.toHelp(LoginActivity.this, mDaiEntity.pname, 0, mDaiEntity.url, mDaiEntity.id);
                    }
                }
            }
        });
    }

}
