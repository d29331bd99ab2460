package app.service.first

/** A render-layer service that app.factory.ServiceFactory1 creates; its callers only construct it. */
class FirstService
