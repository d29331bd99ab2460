package app.service.third

/** A render-layer service that app.factory.ServiceFactory3 creates; its callers only construct it. */
class ThirdService
