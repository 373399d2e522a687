package util;

import java.util.Locale;

/** Chinese characters to upper-case pinyin without tones (pinyin4j); other characters are kept. */
public class PinyinHelper {
    public static String toPinyin(String text) {
        StringBuilder pinyin = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] readings = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(c);
            pinyin.append(readings == null || readings.length == 0 ? String.valueOf(c)
                    : readings[0].replaceAll("\\d$", "").toUpperCase(Locale.ROOT));
        }
        return pinyin.toString();
    }
}
