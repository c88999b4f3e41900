/*
 * Robolectric tests of the rdalibrary helpers, run against a set-up AboutActivity. They cover the
 * dialog helpers, resource lookups and colour filtering, shared preferences, date formatting and
 * parsing, fragment back-stack handling, and the connection check that reports through an
 * RDARequestListener. Parse is reset after each test.
 */
package com.dalrivo.rdalibrary.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.dalrivo.rdahttplibrary.RDACheckConnectionHelper;
import com.dalrivo.rdalibrary.objects.RDARequestListener;
import com.dalrivo.rdalibrary.objects.exceptions.NoNetworkConnection;
import com.dalrivo.rdalibrary.objects.viahelpers.RDAColor;
import com.dalrivo.rdalibrary.ui.abstracts.RDAFragment;
import com.parse.ParseTestReset;
import com.raldato.scrolldown.R;
import com.raldato.scrolldown.ui.activities.AboutActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class LibraryHelpersTest {
    /**
     * JUnit makes a new instance per test method, so each test gets a freshly built activity.
     */
    private final AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();

    @After
    public void resetParse() {
        ParseTestReset.reset();
    }

    @Test
    public void dialogsShowOnlyWhatIsGiven() {
        // Only a positive label is given, so the negative button is hidden. Passing true makes the
        // positive click finish the activity, as the isFinishing check below shows.
        RDADialogHelpers.showInfoDialog(activity, R.string.error_popup_title, R.string.error_popup_unkown, R.string.ok, true);
        AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Error", shadowOf(info).getTitle().toString());
        assertEquals(activity.getString(R.string.error_popup_unkown), shadowOf(info).getMessage().toString());
        assertEquals(View.GONE, info.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        info.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the main looper lets the click's dismissal happen before the dialog and activity
        // are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(info.isShowing());
        assertTrue(activity.isFinishing());

        List<Integer> clicked = new ArrayList<>();
        // A title of white space only comes out as an empty title. The listener receives the id of
        // the pressed button, here BUTTON_NEGATIVE.
        RDADialogHelpers.showTwoButtonDialog(activity, " ", "Sure?", "Yes", null, "No", (dialog, which) -> clicked.add(which));
        AlertDialog twoButtons = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("", shadowOf(twoButtons).getTitle().toString());
        twoButtons.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(DialogInterface.BUTTON_NEGATIVE), clicked);

        // With a null listener the negative button is hidden, even though a "No" label is passed.
        RDADialogHelpers.showTwoButtonDialog(activity, "Title", null, "Yes", null, "No", null);
        AlertDialog noListener = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(View.GONE, noListener.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
    }

    @Test
    public void resourcesResolveAndColoursFilterByName() {
        assertEquals("ScrollDown", RDAResourcesHelpers.getString(activity, R.string.app_name, "unused"));
        // The (int) cast makes the helper's result compare as an int against the parsed colour
        // value.
        assertEquals(Color.parseColor("#C62828"), (int) RDAResourcesHelpers.getColor(activity, R.color.red));
        // app_icon_size resolves to 48 pixels on Robolectric's default display.
        assertEquals(48, RDAResourcesHelpers.getDimen(activity, android.R.dimen.app_icon_size));

        // Fields whose names do not match "blue" leave null slots in the array, so only non-null
        // entries are counted: two here.
        RDAColor[] blues = RDAResourcesHelpers.getAllColorFromXML("blue", R.color.class.getDeclaredFields());
        assertEquals(2, Arrays.stream(blues).filter(color -> color != null).count());
        // With a null filter every colour field is kept, so no slot is null.
        RDAColor[] all = RDAResourcesHelpers.getAllColorFromXML(null, R.color.class.getDeclaredFields());
        assertTrue(Arrays.stream(all).allMatch(color -> color != null));
    }

    @Test
    public void preferencesArePutReadAndDeleted() {
        Context context = RuntimeEnvironment.getApplication();
        RDASharedHelpers.putString(context, "name", "Ada");
        RDASharedHelpers.putInt(context, "best", 42);
        RDASharedHelpers.putBoolean(context, "sound", true);
        assertEquals("Ada", RDASharedHelpers.getString(context, "name"));
        assertEquals(42, RDASharedHelpers.getInt(context, "best"));
        assertTrue(RDASharedHelpers.getBoolean(context, "sound"));

        RDASharedHelpers.delete(context, "name");
        // A deleted string key reads back as an empty string, not null.
        assertEquals("", RDASharedHelpers.getString(context, "name"));
        RDASharedHelpers.deleteAll(context);
        // After deleteAll, int and boolean reads fall back to 0 and false.
        assertEquals(0, RDASharedHelpers.getInt(context, "best"));
        assertFalse(RDASharedHelpers.getBoolean(context, "sound"));
    }

    @Test
    public void datesFormatAndParse() throws ParseException {
        // Fixing the default locale and time zone keeps the output stable; epoch millisecond 0 in
        // UTC is 01 January 1970 00:00:00.
        Locale.setDefault(Locale.ENGLISH);
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        assertEquals("01 January 1970 00:00:00", RDADateHelpers.getFullDateFromSystemMilis(0));
        assertEquals("01 Jan 1970", RDADateHelpers.getDateFromSystemMilis(0));

        Calendar birthday = Calendar.getInstance();
        // The input is month/day/year, so "07/24/1990" becomes 24.07.1990 below.
        birthday.setTime(RDADateHelpers.getBirtDatefromFacebookInfo("07/24/1990"));
        assertEquals("24.07.1990", RDADateHelpers.formatDateToString_DD_MM_YYYY(birthday.getTime()));
        // The parsed birthday falls at hour 15 of the default zone, UTC here, not at midnight.
        assertEquals(15, birthday.get(Calendar.HOUR_OF_DAY));
        // A year-first date does not fit the month/day/year pattern, so parsing throws
        // ParseException.
        assertThrows(ParseException.class, () -> RDADateHelpers.getBirtDatefromFacebookInfo("1990-07-24"));
    }

    /**
     * Two separate subclasses, so their simple names, which serve as tags, differ.
     */
    public static class FirstFragment extends RDAFragment {
    }

    public static class SecondFragment extends RDAFragment {
    }

    @Test
    public void fragmentsStackOnceAndGoBackByName() {
        RDAFragmentHelpers.addFragmentToBackStack(activity, new FirstFragment(), android.R.id.content);
        // Each commit runs now instead of later on the main thread, so the counts below see it.
        activity.getFragmentManager().executePendingTransactions();
        RDAFragmentHelpers.addFragmentToBackStack(activity, new FirstFragment(), android.R.id.content);
        activity.getFragmentManager().executePendingTransactions();
        // Adding a second FirstFragment while one is already stacked leaves the count at 1.
        assertEquals(1, RDAFragmentHelpers.getOpenedFragmentCount(activity));

        RDAFragmentHelpers.addFragmentToBackStack(activity, new SecondFragment(), android.R.id.content);
        activity.getFragmentManager().executePendingTransactions();
        // The active tag is the top fragment's simple class name.
        assertEquals("SecondFragment", RDAFragmentHelpers.getActiveFragmentTag(activity));
        assertEquals(2, RDAFragmentHelpers.getOpenedFragmentCount(activity));

        // Going back to FirstFragment returns true and makes it active again. The same call
        // repeated once it is on top returns false.
        assertTrue(RDAFragmentHelpers.openFragmentFromBackStack(activity, "FirstFragment"));
        assertTrue(RDAFragmentHelpers.getActiveFragment(activity) instanceof FirstFragment);
        assertFalse(RDAFragmentHelpers.openFragmentFromBackStack(activity, "FirstFragment"));
    }

    @Test
    public void checkConnectionFollowsTheNetwork() {
        List<Object> results = new ArrayList<>();
        RDARequestListener<Void> listener = new RDARequestListener<Void>(activity) {
            @Override
            public void onSuccess(Void object) {
                results.add("success");
            }

            @Override
            public void onFail(Exception exception) {
                results.add(exception);
            }
        };
        // The first check runs on Robolectric's default connected network. Clearing the active
        // network info makes the second check fail.
        RDACheckConnectionHelper.checkConnection(listener);
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        RDACheckConnectionHelper.checkConnection(listener);
        // Both results are present without running the looper, so each check calls the listener
        // before it returns.
        assertEquals("success", results.get(0));
        assertTrue(results.get(1) instanceof NoNetworkConnection);
    }
}
