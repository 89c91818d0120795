/*
 * Hosts two child screens, a loan list and a credit card list, and swaps them in one container
 * when either tab is tapped or an event with code 3 or 4 arrives. Each switch hides both tab
 * indicators, shows the chosen one and replaces the container's content.
 */
package com.veldevik.akee.ddxloan.ui.loan;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.view.View;

import com.veldevik.akee.ddxloan.R;
import com.veldevik.akee.ddxloan.base.BaseFragment;
import com.veldevik.akee.ddxloan.databinding.ActivityMainLoanBinding;
import com.veldevik.akee.ddxloan.objects.EventObj;

public class LoanFragment extends BaseFragment<ActivityMainLoanBinding> {

    /**
     * Both children are created once in initData and reused on every switch.
     */
    private Fragment loanFragment;
    private Fragment cardFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_loan;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onNoPresentFReceive(EventObj eob) {
        super.onNoPresentFReceive(eob);
        // Code 3 selects the card list and code 4 the loan list; other codes only reach the base
        // handler.
        if (eob.getCode() == 3) {
            initChoice();
            mViewBinding.vInfoHot.setVisibility(View.VISIBLE);
            setShowingFragment(cardFragment,cardFragment.getClass().getName());
        } else if (eob.getCode() == 4){
            initChoice();
            mViewBinding.vLoanLoan.setVisibility(View.VISIBLE);
            setShowingFragment(loanFragment,loanFragment.getClass().getName());
        }
    }

    @Override
    protected void initData() {
        loanFragment = new LoanLoanFragment();
        cardFragment = new LoanCardFragment();
        // The loan list is shown first.
        setShowingFragment(loanFragment,loanFragment.getClass().getName());
        mViewBinding.llLoanCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initChoice();
                mViewBinding.vInfoHot.setVisibility(View.VISIBLE);
                setShowingFragment(cardFragment,cardFragment.getClass().getName());
            }
        });
        mViewBinding.llLoanLoan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initChoice();
                mViewBinding.vLoanLoan.setVisibility(View.VISIBLE);
                setShowingFragment(loanFragment,loanFragment.getClass().getName());
            }
        });
    }
    /**
     * Hiding both indicators first leaves only the one set afterwards visible.
     */
    private void initChoice() {
        mViewBinding.vInfoHot.setVisibility(View.GONE);
        mViewBinding.vLoanLoan.setVisibility(View.GONE);
    }

    private void setShowingFragment(Fragment showFrag,String TAG){
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes whichever child is in the container and adds this one, tagged with its
        // class name; commit applies the change asynchronously.
        fragmentTransaction.replace(R.id.loan_fragment,showFrag,TAG);
        fragmentTransaction.commit();
    }
}
