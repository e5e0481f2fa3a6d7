package host

import api.EntityThisMapper
import app.network.ResultCallAdapterFactory
import app.network.calls.QualityTimeApiClient
import com.squareup.moshi.Moshi
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Provider
import okhttp3.OkHttpClient
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import server.QualityTimeServer

/**
 * The app's server client on [server], as [apiClient] builds it, but the restores come one entry a
 * page, and the last page (asked for with a page id above 0) names page 0 as the next page id, as a
 * server that resets its page id at the end does. More than 50 restore calls fail, so a paging
 * loop that never ends shows as a failed run.
 */
fun resettingPagesClient(server: QualityTimeServer): QualityTimeApiClient {
    val calls = AtomicInteger()
    val http = OkHttpClient.Builder().addInterceptor { chain ->
        val request = chain.request()
        if (!request.url.encodedPath.endsWith("/restore")) return@addInterceptor chain.proceed(request)
        if (calls.incrementAndGet() > 50) throw IOException("the restore keeps paging")
        val asked = request.url.queryParameter("nextPageId")
        val response = chain.proceed(request.newBuilder().url(request.url.newBuilder().addQueryParameter("count", "1").build()).build())
        val type = response.body!!.contentType()
        var text = response.body!!.string()
        if (asked != "0" && text.contains("\"hasNextPage\":false")) {
            text = text.replace(Regex("\"nextPageId\":[0-9.]+"), "\"nextPageId\":0")
        }
        response.newBuilder().body(text.toResponseBody(type)).build()
    }.build()
    val service = Retrofit.Builder().client(http).addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
        .addCallAdapterFactory(ResultCallAdapterFactory(null)).baseUrl(server.url).build()
        .create(EntityThisMapper::class.java)
    return QualityTimeApiClient(Provider { service })
}
