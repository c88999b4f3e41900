/*
 * Formats epoch milliseconds and Date values into fixed text patterns, and parses birth dates
 * written month first. Each method builds its own SimpleDateFormat, so the default locale and time
 * zone decide the month names and hours. No formatter is shared between calls or threads.
 */
package com.dalrivo.rdalibrary.helpers;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class RDADateHelpers
{
    private RDADateHelpers()
    {

    }

    public static String getFullDateFromSystemMilis(long systemMilis)
    {
        // MMMM gives the full month name and HH a 24-hour clock, so the text reads day, full
        // month, year and then time.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMMM yyyy HH:mm:ss");
        Date date = new Date(systemMilis);

        return simpleDateFormat.format(date);
    }

    public static String getDateFromSystemMilis(long systemMilis)
    {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy");
        Date date = new Date(systemMilis);

        return simpleDateFormat.format(date);
    }

    public static String getHourFromSystemMilis(long systemMilis)
    {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        Date date = new Date(systemMilis);

        return simpleDateFormat.format(date);
    }

    public static Date getBirtDatefromFacebookInfo(String birthdate) throws ParseException
    {
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
        // Throws ParseException when the start of the text does not match month/day/year.
        Date date = formatter.parse(birthdate);
        // Moves the parsed local midnight to 15:00 on the same calendar day.
        date.setHours(15);

        return date;
    }

    public static String getSystemMiliseconds()
    {
        return String.valueOf(System.currentTimeMillis());
    }

    public static String formatDateToString_DD_MMMM(Date date)
    {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMMM");
        return simpleDateFormat.format(date);
    }

    public static String formatDateToString_DD_MM_YYYY(Date date)
    {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy");
        return simpleDateFormat.format(date);
    }

    public static Date getCurrentDate()
    {
        Calendar calendar = Calendar.getInstance();
        return calendar.getTime();
    }
}
