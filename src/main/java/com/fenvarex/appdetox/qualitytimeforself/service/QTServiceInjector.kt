package com.fenvarex.appdetox.qualitytimeforself.service

/** QTService's injector (the service component, ServiceComponent, implements it). */
interface QTServiceInjector {
    fun injectQTService(service: QTService)
}
