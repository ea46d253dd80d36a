package com.renroria.classring.presentation.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 输入校验与文字/颜色格式转换.
 * Colour formats: the page sends "rgb(r,g,b)"; ColorFrameLayout works with "#AARRGGBB" and keeps
 * "RRGGBB" entries in R.array.text_colors.
 */
public class EditTextUtils {

    /**
     * True when the whole input matches the regex.
     */
    public static boolean matchesRegex(String input, String regex) {
        return input.matches(regex);
    }

    /**
     * An account is the phone number (11 digits) or the e-mail address it was registered with.
     */
    public static boolean isValidUserId(String userId) {
        return matchesRegex(userId, "([0-9]{11})|([\\w.-]+@[\\w-]+(\\.[\\w-]+)+)");
    }

    /**
     * 0..255 as two upper-case hex digits, e.g. 255 gives "FF", 10 gives "0A".
     */
    public static String toHex(int value) {
        return String.format("%02X", value);
    }

    /**
     * Every integer in the text, in order: "rgb(255,0,16)" gives [255, 0, 16].
     */
    public static List<Integer> parseIntList(String text) {
        List<Integer> list = new ArrayList<>();
        Matcher matcher = Pattern.compile("\\d+").matcher(text);
        while (matcher.find()) {
            list.add(Integer.parseInt(matcher.group()));
        }
        return list;
    }

    /**
     * "#AARRGGBB", e.g. (255, 255, 0, 16) gives "#FFFF0010".
     */
    public static String argbToHex(int alpha, Integer red, Integer green, Integer blue) {
        return "#" + toHex(alpha) + rgbToHex(red, green, blue);
    }

    /**
     * "RRGGBB" without '#', e.g. (255, 0, 16) gives "FF0010".
     */
    public static String rgbToHex(Integer red, Integer green, Integer blue) {
        return toHex(red) + toHex(green) + toHex(blue);
    }

    /**
     * {r, g, b} of "#AARRGGBB" or "#RRGGBB"; null for any other form.
     */
    public static int[] parseRgbComponents(String color) {
        String hex = color.startsWith("#") ? color.substring(1) : color;
        if (hex.length() == 8) {
            hex = hex.substring(2);
        }
        if (!hex.matches("[0-9a-fA-F]{6}")) {
            return null;
        }
        return new int[]{Integer.parseInt(hex.substring(0, 2), 16),
                Integer.parseInt(hex.substring(2, 4), 16),
                Integer.parseInt(hex.substring(4, 6), 16)};
    }

    /**
     * The text with every HTML tag removed.
     */
    public static String stripHtml(String text) {
        return text.replaceAll("<[^>]*>", "");
    }

    public static String urlDecode(String text) throws UnsupportedEncodingException {
        return URLDecoder.decode(text, "UTF-8");
    }

    public static String urlEncode(String text) throws UnsupportedEncodingException {
        return URLEncoder.encode(text, "UTF-8");
    }
}
