/*
 * Displays a loan amount computed from a grade handed in through setData, and offers one final
 * button. When the view is created, initSelect does four things in turn: it reads the advert flag
 * from shared preferences to label the button, maps the grade to an amount, shows that amount, and
 * saves it under a key built from the stored phone, where MyLinesActivity reads it back. setData
 * has to run before the view is created, because the grade is read only during onViewCreated.
 */
package com.obnenex.query.UI;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.credit.jxsuperss.R;
import com.obnenex.query.Util.SharePreferenceUtil;

public class LoanFragment extends Fragment {

    private TextView tvMoney;
    private Button btnLastStep;
    /**
     * Set by setData and raised by 50 inside getMoney, so after the view is built it no longer
     * holds the value passed in.
     */
    private int maxGrade;
    /**
     * Copied from shared preferences in initSelect and read again on click, so the label and the
     * click target always agree.
     */
    private boolean isShowAD;
    private TextView tvTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_loan, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initView(View view) {
        tvTitle = ((TextView) view.findViewById(R.id.tv_title));
        tvMoney = ((TextView) view.findViewById(R.id.tv_money));
        btnLastStep = ((Button) view.findViewById(R.id.btn_last_step));
        btnLastStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextActivity();
            }
        });
        initSelect();
    }

    //跳转
    private void nextActivity() {
        if (isShowAD) {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("url", SharePreferenceUtil.getStringValues(getActivity(), "adverUrl"));
            intent.putExtra("title", "详情");
            startActivity(intent);
        }
        // The host activity closes in both cases; when the advert flag is on, this happens after
        // the web page has been started.
        getActivity().finish();
    }

    /**分数*/
    private int getMoney() {
        // The grade is raised by 50 before banding. For example, setData(30) gives 80, which falls
        // in the 75 to 89 band and returns 8000; the raised value stays in the field.
        maxGrade = maxGrade + 50;
        if (maxGrade < 75) { //档位1
            return 5000;
        } else if (maxGrade >= 75 && maxGrade < 90) { //档位2
            return 8000;
        } else if (maxGrade >= 90 && maxGrade < 110) { //档位3
            return 20000;
        } else if (maxGrade >= 110) { //档位4
            return 100000;
        } else {
            return 5000;
        }
    }


    private void initSelect() {

        isShowAD = SharePreferenceUtil.getBooleanValues(getActivity(), "isShowAD", false);
        if (isShowAD) {
            btnLastStep.setText("去借款");
        } else {
            btnLastStep.setText("完成");
        }

        int money = getMoney();
        tvMoney.setText(money+ "    雪花银");

        String phone = SharePreferenceUtil.getStringValues(getActivity(), "phone");
        // The key is "MyLines" plus the phone, so each phone keeps its own amount text, stored
        // with a currency sign.
        SharePreferenceUtil.putStringValues(getActivity(), "MyLines" + phone,money+ "  ￥");
    }

    public void setData(int maxGrade) {
        this.maxGrade = maxGrade;
    }
}
