package com.dalrivo.rdalibrary.objects.viahelpers;

/**
 * A colour resource: its field name in R.color and its id.
 */
public class RDAColor
{
    private String name;
    private int colorId;

    public RDAColor(String name, int colorId)
    {
        this.name = name;
        this.colorId = colorId;
    }

    public int getColorId()
    {
        return colorId;
    }
}
