/*
 * Drives a step-by-step questionnaire. CommitmentFragment pages are swapped into one container,
 * and the grade from each step is added to a running total. When the last step is passed,
 * Loan2Fragment shows the result for that total. The steps call nextFragment to go forward and
 * lastStepFragment to go back. Both methods replace the container's fragment and pass the next
 * page its data through setData.
 */
package com.obnenex.query.UI;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.credit.jxsuperss.R;
import com.obnenex.query.UI.entity.CommitmentBean;

public class LoanCommitmentActivity extends BaseActivity {
    private int maxGrade = 0;
    /**
     * One slot per step index from 0 to getMaxPointer(). A slot holds the grade that step added,
     * so going back can subtract it.
     */
    private int[] grade = new int[new CommitmentBean().getMaxPointer() + 1];

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_loan_commitment);
    }

    @Override
    protected void findViewById() {
        toolBar();
        initFragment();
    }

    private void initFragment() {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction mFragmentTransaction = fragmentManager.beginTransaction();
        CommitmentFragment fragment = new CommitmentFragment();
        mFragmentTransaction.add(R.id.fragment_context, fragment);
        mFragmentTransaction.commit();
        // The data is set after commit(). This still works because the transaction runs later on
        // the main thread, before the fragment's view is created.
        fragment.setData(new CommitmentBean().getFirstInfo());
    }

    private void toolBar() {
        // 设置toolBar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected Context getActivityContext() {
        return null;
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Adds this step's grade and moves forward. Example: if getMaxPointer() were 3, calls with
     * steps 1, 2 and 3 would show pages 2 and 3 and then Loan2Fragment with the total. On the last
     * call the grade is added to the total but not stored in the array.
     */
    public void nextFragment(int grade, int step) {
        maxGrade += grade;
        int next = step + 1;
        if (next <= new CommitmentBean().getMaxPointer()) {
            // The grade is stored by the step it came from, so lastStepFragment(step + 1) reads it
            // back from grade[step].
            this.grade[step] = grade;
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction mFragmentTransaction = fragmentManager.beginTransaction();
            CommitmentFragment fragment = new CommitmentFragment();
            mFragmentTransaction.replace(R.id.fragment_context, fragment);
            mFragmentTransaction.commit();
            fragment.setData(new CommitmentBean().getInfo(next));
        } else {
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction mFragmentTransaction = fragmentManager.beginTransaction();
            Loan2Fragment fragment = new Loan2Fragment();
            mFragmentTransaction.replace(R.id.fragment_context, fragment);
            mFragmentTransaction.commit();
            fragment.setData(maxGrade);
        }
    }

    /**
     * Removes the grade recorded for the previous step, then shows that step's page again. At step
     * 1 the subtraction still happens, but no page is shown, since step 0 has no page.
     */
    public void lastStepFragment(int step) {
        maxGrade -= grade[step - 1];

        int next = step - 1;
        if (next >= 1) {
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction mFragmentTransaction = fragmentManager.beginTransaction();
            CommitmentFragment fragment = new CommitmentFragment();
            mFragmentTransaction.replace(R.id.fragment_context, fragment);
            mFragmentTransaction.commit();
            fragment.setData(new CommitmentBean().getInfo(next));
        }
    }
}
