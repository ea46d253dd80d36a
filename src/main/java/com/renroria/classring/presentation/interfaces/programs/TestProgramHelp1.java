/*
 * Declares the host-side contract for an editing screen: it registers a TestProgramHelp2 or
 * TestProgramHelp3 through the setView overloads, and it drives toolbar animation, selection
 * titles and delete-button state.
 */
package com.renroria.classring.presentation.interfaces.programs;

public interface TestProgramHelp1 {
    void setDelProgramTitle(int count);

    /**
     * The two setView overloads let the host hold both the program list and the news list at the
     * same time.
     */
    void setView(TestProgramHelp2 progrmFragment2);

    void setView(TestProgramHelp3 programNewsFragment2);

    void setTopToolbarOutAnimation(int duration);

    void setMBottonOutAnimation();

    void setmTvDoneText(String mTvEditButtonText);

    void showPopupWindow(int mDeletePosition);

    void errerDelProgramResult(int code);

    void setCheckedTitle(int count);

    void showAllSelectedText();

    void showUNAllSelectedText(int count,int nSize);

    void setProgramDeleteEnabled(int state);

    void setIsSelectedAll(boolean mIsSelectedAll);

    void showSelecedMode(int i,int j);

    void setmProgramDeleteEnabled(boolean setItemSelected);

    void breakDelUI();

    /**
     * Paired with setAnimationing, so the host can read and set a shared animation flag.
     */
    boolean getAnimationing();

    void setAnimationing(boolean mAnimationing);
}
