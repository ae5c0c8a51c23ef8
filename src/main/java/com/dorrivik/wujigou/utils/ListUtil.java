package com.dorrivik.wujigou.utils;

import java.util.List;

/**
 * Null-safe list checks and joining.
 */
public final class ListUtil {

    private ListUtil() {
    }

    /**
     * True for a null list as well as for an empty one.
     */
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * Joins the items' string forms with the separator, e.g. [1, 2, 3] and ',' give "1,2,3". A null
     * or empty list gives "", and a null item is written as "null".
     */
    public static String listToString(List<?> list, char separator) {
        if (isEmpty(list)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }
}
