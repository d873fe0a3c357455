/*
 * Static registry of the seven app themes, keyed by the same string stored in each ThemeInfo's
 * name. The static block builds every entry once, when the class loads. Each entry holds a colour
 * resource, a theme style resource and an order value for its place in the theme list. A lookup
 * with an unknown key returns null. HashMap iteration follows neither insertion nor order, so an
 * ordered list has to be sorted by order.
 */
package app.ui.main;

import java.util.HashMap;

import com.velvanex.xtop.R;

public abstract class Themes {

    /**
     * Public and mutable, so every reader sees any entry put or removed through this map.
     */
    public static final HashMap<String, ThemeInfo> themes = new HashMap<>();

    static {
        // Order values run from 1 to 7, each used once across the seven themes.
        ThemeInfo stone_theme = new ThemeInfo();
        stone_theme.name = "stone";
        stone_theme.colorResId = R.color.theme_stone;
        stone_theme.themeResId = R.style.Theme_XTop_Stone;
        stone_theme.order = 2;
        themes.put("stone", stone_theme);

        ThemeInfo black_theme = new ThemeInfo();
        black_theme.name = "black";
        black_theme.colorResId = R.color.theme_black;
        black_theme.themeResId = R.style.Theme_XTop_Black;
        // Black has order 1 and sorts first; red_velvet, with 7, sorts last.
        black_theme.order = 1;
        themes.put("black", black_theme);

        ThemeInfo red_theme = new ThemeInfo();
        // The key and name are both "red_velvet", although the local variable is red_theme;
        // lookups must use the key.
        red_theme.name = "red_velvet";
        red_theme.colorResId = R.color.theme_red_velvet;
        red_theme.themeResId = R.style.Theme_XTop_RedVelvet;
        red_theme.order = 7;
        themes.put("red_velvet", red_theme);

        ThemeInfo blue_marine_theme = new ThemeInfo();
        blue_marine_theme.name = "blue_marine";
        blue_marine_theme.colorResId = R.color.theme_blue_marine;
        blue_marine_theme.themeResId = R.style.Theme_XTop_BlueMarine;
        blue_marine_theme.order = 4;
        themes.put("blue_marine", blue_marine_theme);

        ThemeInfo purple_theme = new ThemeInfo();
        purple_theme.name = "purple";
        purple_theme.colorResId = R.color.theme_purple;
        purple_theme.themeResId = R.style.Theme_XTop_Purple;
        purple_theme.order = 3;
        themes.put("purple", purple_theme);

        ThemeInfo flower_theme = new ThemeInfo();
        flower_theme.name = "flower";
        flower_theme.colorResId = R.color.theme_flower;
        flower_theme.themeResId = R.style.Theme_XTop_Flower;
        flower_theme.order = 6;
        themes.put("flower", flower_theme);

        ThemeInfo military_theme = new ThemeInfo();
        military_theme.name = "military";
        military_theme.colorResId = R.color.theme_military;
        military_theme.themeResId = R.style.Theme_XTop_Military;
        military_theme.order = 5;
        themes.put("military", military_theme);
    }

}
