/*
 * An empty key type; HiltViewModelFactory holds its one shared instance.
 */
package app.di;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class CreationKey implements CreationExtras.Key {

}
