/*
 * Shows the final step of the commitment flow: an amount derived from the accumulated grade, and a
 * button. Depending on the advert flag HomeFragment stored, the button either opens the advert URL
 * or just closes the activity. The amount is also saved under a preference key tied to the stored
 * phone number. LoanCommitmentActivity calls setData after committing the fragment, and the
 * transaction runs later, so maxGrade is already set when initView reads it.
 */
package com.obnenex.query.UI;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.credit.jxsuperss.R;
import com.obnenex.query.Util.SharePreferenceUtil;

public class Loan2Fragment extends Fragment {

    /**
     * The grade total passed in through setData. getMoney adds 50 to it each time it runs.
     */
    private int maxGrade = 0;
    private TextView tvContent;
    private TextView tvGOTO;
    LinearLayout llGOTO;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_loan_2, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initView(View view) {
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        llGOTO = (LinearLayout) view.findViewById(R.id.ll_go_to);
        tvGOTO = (TextView) view.findViewById(R.id.tv_go_to);

        int maxMoney = getMoney();
        String phone = SharePreferenceUtil.getStringValues(getActivity(), "phone");
        // The displayed amount is stored per user, under "MyLines" followed by the saved phone
        // value.
        SharePreferenceUtil.putStringValues(getActivity(), "MyLines" + phone, maxMoney + "  ￥");
        boolean isShowAD = SharePreferenceUtil.getBooleanValues(getActivity(), "isShowAD", false);
        String adverUrl = SharePreferenceUtil.getStringValues(getActivity(), "adverUrl");
        tvContent.setText(maxMoney + "  ￥");
        GotoShowAD(isShowAD, adverUrl);

    }

    /**
     * Adds 50 to the total, then maps it to a tier: below 75 gives 5000, 75 to 89 gives 8000, 90
     * to 109 gives 20000, and 110 or more gives 100000. Example: setData(40) makes 90, which gives
     * 20000. A total of 0 becomes 50, which gives 5000.
     */
    private int getMoney() {
        maxGrade += 50;
        if (maxGrade < 75) {
            return 5000;
        } else if (maxGrade >= 75 && maxGrade < 90) {
            return 8000;
        } else if (maxGrade >= 90 && maxGrade < 110) {
            return 20000;
        } else if (maxGrade >= 110) {
            return 100000;
        }
        return 5000;
    }

    private void GotoShowAD(boolean isShowAD, final String adverUrl) {
        // In advert mode the button opens the saved advert URL in WebActivity, titled "详情", and
        // closes this activity. Otherwise it only closes the activity.
        if (isShowAD) {
            tvGOTO.setText("去借钱");
            llGOTO.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("url", adverUrl);
                    intent.putExtra("title", "详情");
                    startActivity(intent);
                    getActivity().finish();
                }
            });
        } else {
            tvGOTO.setText("完成");
            llGOTO.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
        }

    }

    public void setData(int maxGrade) {
        this.maxGrade = maxGrade;
    }
}
