/*
 * Shows one step of a multi-step question flow: the step's title, a list of options from a
 * CommitmentBean, and a back button. It must be hosted in LoanCommitmentActivity, which it casts
 * to when moving back or forward, passing along the step's pointer.
 */
package com.obnenex.query.UI;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.credit.jxsuperss.R;
import com.obnenex.query.UI.Adapter.SelectItemAdapter;
import com.obnenex.query.UI.entity.CommitmentBean;

/**
 * 额度测评的一步：题目与选项
 */
public class CommitmentFragment extends Fragment {

    /**
     * Must be set through setData before the view is created; onViewCreated reads it without a
     * null check.
     */
    private CommitmentBean info;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_commitment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tv_title)).setText(info.getTitle());
        RecyclerView rvList = (RecyclerView) view.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter receives this fragment, and nextFragment forwards a chosen grade together
        // with this step's pointer to the activity.
        rvList.setAdapter(new SelectItemAdapter(this, info.getListData()));
        View lastStep = view.findViewById(R.id.btn_last_step);
        // The back button appears only when pointer is above 1: pointer 1 hides it, and pointer 2
        // shows it.
        lastStep.setVisibility(info.getPointer() > 1 ? View.VISIBLE : View.GONE);
        lastStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LoanCommitmentActivity) getActivity()).lastStepFragment(info.getPointer());
            }
        });
    }

    /**
     * Must be called before onViewCreated runs, because that method reads info directly.
     */
    public void setData(CommitmentBean info) {
        this.info = info;
    }

    /**
     * 选中一项：把分数交给页面，进入下一步
     */
    public void nextFragment(int grade) {
        ((LoanCommitmentActivity) getActivity()).nextFragment(grade, info.getPointer());
    }
}
