package com.fenvarex.appdetox.qualitytimeforself.service

/** QTService's injector (the service component, ServiceComponent, implements it; injectQTService is in QTServiceInjection.kt). */
interface QTServiceInjector
