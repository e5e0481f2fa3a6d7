/*
 * Implements several callback interfaces, most of them as no-ops, while the variant chooses what
 * zza() returns and what toString prints. Its instance method lazily creates and caches a default
 * FacebookRequestErrorClassification with fixed error-code sets. The companion also turns an
 * error-code JSON object into a map from each code to its subcodes.
 */
package app.errors

import accumulation.Accumulator
import app.storage.MultiTypeHandler
import app.tasks.ChildHandler
import callback.Callback2
import com.facebook.internal.FacebookRequestErrorClassification
import com.google.android.gms.internal.measurement.zzmz
import com.google.android.gms.internal.measurement.zznk
import com.google.android.gms.internal.measurement.zznq
import com.google.android.gms.internal.measurement.zznw
import com.google.android.gms.internal.measurement.zzoc
import com.google.android.gms.internal.measurement.zzoi
import com.google.android.gms.internal.measurement.zzoj
import com.google.android.gms.internal.measurement.zzpa
import com.google.android.gms.internal.measurement.zzpg
import com.google.android.gms.internal.measurement.zzpm
import consumer.Consumer2
import download.Downloadable
import lifecycle.Lifecycle2
import org.json.JSONObject
import request.RequestContext
import java.io.File
import java.util.HashMap
import java.util.HashSet

class ErrorClassificationProvider(@JvmField val variant: Int) : Lifecycle2, Consumer2, Downloadable, ChildHandler, Callback2 {
    /**
     * Each call returns a new Accumulator. accept and put ignore their input, and getFile always
     * returns null.
     */
    override fun create() = Accumulator()
    override fun accept(t: Any?) = Unit
    override fun put(key: RequestContext, handler: MultiTypeHandler) = Unit
    override fun getFile(key: RequestContext): File? = null

    // response classification default
    @Synchronized
    fun getDefaultClassification(): FacebookRequestErrorClassification = synchronized(ErrorClassificationProvider::class.java) {
        // Locking on the class object means calls through different instances create the default
        // at most once. Any non-null value already held in FacebookRequestErrorClassification.e is
        // returned as it is.
        if (FacebookRequestErrorClassification.e == null) {
            FacebookRequestErrorClassification.e = createDefaultClassification()
        }
        FacebookRequestErrorClassification.e!!
    }

    /**
     * Variants 7, 12, 15 and 21 convert their result with toInt(), and the other listed variants
     * return the result unchanged. Any unlisted variant, including 0–6, returns zznq.zzb().
     */
    override fun zza(): Any {
        return when (this.variant) {
            7 -> zzmz.zzaj().toInt()
            12 -> zzmz.zzl().toInt()
            15 -> zzmz.zzc().toInt()
            21 -> zzmz.zzae().toInt()
            8 -> zzmz.zzay()
            9 -> zzmz.zzan()
            10 -> zzmz.zzo()
            11 -> zzmz.zzz()
            16 -> zzmz.zzap()
            19 -> zzmz.zzao()
            17 -> zzmz.zzf()
            13 -> zzpa.zze()
            14 -> zznk.zze()
            18 -> zzoc.zzc()
            20 -> zznw.zzc()
            22 -> zzoi.zzb()
            23 -> zzpg.zzf()
            24 -> zzpg.zze()
            25 -> zzpm.zza()
            26 -> zzoj.zzb()
            else -> zznq.zzb()
        }
    }

    /**
     * Only variant 4 has a fixed name. All others use the default Object representation.
     */
    override fun toString(): String {
        return when (this.variant) {
            4 -> "EmptyConsumer"
            else -> super.toString()
        }
    }

    companion object {
        @JvmField
        var instance: ErrorClassificationProvider? = null

        /**
         * Returns the default error classification
         */
        @JvmStatic
        fun createDefaultClassification(): FacebookRequestErrorClassification {
            // Each code here maps to null instead of a set of subcodes.
            val unsalvageableErrors = hashMapOf<Int, Set<Int>?>(
                2 to null,
                4 to null,
                9 to null,
                17 to null,
                341 to null
            )

            val reloadErrors = hashMapOf<Int, Set<Int>?>(
                102 to null,
                190 to null,
                412 to null
            )

            // Every other constructor argument is passed as null.
            return FacebookRequestErrorClassification(null, unsalvageableErrors, reloadErrors, null, null, null)
        }

        @JvmStatic
        fun parseErrorCodes(errorCodesObj: JSONObject): HashMap<Int, HashSet<Int>?>? {
            // Input such as {"items":[{"code":190,"subcodes":[460,463]},{"code":4}]} gives
            // {190={460,463}, 4=null}. A missing or empty "items" returns null, not an empty map.
            val errorCodesItems = errorCodesObj.optJSONArray("items")
            if (errorCodesItems == null || errorCodesItems.length() == 0) return null

            val codesMap = HashMap<Int, HashSet<Int>?>()
            for (i in 0 until errorCodesItems.length()) {
                val errorCodeObj = errorCodesItems.optJSONObject(i) ?: continue // get error code object

                // optInt returns 0 for a missing or non-numeric code, so such entries are skipped
                // along with literal 0.
                val errorCode = errorCodeObj.optInt("code")

                if (errorCode == 0) continue

                var subcodes: HashSet<Int>? = null
                val subcodesArray = errorCodeObj.optJSONArray("subcodes")
                // An array of only zeros gives an empty set rather than null. If a code repeats,
                // the later entry replaces the earlier one.
                if (subcodesArray != null && subcodesArray.length() > 0) {
                    subcodes = HashSet()
                    for (j in 0 until subcodesArray.length()) {
                        val subcode = subcodesArray.optInt(j)
                        if (subcode == 0) continue

                        subcodes.add(subcode)
                    }
                }

                codesMap[errorCode] = subcodes
            }
            return codesMap
        }
    }
}
