/*
 * Adds nothing of its own: the constructor passes the compose view, banner ad view and spacer
 * unchanged to BlockBinding, so either class name gives the same binding.
 */
package bindings;

import android.view.View;
import android.widget.Space;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;

import com.applovin.mediation.ads.MaxAdView;

import databinding.BlockBinding;

/** DataBinderMapperImpl's name for layout/fragment_block's binding; BlockFragment names it databinding.BlockBinding. */
public class FragmentBlockBinding extends BlockBinding {
    public FragmentBlockBinding(DataBindingComponent component, View root, ComposeView composeView, MaxAdView adView, Space space) {
        super(component, root, composeView, adView, space);
    }
}
