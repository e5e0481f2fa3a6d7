/*
 * Implements several unrelated single-method interfaces in one class, so one instance can serve as
 * a Function, snap position, colour transfer curve, text transformation, splash condition or
 * settings reader. Every method switches on the same final variant number; there is no other
 * state. Each method gives the numbers its own meaning and sends unlisted values to a default, so
 * a variant only makes sense for the interface the instance is used as.
 */
package adapters;

import K2.d_2;

import V0.j;

import V2.c_2;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.Settings;
import android.util.Base64;

import androidx.arch.core.util.Function;
import androidx.compose.foundation.gestures.snapping.SnapPositionInLayout;
import androidx.compose.foundation.pager.PagerStateKt;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.core.splashscreen.SplashScreen;
import androidx.work.impl.model.WorkSpec;

import c1.h_2;

import com.applovin.impl.h5_2;
import com.applovin.impl.k3_2;
import com.applovin.impl.s3_2;
import com.applovin.impl.sdk.l_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.u3_2;
import com.applovin.impl.y2_2;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinkRegistrar;

import h7.p_2;

import java.util.ArrayList;
import java.util.List;

public final class ValueMapper implements d_2, SnapPositionInLayout, DoubleFunction, VisualTransformation, SplashScreen.KeepOnScreenCondition, Function, h_2, l_2.d_2, s3_2.b_2 {

    /**
     * Set once at construction; for example 3 centres items in b but falls to the default branch
     * in apply.
     */
    public final int variant;

    public ValueMapper(int variant) {
        this.variant = variant;
    }

    @Override
    public Object a(Object obj) {
        // Any argument that is not a Long throws ClassCastException; a null passes the cast.
        return u3_2.b((Long) obj);
    }

    @Override // androidx.arch.core.util.Function
    public Object apply(Object obj) {
        // Variants 10 to 13 turn query results into values, and 15 to 28 each route an h5_2 to a
        // different static helper; any other value, such as 14, 24 or 26, reaches the default and
        // is cast to h5_2.
        switch (this.variant) {
            case 10:
                String tag = WorkSpec.x;
                List list = (List) obj;
                // A null result stays null instead of becoming an empty list.
                if (list == null) {
                    return null;
                }
                ArrayList workInfos = new ArrayList(p_2.F(list, 10));
                for (WorkSpec.WorkInfoPojo workInfoPojo : (Iterable<WorkSpec.WorkInfoPojo>) list) {
                    workInfos.add(workInfoPojo.a());
                }
                return workInfos;
            case 11:
                // Reads every remaining row from the cursor's current position, using columns 1, 2
                // and 3; column 0 is not read.
                Cursor cursor = (Cursor) obj;
                ArrayList arrayList = new ArrayList();
                while (cursor.moveToNext()) {
                    String backendName = cursor.getString(1);
                    // One row without a name aborts the whole read and discards the rows already
                    // collected.
                    if (backendName == null) {
                        throw new NullPointerException("Null backendName");
                    }
                    S0.d_2 priority = f1.a_2.b(cursor.getInt(2));
                    String encoded = cursor.getString(3);
                    // Flag 0 is Base64.DEFAULT; a null column gives a null array, not an empty
                    // one, and a malformed string makes decode throw IllegalArgumentException.
                    arrayList.add(new j(backendName, encoded == null ? null : Base64.decode(encoded, 0), priority));
                }
                return arrayList;
            case 12:
                Cursor cursor2 = (Cursor) obj;
                // Only the first row's column 0 is used; an empty result gives null rather than 0.
                if (cursor2.moveToNext()) {
                    return Long.valueOf(cursor2.getLong(0));
                }
                return null;
            case 13:
                // True when at least one row matched; the cursor is not moved.
                return Boolean.valueOf(((Cursor) obj).getCount() > 0);
            case 15:
                return k3_2.h((h5_2) obj);
            case 16:
                return com.applovin.impl.sdk.ad.b_2.J((h5_2) obj);
            case 17:
                return com.applovin.impl.sdk.ad.b_2.t((h5_2) obj);
            case 18:
                return com.applovin.impl.sdk.ad.b_2.z((h5_2) obj);
            case 19:
                return com.applovin.impl.sdk.ad.b_2.N((h5_2) obj);
            case 20:
                return com.applovin.impl.sdk.ad.b_2.D((h5_2) obj);
            case 21:
                return com.applovin.impl.sdk.ad.b_2.u((h5_2) obj);
            case 25:
                return AppLovinNativeAdImpl.t((h5_2) obj);
            case 27:
                return y2_2.t((h5_2) obj);
            case 28:
                return y2_2.u((h5_2) obj);
            default:
                return y2_2.y((h5_2) obj);
        }
    }

