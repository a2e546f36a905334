/*
 * Profile tab offering an about page, the saved loan amount screen, a version check and a login or
 * logout entry. Login state lives in shared preferences as the "isLand" flag plus the "phone"
 * string. The login card branches on the flag, logout clears both values, and onResume re-reads
 * them to show either the phone or a not-logged-in label. The version check compares a stored
 * "version" number with the installed version code, and offers a download only when the stored
 * number is higher.
 */
package com.obnenex.query.UI;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cazaea.sweetalert.SweetAlertDialog;
import com.credit.jxsuperss.R;
import com.obnenex.query.UI.Login.IsRegisterActivity;
import com.obnenex.query.Util.DeviceUtils;
import com.obnenex.query.Util.SharePreferenceUtil;

public class MyFragment extends Fragment {

    /**
     * Assigned in initView and written again in onResume and on logout, both of which run after
     * the view exists.
     */
    private TextView tvUserName;

    public MyFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initView(View view) {

        view.findViewById(R.id.ll_about_us).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", "http://203.0.113.10:32002/h5/aboutUs.jsp");
                startActivity(intent);
            }
        });
        view.findViewById(R.id.ll_my_lines).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), MyLinesActivity.class);
                startActivity(intent);
            }
        });
        //版本
        View ll_version = view.findViewById(R.id.ll_version);
        TextView tv_version = (TextView) view.findViewById(R.id.tv_version);
        tvUserName = ((TextView) view.findViewById(R.id.tv_user_name));

        // Shows the installed version name with a leading "V".
        tv_version.setText("V" + DeviceUtils.getAppVersion(getContext()));

        ll_version.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initUpdataAPP();

            }
        });


        //登录/退出
        view.findViewById(R.id.cv_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The flag alone picks the branch here, even when no phone is stored.
                boolean isRegistered = SharePreferenceUtil.getBooleanValues(getContext(), "isLand", false);
                if (isRegistered) {
                    outLogin();
                } else {
                    login();
                }
            }
        });
    }

    /**登录*/
    private void login() {
        startActivity(new Intent(getContext(), IsRegisterActivity.class));
    }

    /**退出*/
    private void outLogin() {
        new SweetAlertDialog(getContext())
                .setTitleText("提示")
                .setContentText("是否退出登录！")
                .setConfirmText("确定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        SharePreferenceUtil.putStringValues(getContext(), "token", "");

                        // The phone is read before it is cleared because it forms the key of the
                        // saved amount. Reading it afterwards would build a key with an empty
                        // phone and leave the old amount in place.
                        String phone = SharePreferenceUtil.getStringValues(getActivity(), "phone");
                        SharePreferenceUtil.putStringValues(getActivity(), "MyLines" + phone,0+ "  ￥");

                        SharePreferenceUtil.putStringValues(getContext(), "phone", "");
                        // Clearing the flag makes the next tap on the login card open the
                        // registration screen instead of this dialog.
                        SharePreferenceUtil.putBooleanValues(getContext(), "isLand", false);
                        tvUserName.setText("未登录");
                    }
                })
                .setCancelText("取消")
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                })
                .show();
    }

    /**
     * 版本升级弹框
     */
    private void initUpdataAPP() {
        // With no stored version the default of -1 never exceeds a real version code, so nothing
        // is shown. For example, a stored 12 against an installed 10 opens the dialog.
        int version = SharePreferenceUtil.getIntegerValues(getContext(), "version", -1);
        int versionCode = DeviceUtils.getAppVersionCode(getContext());
        if (versionCode >= version) {
            // 已是最新版本 不用更新
            return;
        }
        new SweetAlertDialog(getContext())
                .setTitleText("升级提示")
                .setContentText("发现新版本是否立即更新！")
                .setConfirmText(getContext().getString(R.string.dialog_confirm))
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        Uri uri = Uri.parse("https://download.example/apk/app-10000.apk");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // resolveActivity returns null when no app can open the link, and starting
                        // the intent would then throw. In that case the tap only closes the
                        // dialog.
                        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                            getContext().startActivity(intent);
                        }
                    }
                })
                .setCancelText(getContext().getString(R.string.dialog_cancel))
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                })
                .show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume, so a login or logout made on another screen shows up on
        // return.
        boolean isRegistered = SharePreferenceUtil.getBooleanValues(getContext(), "isLand", false);
        String phone = SharePreferenceUtil.getStringValues(getContext(), "phone");
        // An empty phone counts as logged out even when the flag is set.
        if (!isRegistered || TextUtils.isEmpty(phone)) {
            tvUserName.setText("未登录");
        } else {
            tvUserName.setText(phone);
        }

    }
}
