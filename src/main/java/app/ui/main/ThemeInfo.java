package app.ui.main;

/**
 * Theme descriptor: key name, colour and theme (style) resources, and its place in the theme list.
 */
public final class ThemeInfo {

    public String name;
    public int colorResId;
    public int themeResId;
    public int order;

}
