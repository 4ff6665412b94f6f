package com.ixbetro.xproject.repository.datasource.network

import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object NetworkConfigurator {

    /** Base URL of the conference REST API: the `xproject.api.url` system property, else a local default. */
    private val baseUrl: String = System.getProperty("xproject.api.url")
        ?.takeIf { it.isNotBlank() }
        ?.let { if (it.endsWith("/")) it else "$it/" }
        ?: "http://localhost:8080/"

    // Calls run on the io scheduler: their callbacks write to Room, which is forbidden on the main thread.
    val api: ApiService = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .build()
        .create(ApiService::class.java)
}
