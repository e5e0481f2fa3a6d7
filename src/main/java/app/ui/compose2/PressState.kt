package app.ui.compose2;

import androidx.compose.foundation.interaction.PressInteraction;
import androidx.compose.ui.geometry.Offset;

import java.util.LinkedHashMap;

/**
 * Mutable press holder. pressInteractions iterates in insertion order, as LinkedHashMap does.
 */
public final class PressState {
    public PressInteraction.Press pressInteraction;

    public final LinkedHashMap pressInteractions = new LinkedHashMap();
    public long pressOffset = Offset.b;
}
