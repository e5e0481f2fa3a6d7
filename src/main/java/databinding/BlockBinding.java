/*
 * Gives the break screen layout a binding that holds views but binds no data. inflate goes through
 * DataBindingUtil, and map copies the views found by viewsWithIds into a caller's array.
 * executeBindings only clears dirtyFlags, and setVariable accepts no id, so viewModel changes only
 * through setViewModel.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.applovin.mediation.ads.MaxAdView;
import com.fenvarex.appdetox.qualitytime.R;

/**
 * Binding of layout/fragment_block (BlockFragment; DataBinderMapperImpl names it bindings.FragmentBlockBinding): the break screen's ComposeView over the banner
 * ad and its space. Its one variable is the screen's state (viewModel).
 */
public class BlockBinding extends ViewDataBinding {
    /** Binding slots of the views with ids (slot 0 is the root). */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Each id maps to its index in the array that mapBindings fills, for example R.id.space to
        // index 3, so a four-element array holds the root and all three views.
        viewsWithIds.put(R.id.ad_view, 1);
        viewsWithIds.put(R.id.compose_view, 2);
        viewsWithIds.put(R.id.space, 3);
    }

    public final ComposeView composeView;
    public final MaxAdView adView;
    public final Space space;
    public final ConstraintLayout boundView;
    public long dirtyFlags;
    public Object viewModel;

    public BlockBinding(DataBindingComponent component, View root, ComposeView composeView, MaxAdView adView, Space space) {
        // Zero local fields are observed, which is why onFieldChange can always return false.
        super(component, root, 0);
        this.composeView = composeView;
        this.adView = adView;
        this.space = space;
        // The cast requires the layout's root to be a ConstraintLayout.
        this.boundView = (ConstraintLayout) root;
    }

    public static BlockBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_block, parent, attachToParent);
    }

    /** The layout's views into [bindings] by viewsWithIds (slot 0: the root). */
    public static void map(DataBindingComponent component, View root, Object[] bindings) {
        // mapBindings returns a new array of bindings.length slots; arraycopy writes it into the
        // caller's array, since reassigning the parameter would not reach the caller.
        System.arraycopy(mapBindings(component, root, bindings.length, null, viewsWithIds), 0, bindings, 0, bindings.length);
    }

    public void setViewModel(Object viewModel) {
        // Stores the value without marking anything dirty or requesting a rebind.
        this.viewModel = viewModel;
    }

    public Object getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        // dirtyFlags is read and written under the instance lock here, in invalidateAll and in
        // hasPendingBindings.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true until executeBindings clears it back
            // to zero.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variable id is accepted, not even the one for viewModel.
        return false;
    }
}
