/*
 * Wraps the inflated activity_block layout and exposes its fragment container. The layout has no
 * variables and no observed fields, so binding only clears a dirty flag. invalidateAll sets
 * dirtyFlags and asks for a rebind, hasPendingBindings reads it, and executeBindings clears it,
 * each under the object's own lock.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.fenvarex.appdetox.qualitytime.R;

/** Binding of layout/activity_block (BlockActivity): its root, the block graph's NavHostFragment container. */
public class ActivityBlockBinding extends ViewDataBinding {
    public final FragmentContainerView fragmentContainer;
    public long dirtyFlags;

    public ActivityBlockBinding(DataBindingComponent component, View root, FragmentContainerView fragmentContainer) {
        // The 0 tells the base class that no observable fields are watched, which matches
        // onFieldChange always returning false.
        super(component, root, 0);
        this.fragmentContainer = fragmentContainer;
    }

    public static ActivityBlockBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToParent false, the caller has to attach the returned root
        // itself, for example through setContentView.
        return DataBindingUtil.inflate(inflater, R.layout.activity_block, null, false);
    }

    /** The layout's views into [bindings] (slot 0: the root). */
    public static void map(DataBindingComponent component, View root, Object[] bindings) {
        // mapBindings fills an array of the requested length with the views it finds, and all of
        // it is copied into the caller's array, so that array's length sets how many slots are
        // filled.
        System.arraycopy(mapBindings(component, root, bindings.length, null, null), 0, bindings, 0, bindings.length);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // The rebind is requested after the lock is released, and it later runs executeBindings,
        // which resets the flag to 0.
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
        // Returning false tells the caller that this layout uses no variable with that id.
        return false;
    }
}
