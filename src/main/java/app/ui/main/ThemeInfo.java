package app.ui.main;

/**
 * Theme descriptor: key name, label and color resources, and a direction value.
 */
public final class ThemeInfo {

    public String name;
    public int labelResId;
    public int colorResId;
    public int direction;

}
