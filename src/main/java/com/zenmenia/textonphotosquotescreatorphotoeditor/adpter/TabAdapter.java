/*
 * Supplies the fragment for each pager tab, one quote category per position, creating a new
 * instance whenever the pager asks for a page.
 */
package com.zenmenia.textonphotosquotescreatorphotoeditor.adpter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenmenia.textonphotosquotescreatorphotoeditor.fragments.FunnyFragment;
import com.zenmenia.textonphotosquotescreatorphotoeditor.fragments.GreetingFragment;
import com.zenmenia.textonphotosquotescreatorphotoeditor.fragments.LifeFragment;
import com.zenmenia.textonphotosquotescreatorphotoeditor.fragments.LoveFragment;
import com.zenmenia.textonphotosquotescreatorphotoeditor.fragments.MotivationFragment;
import com.zenmenia.textonphotosquotescreatorphotoeditor.fragments.SuccessFragment;
import com.zenmenia.textonphotosquotescreatorphotoeditor.fragments.TravelFragment;
import com.zenmenia.textonphotosquotescreatorphotoeditor.fragments.WeekDaysFragment;

public class TabAdapter extends FragmentPagerAdapter {

    private Context myContext;
    int totalTabs;

    public TabAdapter(Context context, FragmentManager fm, int totalTabs) {
        super(fm);
        myContext = context;
        this.totalTabs = totalTabs;
    }

    // this is for fragment tabs
    @Override
    public Fragment getItem(int position) {
        // Positions 0 to 6 map in order to love, funny, greeting, life, motivation, success and
        // travel. Every other position, including 7 and any negative value, falls through to
        // WeekDaysFragment.
        if (position == 0) {
            return new LoveFragment();
        }
        if (position == 1) {
            return new FunnyFragment();
        }
        if (position == 2) {
            return new GreetingFragment();
        }
        if (position == 3) {
            return new LifeFragment();
        }
        if (position == 4) {
            return new MotivationFragment();
        }
        if (position == 5) {
            return new SuccessFragment();
        }
        if (position == 6) {
            return new TravelFragment();
        }


        else {
            return new WeekDaysFragment();
        }
    }

    // this counts total number of tabs
    @Override
    public int getCount() {
        // The page count comes from the caller, not from the branches above: with totalTabs of 8
        // the last page is WeekDaysFragment, and with fewer the later categories are never
        // requested.
        return totalTabs;
    }
}
