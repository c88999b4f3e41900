/*
 * Drives the activity's framework FragmentManager back stack for RDAFragment screens.
 * addFragmentToBackStack uses the fragment's simple class name as both its tag and its back-stack
 * entry name. That is what lets getActiveFragment read the newest entry's name and look it up as a
 * tag.
 */
package com.dalrivo.rdalibrary.helpers;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

import com.dalrivo.rdalibrary.ui.abstracts.RDAActivity;
import com.dalrivo.rdalibrary.ui.abstracts.RDAFragment;

public final class RDAFragmentHelpers
{
    private RDAFragmentHelpers()
    {

    }

    public static boolean isEqual(RDAFragment fragment1, RDAFragment fragment2)
    {
        // Null on either side gives false; otherwise the className values decide.
        return fragment1 != null && fragment2 != null && fragment1.className.equals(fragment2.className);
    }

    public static String getActiveFragmentTag(Activity activity)
    {
        return activity.getFragmentManager().getBackStackEntryCount() == 0 ? null : activity.getFragmentManager().getBackStackEntryAt(activity.getFragmentManager().getBackStackEntryCount() - 1).getName();
    }

    public static int getOpenedFragmentCount(Activity activity)
    {
        return activity.getFragmentManager().getBackStackEntryCount();
    }

    public static void addFragmentToBackStack(Activity activity, RDAFragment fragmentToReplace, int fragmentLayoutID)
    {

        try
        {
            // Skips the transaction when a fragment with the same className is already on top; a
            // NullPointerException from the lookup lets the replace go ahead.
            if (isEqual(fragmentToReplace, RDAFragmentHelpers.getActiveFragment(activity)))
                return;
        }
        catch (NullPointerException ignored)
        {
        }

        FragmentManager manager = activity.getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(fragmentLayoutID, fragmentToReplace, fragmentToReplace.getClass().getSimpleName());
        transaction.addToBackStack(fragmentToReplace.getClass().getSimpleName());
        // Commits even after the activity state was saved, so the change can be lost if the
        // activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    public static RDAFragment getActiveFragment(Activity activity) throws NullPointerException
    {
        return (RDAFragment) activity.getFragmentManager().findFragmentByTag(getActiveFragmentTag(activity));
    }

    /**
     * Pops the back stack back to the entry with the given name.
     */
    public static boolean openFragmentFromBackStack(RDAActivity activity, String backStackName)
    {
        // Flag 0 keeps the named entry and pops everything above it; returns false when nothing
        // was popped.
        return activity.getFragmentManager().popBackStackImmediate(backStackName, 0);
    }
}
