package app.action;

import app.viewmodel.PermissionGroup;

import java.util.Comparator;

/**
 * Compares the ordinals of the PermissionGroup held in field a of each g7.g_2. Other element types
 * throw ClassCastException.
 */
public final class ProviderOrderComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return w7.a_2.d(((PermissionGroup) ((g7.g_2) obj).a).ordinal(), ((PermissionGroup) ((g7.g_2) obj2).a).ordinal());
    }
}
