package app.action;

import app.viewmodel.PermissionGroup;

import java.util.Comparator;

/**
 * Compares the ordinals of the PermissionGroup held in field a of each kotlin.Pair. Other element types
 * throw ClassCastException.
 */
public final class ProviderOrderComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((PermissionGroup) ((kotlin.Pair) obj).getFirst()).ordinal(), ((PermissionGroup) ((kotlin.Pair) obj2).getFirst()).ordinal());
    }
}