    @Override // androidx.compose.foundation.gestures.snapping.SnapPositionInLayout
    public int b(int layoutSize, int itemSize, int beforePadding, int afterPadding) {
        switch (this.variant) {
            case 3:
                // Centers the item within the space left after the paddings
                return (layoutSize - beforePadding - afterPadding) / 2 - itemSize / 2;
            default:
                float f = PagerStateKt.a;
                // Every other variant places the item at offset 0.
                return 0;
        }
    }

    @Override
    public Object c(c_2 container) {
        // Variants 0, 1 and 2 each call a different TransportRegistrar factory; any other value
        // uses FirebaseDynamicLinkRegistrar.
        switch (this.variant) {
            case 0:
                return TransportRegistrar.c(container);
            case 1:
                return TransportRegistrar.b(container);
            case 2:
                return TransportRegistrar.a(container);
            default:
                return FirebaseDynamicLinkRegistrar.a(container);
        }
    }

    @Override // androidx.compose.ui.text.input.VisualTransformation
    public TransformedText filter(AnnotatedString annotatedString) {
        // The input text is returned unaltered, paired with OffsetMapping.Companion.a.
        return new TransformedText(annotatedString, OffsetMapping.Companion.a);
    }

    @Override // androidx.core.splashscreen.SplashScreen.KeepOnScreenCondition
    public boolean shouldKeepOnScreen() {
        // Always false, so the splash screen is never held open.
        return false;
    }

    @Override
    public String a(ContentResolver contentResolver, String name) {
        // Variant 22 reads Settings.System, 23 reads Settings.Secure, and any other value reads
        // Settings.Global; a name with no stored value gives null.
        switch (this.variant) {
            case 22:
                return Settings.System.getString(contentResolver, name);
            case 23:
                return Settings.Secure.getString(contentResolver, name);
            default:
                return Settings.Global.getString(contentResolver, name);
        }
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public double invoke(double x) {
        switch (this.variant) {
            case 5: {
                // sRGB opto-electronic transfer, sign preserved
                float[] values = ColorSpaces.a;
                // Works on the magnitude and restores the sign with copySign; x = 0.001 lies below
                // the threshold, so the linear branch gives 0.001 / 0.0774 ≈ 0.0129.
                double abs = x < 0.0d ? -x : x;
                return Math.copySign(abs >= 0.0031308049535603718d ? (Math.pow(abs, 0.4166666666666667d) - 0.05213270142180095d) / 0.9478672985781991d : abs / 0.07739938080495357d, x);
            }
            case 6: {
                // sRGB electro-optical transfer, sign preserved
                float[] values = ColorSpaces.a;
                double abs = x < 0.0d ? -x : x;
                // For x = 0.5 the curve gives (0.9479 * 0.5 + 0.0521)^2.4 = 0.5261^2.4 ≈ 0.214,
                // and x = -0.5 gives -0.214.
                return Math.copySign(abs >= 0.04045d ? Math.pow(0.9478672985781991d * abs + 0.05213270142180095d, 2.4d) : 0.07739938080495357d * abs, x);
            }
            default:
                // All other variants return x unchanged.
                return x;
        }
    }
}
