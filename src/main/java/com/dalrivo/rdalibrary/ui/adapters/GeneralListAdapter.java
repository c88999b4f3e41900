/*
 * Backs a list widget with a List: the count and items come straight from the list, and each
 * item's id is its position. getView reuses a recycled row or inflates a new one, and binds no
 * data itself.
 */
package com.dalrivo.rdalibrary.ui.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Holds the data set and inflates the row layout. Subclasses bind the rows.
 */
public class GeneralListAdapter<T> extends BaseAdapter
{
    protected Activity activity;
    /**
     * The list is kept by reference, so later changes to it show once the adapter is notified.
     */
    private List<T> dataSet;
    private Integer rowLayoutId;

    public GeneralListAdapter(Activity activity, List<T> dataSet, Integer rowLayoutId)
    {
        this.activity = activity;
        this.dataSet = dataSet;
        this.rowLayoutId = rowLayoutId;
    }

    @Override
    public int getCount()
    {
        return dataSet.size();
    }

    @Override
    public T getItem(int position)
    {
        return dataSet.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent)
    {
        if (row == null)
            row = activity.getLayoutInflater().inflate(rowLayoutId, parent, false);

        return row;
    }
}
