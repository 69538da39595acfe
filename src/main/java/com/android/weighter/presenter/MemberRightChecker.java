/*
 * Tests whether type is in the list. A null or empty list gives false.
 */
package com.android.weighter.presenter;

import java.util.List;

public final class MemberRightChecker {

    public static boolean contains(List<Integer> list, int type) {
        if (list == null || list.isEmpty()) {
            return false;
        }
        return list.contains(Integer.valueOf(type));
    }
}
