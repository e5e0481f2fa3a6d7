/*
 * Navigation directions value for action_blockFragment_to_permittedAppsFragment that carries one
 * long, sellaRelId, as its only argument. Equality, hashing and toString depend on that long
 * alone, so two actions with the same sellaRelId compare equal.
 */
package app.block.ui;

import android.os.Bundle;

import androidx.navigation.NavDirections;


public final class BlockToPermittedAppsAction implements NavDirections {
    public final long sellaRelId;

    public BlockToPermittedAppsAction(long sellaRelId) {
        this.sellaRelId = sellaRelId;
    }

    @Override
    public final int getActionId() {
        return com.fenvarex.appdetox.qualitytime.R.id.action_blockFragment_to_permittedAppsFragment;
    }

    @Override
    public final Bundle getArguments() {
        // A new Bundle is built on each call, so changing a returned bundle does not affect later
        // calls.
        Bundle bundle = new Bundle();
        bundle.putLong("sellaRelId", this.sellaRelId);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BlockToPermittedAppsAction)) {
            return false;
        }
        BlockToPermittedAppsAction blockToPermittedAppsAction = (BlockToPermittedAppsAction) obj;
        return this.sellaRelId == blockToPermittedAppsAction.sellaRelId;
    }

    @Override
    public final int hashCode() {
        long sellaRelId = this.sellaRelId;
        // Long.hashCode XORs the high and low 32-bit halves; for example, sellaRelId 5 hashes to
        // 5.
        return Long.hashCode(sellaRelId);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionBlockFragmentToPermittedAppsFragment(sellaRelId=");
        return sb.append(this.sellaRelId).append(")").toString();
    }
}
