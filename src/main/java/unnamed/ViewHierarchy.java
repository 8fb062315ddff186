/*
 * A recursive, depth-first search over the children of a view group.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;

/**
 * Searches the views under a view group.
 */
public final class ViewHierarchy {
    private ViewHierarchy() {
    }

    /**
     * Whether any view under the group, at any depth, matches the predicate.
     */
    public static boolean anyMatch(ViewGroup group, Function1<Object, Object> predicate) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // predicate sees each child before the search goes into it and must return a Boolean,
            // or the cast fails. The group itself is never tested, and the first match returns at
            // once, so later siblings are not visited.
            if ((Boolean) predicate.invoke(child) || child instanceof ViewGroup && anyMatch((ViewGroup) child, predicate)) {
                return true;
            }
        }
        return false;
    }
}
