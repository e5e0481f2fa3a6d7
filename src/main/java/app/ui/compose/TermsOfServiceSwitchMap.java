package app.ui.compose;

import legal.LegalDocument;

// Maps LegalDocument entries to the case labels of switch statements over them.
public abstract class TermsOfServiceSwitchMap {
    public static final int[] $SwitchMap$legal$LegalDocument;

    static {
        int[] map = new int[LegalDocument.values().length];
        // Each NoSuchFieldError is caught on its own, so a missing constant leaves its slot at 0
        // instead of failing class initialization.
        try {
            LegalDocument document = LegalDocument.TermsOfService;
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            LegalDocument document = LegalDocument.TermsOfService;
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$legal$LegalDocument = map;
    }
}
