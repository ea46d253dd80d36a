/*
 * Feeds a two-page pager. Page 0 is a ProgramItemFragment and page 1 is a ProgramNewsItemFragment,
 * both built once in the constructor from the same programKey and helper. Their titles come from
 * the program and news strings. getCount reads the titles array, so titles and fragments must keep
 * the same length and order.
 */
package com.renroria.classring.presentation.view.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.interfaces.programs.TestProgramHelp1;
import com.renroria.classring.presentation.view.fragment.programs.ProgramItemFragment;
import com.renroria.classring.presentation.view.fragment.programs.ProgramNewsItemFragment;

public class ProgramPagerAdapter extends FragmentPagerAdapter {

    private final Context context;
    private final String programKey;
    private final Fragment[] fragments;
    private final String[] titles;
    private final TestProgramHelp1 helper;

    public ProgramPagerAdapter(FragmentManager fm, Context context,String programKey, TestProgramHelp1 helper) {
        super(fm);
        this.titles = new String[]{context.getString(R.string.program), context.getString(R.string.news)};
        this.context = context;
        this.programKey = programKey;
        this.helper = helper;
        // Built once here, so getItem returns these same two instances rather than new ones; a
        // position other than 0 or 1 is out of range for both arrays.
        this.fragments = new Fragment[] {ProgramItemFragment.getCallingFragment(programKey,helper),ProgramNewsItemFragment.getCallingFragment(programKey,helper)};
    }

    @Override
    public int getCount() {
        return this.titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
