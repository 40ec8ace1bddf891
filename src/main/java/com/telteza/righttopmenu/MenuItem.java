/*
 * Plain row data with no setters: icon is a drawable resource id, where 0 gives a row without an
 * icon, and textColor is a colour value, not a resource id.
 */
package com.telteza.righttopmenu;

/**
 * One row of RightTopMenu: an icon, its text and the text's colour (a color int).
 */
public class MenuItem {
    private int icon;
    private String text;
    private int textColor;

    public MenuItem(int icon, String text, int textColor) {
        this.icon = icon;
        this.text = text;
        this.textColor = textColor;
    }

    public int getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }
}
