package app.service.second

/** A render-layer service that app.factory.ServiceFactory2 creates; its callers only construct it. */
class SecondService
